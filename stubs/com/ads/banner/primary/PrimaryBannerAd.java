// Stand-in for the primary banner network: a placeholder banner for an app id in the container with the given id.
package com.ads.banner.primary;

import com.ads.banner.BannerAd;

public class PrimaryBannerAd extends BannerAd {
    public PrimaryBannerAd(String appId, int containerId) {
        super(appId);
    }
}
