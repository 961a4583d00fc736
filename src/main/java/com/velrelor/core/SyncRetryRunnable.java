package com.velrelor.core;

/**
 * Retry action for the sync error dialog. It reports the error to the handler as not resolved.
 */
final class SyncRetryRunnable implements Runnable {
    final PointRefreshCallback owner;
    final SyncErrorHandler action;

    SyncRetryRunnable(final PointRefreshCallback callback, final SyncErrorHandler callAction) {
        owner = callback;
        action = callAction;
    }

    @Override
    public void run() {
        action.onResolved(false);
    }
}
