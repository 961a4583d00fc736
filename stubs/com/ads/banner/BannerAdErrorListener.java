// Stand-in for the banner ad SDK's error listener.
package com.ads.banner;

public interface BannerAdErrorListener {
    void onAdError(BannerAdError error);
}
