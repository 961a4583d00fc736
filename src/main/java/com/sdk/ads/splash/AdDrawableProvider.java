/*
 * Supplies the interstitial close-button image: SplashActivity installs one instance as the
 * BackflipAd drawable source, and each getDrawable call loads the configured resource id through
 * the stored context.
 */
package com.sdk.ads.splash;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.sdk.ads.interstitial.AdDrawableSource;

 class AdDrawableProvider
   implements AdDrawableSource
 {
   final SplashActivity activity;
   final Context context;
   final int drawableId;
 
   AdDrawableProvider(SplashActivity activity, Context context, int drawableId)
   {
     this.activity = activity;
     this.context = context;
     this.drawableId = drawableId;
   }
 
   @Override
   public Drawable getDrawable()
   {
     // An id of 0 means no close-button image.
     if (drawableId == 0) return null;
     // The resource is resolved again on every call; nothing is cached.
     return context.getResources().getDrawable(drawableId);
   }
 }
