// Stand-in for the ad mediation SDK's interstitial listener: what became of one show.
package com.ads.mediation.core.interstitial;

public interface InterstitialListener {
    void onFailed();

    void onClosed(boolean clicked);

    void onShown();
}
