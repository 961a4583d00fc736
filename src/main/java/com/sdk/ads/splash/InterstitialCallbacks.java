/*
 * Hooks through which onInterstitialAdReady asks for the ad to be presented and reports its
 * dismissal.
 */
package com.sdk.ads.splash;

public abstract interface InterstitialCallbacks
{
  public abstract void onDismissed();

  public abstract void onReady();
}
