/*
 * Maps BackflipAd events onto SplashActivity, keeping its backflipAd field and
 * didReceiveBackflipAd flag in step with the ad's life: stored on receipt, cleared on dismissal,
 * and a failure ends the backflip task.
 */
package com.sdk.ads.splash;

import com.sdk.ads.interstitial.AdError;
import com.sdk.ads.interstitial.AdListener;
import com.sdk.ads.interstitial.BackflipAd;

 class BackflipAdListener extends AdListener
 {
   final SplashActivity activity;
 
   BackflipAdListener(SplashActivity activity)
   {
     this.activity = activity;
   }
 
   @Override
   public void onDismissScreen(BackflipAd bf) {
     // Cleared so that a later cancelLoadingBackflipAd does not cancel an ad that has already
     // closed.
     this.activity.backflipAd = null;
     this.activity.onInterstitialAdDismissScreen();
   }
 
   @Override
   public void onFailedToReceiveAd(BackflipAd bf, AdError error) {
     this.activity.onTaskFinish(SplashActivity.TASK_BACKFLIP);
   }
 
   @Override
   public void onReceiveAd(BackflipAd bf) {
     this.activity.backflipAd = bf;
     // BackflipAdTimeoutTask reads this flag; once it is true, the timeout leaves the loaded ad
     // alone.
     this.activity.didReceiveBackflipAd = true;
     this.activity.onReceiveBackflipAdvertisement(bf);
   }
 }
