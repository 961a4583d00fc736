/*
 * Listens for the point manager v2 setup started by StartupActivity. On success it grants the item
 * with id mclip.innate and finishes setup once the grant reports back, whatever the grant's
 * result. On failure it logs the code and finishes at once. finishSetup marks the status Ready,
 * ends the points setup task and handles the deferred ad.
 */
package com.velrelor.core;

import android.util.Log;

final class PointManagerSetupCallback implements PointManagerSetupListener {
    final StartupActivity owner;
    final SGApplication app;

    PointManagerSetupCallback(final StartupActivity anActivity, final SGApplication app) {
        owner = anActivity;
        this.app = app;
    }

    final void finishSetup(boolean succeeded) {
        owner.pointManagerStatus = PointManagerStatus.Ready;
        owner.onTaskFinish(StartupActivity.TASK_PTS_SETUP);
        owner.presentDeferredInterstitialAd();
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onSetupFinished(boolean succeeded, int errorCode) {
        if (succeeded) {
            // pts2: grant the innate clip item
            app.getPointManagerWrapper().grantItem(app.getItemManagerWrapper().getItem("mclip.innate"), new ItemGrantCallback(PointManagerSetupCallback.this));
        } else {
            Log.w(StartupActivity.TAG, "ptmanager v2 setup failed: " + errorCode);
            finishSetup(false);
        }
    }
}
