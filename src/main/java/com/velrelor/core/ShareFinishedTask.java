/*
 * Completes the share offer with true when run, passing a task that updates the settings
 * activity's points display.
 */
package com.velrelor.core;

import com.velrelor.core.points.ShareOffer;

final class ShareFinishedTask implements Runnable {
    final ShareDialogCallback parent;
    final ShareOffer shareResult;

    ShareFinishedTask(final ShareDialogCallback caller, final ShareOffer result) {
        parent = caller;
        shareResult = result;
    }

    @Override
    public void run() {
        shareResult.complete(true, new PointsUpdateTask(ShareFinishedTask.this));
    }
}
