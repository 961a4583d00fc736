/*
 * Maps AltInterstitialAd events onto SplashActivity: a load marks the ad received and asks for
 * presentation, a failure ends the backflip task, and dismissal clears the splash and lets the
 * main activity start.
 */
package com.sdk.ads.splash;

 class AltInterstitialListener
   implements AltInterstitialEvents
 {
   final SplashActivity activity;
 
   AltInterstitialListener(SplashActivity activity)
   {
     this.activity = activity;
   }
 
   @Override
   public void onDismissed() {
     this.activity.onInterstitialAdDismissScreen();
   }
 
   @Override
   public void onFailed() {
     this.activity.onTaskFinish(SplashActivity.TASK_BACKFLIP);
   }
 
   @Override
   public void onLoaded() {
     // Set before onInterstitialAdReady so that BackflipTimeoutTask sees the ad as received and
     // does not cancel it.
     this.activity.didReceiveBackflipAd = true;
     this.activity.onInterstitialAdReady();
   }
 }
