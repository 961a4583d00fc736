// Stand-in for the interstitial SDK's ad manager: shows a received ad.
package com.sdk.ads.interstitial.core;

import com.sdk.ads.interstitial.BackflipAd;

public final class AdManager {
    private AdManager() {
    }

    public static void show(AdType type, BackflipAd ad) {
        ad.show();
    }
}
