/*
 * Fires after the minimum backflip interval (1000 ms by default) and marks the activity as allowed
 * to present the ad.
 */
package com.sdk.ads.splash;

 class PresentBackflipTask
   implements Runnable
 {
   final SplashActivity activity;
 
   PresentBackflipTask(SplashActivity activity)
   {
     this.activity = activity;
   }
 
   @Override
   public void run() {
     this.activity.setCanPresentBackflipAdvertisement();
   }
 }
