/*
 * Chooses the interstitial source for a RatingPromptController. A non-empty AdMob unit id read
 * through AppSettings wins. Otherwise the owner's cached Flurry source is reused, or one is built
 * from the Flurry ad space and cached on the owner. Returns null when no id is available.
 */
package com.ads.core;

import android.text.TextUtils;

import com.ads.core.flurry.FlurryConfig;
import com.ads.core.interstitial.AdmobInterstitial;
import com.ads.core.interstitial.FlurryInterstitialSource;
import com.ads.core.interstitial.InterstitialSource;
import com.ads.core.interstitial.InterstitialSourceFactory;

class AdSourceProvider implements InterstitialSourceFactory
{
	final RatingPromptController owner;

	AdSourceProvider(RatingPromptController owner)
	{
		this.owner = owner;
	}

	@Override
	public InterstitialSource create()
	{
		InterstitialSource adSource = null;
		String unitId = AppSettings.getString(owner.getActivity(),
			"admob_interstitial_unit_id_midl",
			null);

		if(!TextUtils.isEmpty(unitId))
		{
			adSource = new AdmobInterstitial(unitId);
		}
		else if(owner.fallbackAdSource != null)
		{
			adSource = owner.fallbackAdSource.obtain();
		}
		else
		{
			unitId = FlurryConfig.getInterstitialAdSpace(owner.getActivity());

			if(!TextUtils.isEmpty(unitId))
			{
				// Stored on the owner so that later calls take the cached branch without reading
				// the ad space again.
				owner.fallbackAdSource = new FlurryInterstitialSource(unitId);
				adSource = owner.fallbackAdSource.obtain();
			}
		}

		return adSource;
	}
}
