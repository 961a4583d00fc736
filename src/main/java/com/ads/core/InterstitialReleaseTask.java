package com.ads.core;

import com.ads.core.interstitial.InterstitialSource;

class InterstitialReleaseTask implements Runnable
{
	final RatingPromptController owner;
	final InterstitialSource adSource;

	InterstitialReleaseTask(RatingPromptController owner,
		InterstitialSource adSource)
	{
		this.owner = owner;
		this.adSource = adSource;
	}

	@Override
	public void run()
	{
		adSource.release();
	}
}
