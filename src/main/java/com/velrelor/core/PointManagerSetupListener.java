package com.velrelor.core;

/**
 * Hears the outcome of the points v2 setup. onSetupFailed is called with true when the setup
 * succeeded and with false and an error code when it failed.
 */
public interface PointManagerSetupListener {
    void onIdle();

    void onSetupFailed(boolean succeeded, int errorCode);
}
