// Stand-in for the Flurry banner: a placeholder banner for an ad space, shown in whichever container its lifecycle is given.
package com.ads.core.flurry;

import com.ads.banner.BannerAd;

public class FlurryBannerAd extends BannerAd
{
	public FlurryBannerAd(String adSpace, int containerId)
	{
		super(adSpace);
	}
}
