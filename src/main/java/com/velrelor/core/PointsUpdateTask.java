/*
 * Updates the settings activity's points display, which it reaches through the share task and its
 * dialog callback.
 */
package com.velrelor.core;

final class PointsUpdateTask implements Runnable {
    final ShareFinishedTask parent;

    PointsUpdateTask(final ShareFinishedTask caller) {
        parent = caller;
    }

    @Override
    public void run() {
        parent.parent.activity.updateCurrentPoints();
    }
}
