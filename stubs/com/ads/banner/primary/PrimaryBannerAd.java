// Stand-in for the primary banner network: a placeholder banner for an app id, shown in whichever container its lifecycle is given.
package com.ads.banner.primary;

import com.ads.banner.BannerAd;

public class PrimaryBannerAd extends BannerAd {
    public PrimaryBannerAd(String appId, int containerId) {
        super(appId);
    }
}
