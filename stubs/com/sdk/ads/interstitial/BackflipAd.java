// Stand-in for the interstitial SDK's backflip ad: serves a placeholder ad on the main looper and shows it as a plain dialog.
package com.sdk.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.sdk.ads.interstitial.core.AdRequest;

public class BackflipAd {
    private static AdDrawableSource drawableSource;
    final Activity activity;
    AdListener listener;
    AdRequest request;
    boolean cancelled;

    public BackflipAd(Activity activity) {
        this.activity = activity;
    }

    public static void setDrawableSource(AdDrawableSource source) {
        drawableSource = source;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /** Serves the placeholder ad; a request without an advertising id gets no ad. */
    public void load(final AdRequest request) {
        this.request = request;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cancelled || listener == null) {
                    return;
                }
                if (request.getAttributes().advertisementId == null) {
                    listener.onFailedToReceiveAd(BackflipAd.this, new AdError("no advertising id"));
                } else {
                    listener.onReceiveAd(BackflipAd.this);
                }
            }
        });
    }

    public void cancel() {
        cancelled = true;
    }

    /** Shows the ad as a dialog; closing it tells the listener. */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Advertisement")
                .setMessage("Placeholder ad for slot " + request.getAttributes().adSlot)
                .setPositiveButton("Close", null);
        if (drawableSource != null) {
            builder.setIcon(drawableSource.getDrawable());
        }
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onDismissScreen(BackflipAd.this);
                }
            }
        });
        dialog.show();
    }
}
