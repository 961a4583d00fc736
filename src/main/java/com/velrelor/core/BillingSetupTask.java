/*
 * Runs when the billing manager's setup completes, ending the startup activity's billing setup
 * task and logging a warning if the manager still reports it is not set up.
 */
package com.velrelor.core;

import android.util.Log;

import com.platform.sdk.billing.iab.BillingManager;

final class BillingSetupTask implements Runnable {
    final StartupActivity owner;
    final BillingManager billingManager;

    BillingSetupTask(final StartupActivity anActivity, final BillingManager manager) {
        owner = anActivity;
        billingManager = manager;
    }

    @Override
    public void run() {
        // The task is marked finished before the check, on success and failure alike.
        owner.onTaskFinish(StartupActivity.TASK_BILLING_SETUP);
        if (!billingManager.isSetup()) {
            Log.w(StartupActivity.TAG, "unable to setup the BillingManager");
        }
    }
}
