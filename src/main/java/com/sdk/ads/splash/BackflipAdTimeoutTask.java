/*
 * Runs getBackflipAdTimeout (5000 ms by default) after a BackflipAd request starts; if no ad has
 * arrived by then, it cancels the load and finishes the backflip task so the main activity is no
 * longer held up.
 */
package com.sdk.ads.splash;

import com.sdk.ads.interstitial.BackflipAd;

 class BackflipAdTimeoutTask
   implements Runnable
 {
   final BackflipAd backflipAd;
   final SplashActivity splashActivity;
 
   BackflipAdTimeoutTask(SplashActivity activity, BackflipAd backflipAd)
   {
     this.splashActivity = activity;
     this.backflipAd = backflipAd;
   }
 
   @Override
   public void run()
   {
     if (!this.splashActivity.didReceiveBackflipAd) {
       this.backflipAd.cancel();
       this.splashActivity.onTaskFinish(SplashActivity.TASK_BACKFLIP);
     }
   }
 }
