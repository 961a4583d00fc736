// Stand-in for the interstitial SDK's listener: hears a backflip ad arrive, fail or close.
package com.sdk.ads.interstitial;

public abstract class AdListener {
    public void onReceiveAd(BackflipAd ad) {
    }

    public void onFailedToReceiveAd(BackflipAd ad, AdError error) {
    }

    public void onDismissScreen(BackflipAd ad) {
    }
}
