// Stand-in for the access-log server: no network; counts the launches in local preferences and answers on the main looper.
package com.sdk.server.accesslog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class DefaultAccessLogServer implements AccessLogServer {
    final Context context;

    public DefaultAccessLogServer(Context context) {
        this.context = context;
    }

    @Override
    public void sendLog(final AccessLogCallback callback) {
        final AccessLogRequest request = new AccessLogRequest(context.getPackageName(), System.currentTimeMillis());
        SharedPreferences prefs = context.getSharedPreferences("access_log", Context.MODE_PRIVATE);
        final int count = prefs.getInt("count", 0) + 1;
        final boolean saved = prefs.edit().putInt("count", count).putLong("last", request.time).commit();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (saved) {
                    callback.onResponse(request, new AccessLogResponse(count));
                } else {
                    callback.onError(request, "unable to record the log");
                }
            }
        });
    }
}
