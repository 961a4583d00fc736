// Stand-in for the promo ad SDK's ad: loads a placeholder promo on the main looper (fails offline) and shows it as a plain dialog.
package com.ads.promo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.ads.promo.request.PromoAdRequest;
import com.sdk.util.DeviceUtils;

public class PromoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private PromoAdListener listener;
    private PromoAdRequest request;

    public PromoAd(Activity activity) {
        this.activity = activity;
    }

    public void setAdListener(PromoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final PromoAdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (DeviceUtils.isNetworkAvailable(activity)) {
                    PromoAd.this.request = request;
                    listener.onReceiveAd(PromoAd.this);
                } else {
                    listener.onFailedToReceiveAd(PromoAd.this, new PromoAdError("network unavailable"));
                }
            }
        });
    }

    public void show() {
        if (request == null) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Promo: " + request.getType())
                .setPositiveButton("Close", null).create();
        request = null;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onDismissScreen(PromoAd.this);
            }
        });
        dialog.show();
        listener.onPresentScreen(this);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        request = null;
    }
}
