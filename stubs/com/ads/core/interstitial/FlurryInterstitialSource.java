// Stand-in for the Flurry interstitial: a reusable source of placeholder ads for one ad space.
package com.ads.core.interstitial;

public class FlurryInterstitialSource extends PlaceholderInterstitial {
    public FlurryInterstitialSource(String adSpace) {
        super(adSpace);
    }

    /** The source for the next ad; one source serves one ad at a time. */
    public InterstitialSource obtain() {
        release();
        return this;
    }

    @Override
    boolean accepts() {
        return true;
    }
}
