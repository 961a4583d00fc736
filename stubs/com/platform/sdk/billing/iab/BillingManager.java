// Stand-in for the platform SDK's in-app billing manager: sets up without a store and holds no purchase (unpaid).
package com.platform.sdk.billing.iab;

import android.os.Handler;
import android.os.Looper;

public class BillingManager {
    private boolean setup;
    private String uid;

    public boolean isSetup() {
        return setup;
    }

    /** Marks the manager set up and runs the task on the main looper. */
    public void setup(Runnable onFinished) {
        setup = true;
        new Handler(Looper.getMainLooper()).post(onFinished);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
