/*
 * Forwards the advertising id from AdvertisementIdProvider into
 * SplashActivity.onReceiveAdvertisementId, where ad setup and the backflip request begin.
 */
package com.sdk.ads.splash;

import com.sdk.ads.advertisingid.AdvertisementIdCallback;

 class AdvertisementIdListener
   implements AdvertisementIdCallback
 {
   final SplashActivity activity;
 
   AdvertisementIdListener(SplashActivity activity)
   {
     this.activity = activity;
   }
 
   @Override
   public void onAdvertisementId(String advertisementId) {
     this.activity.onReceiveAdvertisementId(advertisementId);
   }
 }
