// Stand-in for the Millennial Media interstitial: fetches a placeholder ad on the main looper (fails offline or before MMSDK.initialize) and displays it once as a plain dialog.
package com.millennialmedia.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.sdk.util.DeviceUtils;

public class MMInterstitial implements MMAd {
    private final Context context;
    private String apid;
    private boolean fetched;
    private RequestListener listener;

    public MMInterstitial(Context context) {
        this.context = context;
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public void fetch(MMRequest request, final RequestListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MMSDK.context == null || !DeviceUtils.isNetworkAvailable(context)) {
                    listener.requestFailed(MMInterstitial.this, new MMException("no ad for " + apid));
                } else {
                    fetched = true;
                    listener.MMAdRequestIsCaching(MMInterstitial.this);
                    listener.requestCompleted(MMInterstitial.this);
                }
            }
        });
    }

    /** Shows the fetched ad; false when there is none or it was shown already. */
    public boolean display() {
        if (!fetched) {
            return false;
        }
        fetched = false;
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage("Ad: " + apid)
                .setPositiveButton("Close", null).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.MMAdOverlayClosed(MMInterstitial.this);
            }
        });
        dialog.show();
        listener.MMAdOverlayLaunched(this);
        return true;
    }
}
