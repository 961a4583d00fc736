/*
 * Passed to the sync error dialog builder; when run, it reports the error handler as resolved with
 * false.
 */
package com.velrelor.core;

final class SyncRetryRunnable implements Runnable {
    final PointRefreshCallback owner;
    final SyncErrorHandler errorHandler;

    SyncRetryRunnable(final PointRefreshCallback callback, final SyncErrorHandler handler) {
        owner = callback;
        errorHandler = handler;
    }

    @Override
    public void run() {
        errorHandler.onResolved(false);
    }
}
