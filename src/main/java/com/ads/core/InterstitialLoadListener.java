package com.ads.core;

import com.ads.core.interstitial.InterstitialSource;

/**
 * Marks its request ready when the interstitial has loaded; showing it runs the controller's
 * show.
 */
class InterstitialLoadListener implements InterstitialSource.LoadListener, Runnable
{
	final RatingPromptController owner;
	final PendingAd request;
	private InterstitialSource adSource;

	InterstitialLoadListener(RatingPromptController owner, PendingAd request)
	{
		this.owner = owner;
		this.request = request;
	}

	@Override
	public void onLoaded(InterstitialSource adSource)
	{
		this.adSource = adSource;
		request.setReady(this);
	}

	@Override
	public void run()
	{
		owner.showInterstitialOrFallback(adSource);
	}
}
