/*
 * Events an AltInterstitialAd reports back to its listener: loaded, failed, or dismissed.
 */
package com.sdk.ads.splash;

public abstract interface AltInterstitialEvents
{
  public abstract void onDismissed();

  public abstract void onFailed();

  public abstract void onLoaded();
}
