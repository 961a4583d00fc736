// Stand-in for the interstitial SDK's ad kinds.
package com.sdk.ads.interstitial.core;

public enum AdType {
    Backflip
}
