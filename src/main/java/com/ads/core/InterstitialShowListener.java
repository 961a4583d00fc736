package com.ads.core;

import com.ads.core.interstitial.InterstitialSource;

/**
 * Ends the prompt for the host when the interstitial closes.
 */
class InterstitialShowListener implements InterstitialSource.ShowListener
{
	final RatingPromptController owner;

	InterstitialShowListener(RatingPromptController owner)
	{
		this.owner = owner;
	}

	@Override
	public void onDismissed()
	{
		owner.activityProvider.onPromptFinished();
	}
}
