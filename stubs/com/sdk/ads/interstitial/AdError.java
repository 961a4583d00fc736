// Stand-in for the interstitial SDK's load error: says why no ad came.
package com.sdk.ads.interstitial;

public class AdError {
    final String message;

    public AdError(String message) {
        this.message = message;
    }
}
