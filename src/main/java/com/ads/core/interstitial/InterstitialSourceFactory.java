package com.ads.core.interstitial;

/**
 * Creates the interstitial source to use, or null when none is configured.
 */
public interface InterstitialSourceFactory
{
	public InterstitialSource create();
}
