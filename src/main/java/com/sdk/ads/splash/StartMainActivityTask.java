/*
 * Fires after the minimum splash interval (2000 ms by default) and marks the main activity as
 * allowed to start.
 */
package com.sdk.ads.splash;

 class StartMainActivityTask
   implements Runnable
 {
   final SplashActivity activity;
 
   StartMainActivityTask(SplashActivity activity)
   {
     this.activity = activity;
   }
 
   @Override
   public void run() {
     this.activity.setCanStartMainActivity();
   }
 }
