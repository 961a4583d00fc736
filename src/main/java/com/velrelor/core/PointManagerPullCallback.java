/*
 * Receives the result of pulling points and purchases during startup. On failure it shows the
 * startup error dialog. On success it marks the point manager ready, finishes the points setup
 * task and handles any interstitial ad held back during setup.
 */
package com.velrelor.core;

import android.util.Log;

import com.platform.sdk.points.PullCallback;
import com.platform.sdk.points.PullResult;

final class PointManagerPullCallback implements PullCallback {
    final StartupActivity activity;

    PointManagerPullCallback(final StartupActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public void onPullComplete(PullResult result) {
        if (!result.isSuccess()) {
            Log.w(StartupActivity.TAG, "unable to pull points and purchases: " + result.getErrorMessage());
            activity.onPointManagerSetupError(result.getErrorMessage());
        } else {
            // Ready must be set before the deferred ad is handled so later ads are no longer held.
            activity.pointManagerStatus = PointManagerStatus.Ready;
            activity.onTaskFinish(StartupActivity.TASK_PTS_SETUP);
            activity.presentDeferredInterstitialAd();
        }
    }
}
