/*
 * Default InterstitialCallbacks: readiness asks for the backflip ad to be presented, which happens
 * once the minimum interval has also passed; dismissal clears the splash.
 */
package com.sdk.ads.splash;

 class InterstitialListener
   implements InterstitialCallbacks
 {
   final SplashActivity activity;
 
   InterstitialListener(SplashActivity activity)
   {
     this.activity = activity;
   }
 
   @Override
   public void onReady() {
     this.activity.setWantPresentBackflipAdvertisement();
   }
 
   @Override
   public void onDismissed() {
     this.activity.onInterstitialAdDismissScreen();
   }
 }
