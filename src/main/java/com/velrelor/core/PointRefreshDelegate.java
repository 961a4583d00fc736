package com.velrelor.core;

import android.app.Activity;

import com.velrelor.core.points.PointResult;

/**
 * What a points refresh asks of the screen that started it: its progress, the delay before the
 * next poll, the sync-error dialog and the end of the refresh.
 */
public interface PointRefreshDelegate {
    Object showRefreshProgress();

    int getRetryDelay(PointResult result);

    Activity getActivity();

    void showSyncError(PointResult result, int retries, SyncErrorHandler handler);

    void onProgressDismissed(Object progress);

    void onRefreshFinished(boolean refreshed);
}
