package com.velrelor.core;

/**
 * Hears the outcome of the points v2 setup. onSetupFinished is called with true when the setup
 * succeeded and with false and an error code when it failed.
 */
public interface PointManagerSetupListener {
    void onIdle();

    void onSetupFinished(boolean succeeded, int errorCode);
}
