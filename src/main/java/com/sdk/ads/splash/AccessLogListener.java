/*
 * Receives the result of the access-log upload started by SplashActivity.takeAccessLog; both
 * callbacks are empty, so the log's outcome has no effect on the splash flow.
 */
package com.sdk.ads.splash;

import com.sdk.server.accesslog.AccessLogCallback;
import com.sdk.server.accesslog.AccessLogRequest;
import com.sdk.server.accesslog.AccessLogResponse;

 class AccessLogListener
   implements AccessLogCallback
 {
   final SplashActivity activity;
 
   AccessLogListener(SplashActivity activity)
   {
     this.activity = activity;
   }
 
   @Override
   public void onError(AccessLogRequest request, String message)
   {
   }
 
   @Override
   public void onResponse(AccessLogRequest request, AccessLogResponse response)
   {
   }
 }
