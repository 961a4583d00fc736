/*
 * Contract for a pluggable interstitial that SplashActivity uses in place of BackflipAd when one
 * is set.
 */
package com.sdk.ads.splash;

import android.app.Activity;

public abstract interface AltInterstitialAd
{
  public abstract void cancel();

  /**
   * A false result makes the activity finish the backflip task at once.
   */
  public abstract boolean prepare(AltInterstitialEvents listener, Activity activity);

  public abstract boolean show();
}
