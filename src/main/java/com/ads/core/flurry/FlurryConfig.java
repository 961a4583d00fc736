package com.ads.core.flurry;

import android.content.Context;

import com.ads.core.AppSettings;

/**
 * The Flurry ad spaces, from the app's settings; null when not set.
 */
public class FlurryConfig
{
	public static String getBannerAdSpace(Context context)
	{
		return AppSettings.getString(context, "flurry_banner_ad_space", null);
	}

	public static String getInterstitialAdSpace(Context context)
	{
		return AppSettings.getString(context, "flurry_interstitial_ad_space",
			null);
	}
}
