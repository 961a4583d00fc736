// Stand-in for the banner ad SDK's error: what went wrong with a banner.
package com.ads.banner;

public class BannerAdError {
}
