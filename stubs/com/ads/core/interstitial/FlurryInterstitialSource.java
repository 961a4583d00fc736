// Stand-in for the Flurry interstitial: a reusable source of placeholder ads for one ad space.
package com.ads.core.interstitial;

public class FlurryInterstitialSource extends PlaceholderInterstitial
{
	public FlurryInterstitialSource(String adSpace)
	{
		super(adSpace);
	}

	/** The source for the next ad. */
	public InterstitialSource obtain()
	{
		return this;
	}

	@Override
	boolean accepts()
	{
		return true;
	}
}
