/*
 * Picks a banner from an AdConfig. A non-empty appId gives PrimaryBannerAd; otherwise a non-empty
 * fallbackKey gives FlurryBannerAd. Both need a non-zero containerId, and each failure logs a
 * warning and returns null.
 */
package com.ads.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ads.banner.BannerAd;
import com.ads.banner.primary.PrimaryBannerAd;
import com.ads.core.flurry.FlurryBannerAd;
import com.ads.core.flurry.FlurryConfig;

public class BannerAdFactory
{
	public static BannerAd createBannerAd(Context context, AdConfig adConfig)
	{
		BannerAd bannerAd = null;

		if(!TextUtils.isEmpty(adConfig.appId))
		{
			if(adConfig.containerId == 0)
			{
				Log.w("BannerAdUtil", "adViewContainerId is 0!");
			}
			else
			{
				bannerAd = new PrimaryBannerAd(adConfig.appId,
					adConfig.containerId);
			}
		}
		else if(!TextUtils.isEmpty(adConfig.fallbackKey))
		{
			if(adConfig.containerId == 0)
			{
				Log.w("BannerAdUtil", "adViewContainerId is 0!");
			}
			else
			{
				String flurryAdSpace = adConfig.adSpace;

				// An explicit adSpace wins; otherwise FlurryConfig supplies one.
				if(TextUtils.isEmpty(flurryAdSpace))
				{
					flurryAdSpace = FlurryConfig.getBannerAdSpace(context);
				}

				if(TextUtils.isEmpty(flurryAdSpace))
				{
					Log.w("BannerAdUtil", "flurryAdSpace is empty!");
				}
				else
				{
					bannerAd = new FlurryBannerAd(flurryAdSpace,
						adConfig.containerId);
				}
			}
		}

		return bannerAd;
	}
}
