/*
 * Receives the answer from the point shortage dialog and, only when it is true, starts the
 * settings activity's purchase flow.
 */
package com.velrelor.core;

import android.webkit.ValueCallback;

final class PointShortageCallback implements ValueCallback<Boolean> {
    final PurchaseResultHandler handler;

    PointShortageCallback(final PurchaseResultHandler parent) {
        handler = parent;
    }

    public void onReceiveValue(final Boolean result) {
        if (result) {
            handler.activity.launchPurchaseActivity();
        }
    }
}
