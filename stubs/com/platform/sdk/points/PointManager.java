// Stand-in for the points server: points and purchases kept per uid in local preferences; a pull needs a uid.
package com.platform.sdk.points;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class PointManager {
    final Context context;
    final Credentials credentials = new Credentials();
    int points;

    public PointManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public Credentials getCredentials() {
        return credentials;
    }

    /** Reads the uid's points from the local store and reports on the main looper. */
    public void pullPointsAndPurchases(final PullCallback callback) {
        final String uid = credentials.getUid();
        final PullResult result;
        if (uid == null) {
            result = new PullResult(false, "no uid");
        } else {
            SharedPreferences prefs = context.getSharedPreferences("points_server", Context.MODE_PRIVATE);
            points = prefs.getInt(uid, 0);
            result = new PullResult(true, null);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPullComplete(result);
            }
        });
    }
}
