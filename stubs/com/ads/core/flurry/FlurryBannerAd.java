// Stand-in for the Flurry banner: a placeholder banner for an ad space in the container with the given id.
package com.ads.core.flurry;

import com.ads.banner.BannerAd;

public class FlurryBannerAd extends BannerAd {
    public FlurryBannerAd(String adSpace, int containerId) {
        super(adSpace);
    }
}
