package com.ads.core.interstitial;

import android.app.Activity;

/**
 * An interstitial ad network: load reports through its listener, show returns false when there
 * is nothing to show.
 */
public interface InterstitialSource
{
	public interface LoadListener
	{
		public void onLoaded(InterstitialSource adSource);
	}

	public interface ShowListener
	{
		public void onDismissed();
	}

	/**
	 * False when the source refuses to load.
	 */
	public boolean load(Activity activity, LoadListener listener);

	public boolean show(Activity activity, ShowListener listener);

	public void release();
}
