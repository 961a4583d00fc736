// Stand-in for the offer wall SDK: a placeholder offer in a plain dialog; completing it earns its points.
package com.ads.offerwall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public final class OfferWall {
    public interface Listener {
        /** The wall closed; earned is what the completed offers paid, 0 when none. */
        void onClosed(int earned);
    }

    private OfferWall() {
    }

    public static void show(final Activity activity, final int offerPoints, final Listener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final int[] earned = new int[1];
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setMessage("Offer wall (placeholder): complete an offer for " + offerPoints + " points")
                        .setPositiveButton("Complete offer", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                earned[0] = offerPoints;
                            }
                        })
                        .setNegativeButton("Close", null).create();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        listener.onClosed(earned[0]);
                    }
                });
                dialog.show();
            }
        });
    }
}
