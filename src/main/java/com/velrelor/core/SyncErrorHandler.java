package com.velrelor.core;

/**
 * Told how a sync error ended: resolved ends the refresh, not resolved retries it.
 */
public interface SyncErrorHandler {
    void onResolved(boolean resolved);
}
