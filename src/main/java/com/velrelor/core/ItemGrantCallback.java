package com.velrelor.core;

import com.velrelor.core.points.PointResult;
import com.velrelor.core.points.ResultCallback;

final class ItemGrantCallback implements ResultCallback {
    final PointManagerSetupCallback setupCallback;

    /**
     * Ends v2 setup after the innate item grant, passing true whatever the grant result.
     */
    ItemGrantCallback(final PointManagerSetupCallback callback) {
        setupCallback = callback;
    }

    @Override
    public void onResult(PointResult result) {
        // Independent from the result of grant call, let the startup activity continue to the main activity
        setupCallback.finishSetup(true);
    }
}
