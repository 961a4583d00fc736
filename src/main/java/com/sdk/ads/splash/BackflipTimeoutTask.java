/*
 * Timeout for an AltInterstitialAd, scheduled by prepareAltInterstitialAd; if the ad has not
 * loaded after getBackflipAdTimeout, it is cancelled and the backflip task is finished.
 */
package com.sdk.ads.splash;

 class BackflipTimeoutTask
   implements Runnable
 {
   final AltInterstitialAd interstitial;
   final SplashActivity splashActivity;
 
   BackflipTimeoutTask(SplashActivity activity, AltInterstitialAd interstitial)
   {
     this.splashActivity = activity;
     this.interstitial = interstitial;
   }
 
   @Override
   public void run()
   {
     if (!this.splashActivity.didReceiveBackflipAd) {
       this.interstitial.cancel();
       this.splashActivity.onTaskFinish(SplashActivity.TASK_BACKFLIP);
     }
   }
 }
