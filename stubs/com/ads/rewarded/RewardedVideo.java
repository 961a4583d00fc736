// Stand-in for the rewarded video SDK: a placeholder video in a plain dialog, a few per install; closing it pays the reward.
package com.ads.rewarded;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class RewardedVideo {
    /** Videos served per install; after that none is left. */
    static final int LIMIT = 3;

    public interface Listener {
        void onRewarded(int amount);

        void onUnavailable();
    }

    private RewardedVideo() {
    }

    public static void show(final Activity activity, final int reward, final Listener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final SharedPreferences prefs = activity.getSharedPreferences("rewarded_video", Context.MODE_PRIVATE);
                final int watched = prefs.getInt("watched", 0);
                if (watched >= LIMIT) {
                    listener.onUnavailable();
                    return;
                }
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setMessage("Video ad (placeholder): " + reward + " points")
                        .setPositiveButton("Close", null).create();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        prefs.edit().putInt("watched", watched + 1).apply();
                        listener.onRewarded(reward);
                    }
                });
                dialog.show();
            }
        });
    }
}
