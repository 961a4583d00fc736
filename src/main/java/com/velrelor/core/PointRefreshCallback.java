/*
 * Connects a point refresh to the settings activity. It shows and hides the refresh progress
 * dialog, shows a sync error dialog with a retry action, and updates the shown points after a
 * refresh. It also picks the delay before the next retry, using the points value captured at start
 * and a backoff value stored on the activity.
 */
package com.velrelor.core;

import android.app.Activity;

import com.velrelor.core.points.PointResult;

final class PointRefreshCallback implements PointRefreshDelegate {
    final SettingActivity activity;
    final long startedAt;
    final SGApplication application;

    PointRefreshCallback(final SettingActivity anActivity, final long startTime, final SGApplication app) {
        activity = anActivity;
        startedAt = startTime;
        application = app;
    }

    @Override
    public int getRetryDelay(final PointResult result) {
        // Failed results always wait 5000 ms.
        int delay = 5000;
        if (result.isSuccess()) {
            // back off while the points stay unchanged
            if (startedAt != application.getPointManagerWrapper().getPoints()) {
                activity.delayForUnchangedPoints = 3000;
                delay = 1000;
            } else {
                // Points unchanged: use the stored delay, then raise it by 2000 up to 5000.
                // Starting from 3000 the delays are 3000, 5000, 5000.
                delay = activity.delayForUnchangedPoints;
                activity.delayForUnchangedPoints
                        = Math.min(5000, activity.delayForUnchangedPoints + 2000);
            }
        }
        return delay;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void showSyncError(final PointResult result, final int retries, final SyncErrorHandler errorHandler) {
        final String error = result.getErrorMessage();
        final SGApplication app = (SGApplication) activity.getApplication();
        // The retry runnable hands the error handler to the dialog's action.
        app.newAlertDialogBuilderForSynchronizationError(activity, error, new SyncRetryRunnable(this, errorHandler)).show();
    }

    @Override
    public void onProgressDismissed(Object progress) {
        activity.hideRefreshPointsProgressDialog();
    }

    @Override
    public void onRefreshFinished(final boolean refreshed) {
        if (refreshed) {
            activity.updateCurrentPoints();
        }
    }

    @Override
    public Object showRefreshProgress() {
        activity.showRefreshPointsProgressDialog();
        return null;
    }
}
