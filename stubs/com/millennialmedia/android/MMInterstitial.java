// Stand-in for the Millennial Media interstitial: fetches a placeholder ad on the main looper (fails offline or before MMSDK.initialize) and displays it once as a plain dialog.
package com.millennialmedia.android;

import android.app.AlertDialog;
import android.content.Context;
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
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MMSDK.context == null || !DeviceUtils.isNetworkAvailable(context)) {
                listener.requestFailed(this, new MMException("no ad for " + apid));
            } else {
                fetched = true;
                listener.MMAdRequestIsCaching(this);
                listener.requestCompleted(this);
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
        dialog.setOnDismissListener(d -> listener.MMAdOverlayClosed(this));
        dialog.show();
        listener.MMAdOverlayLaunched(this);
        return true;
    }
}
