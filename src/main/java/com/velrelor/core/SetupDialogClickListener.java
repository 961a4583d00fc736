/*
 * Backs the OK button of the point manager error dialog. After an error, startup still marks the
 * point manager ready, finishes the points setup task and handles any deferred ad.
 */
package com.velrelor.core;

import android.content.DialogInterface;

final class SetupDialogClickListener implements DialogInterface.OnClickListener {
    final StartupActivity activity;

    SetupDialogClickListener(final StartupActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.pointManagerStatus = PointManagerStatus.Ready;
        activity.onTaskFinish(StartupActivity.TASK_PTS_SETUP);
        activity.presentDeferredInterstitialAd();
    }
}
