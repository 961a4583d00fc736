// Stand-in for the Metaps exchanger: started once with an app id, it shows a placeholder full-screen ad as a plain dialog.
package com.metaps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public final class Exchanger {
    /** Code given to onShowNotPossible when the exchanger has not been started. */
    public static final int NOT_STARTED = 1;

    private static String appId;

    private Exchanger() {
    }

    public static void start(Activity activity, String appId, int mode, boolean debug) {
        Exchanger.appId = appId;
    }

    public static void showFullScreen(final Activity activity, final ExchangerListener listener,
            final boolean closeOnBack) {
        final String id = appId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (id == null) {
                    listener.onShowNotPossible(activity, NOT_STARTED);
                    return;
                }
                listener.onStartWaiting(activity);
                AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Ad: " + id)
                        .setPositiveButton("Close", null).setCancelable(closeOnBack).create();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        listener.onDismiss(activity, 0);
                    }
                });
                dialog.show();
                listener.onShow(activity);
            }
        });
    }
}
