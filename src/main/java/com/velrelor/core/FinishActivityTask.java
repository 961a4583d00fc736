/*
 * Closes the settings activity held by the given purchase result handler when run.
 */
package com.velrelor.core;

final class FinishActivityTask implements Runnable {
    final PurchaseResultHandler handler;

    FinishActivityTask(final PurchaseResultHandler parent) {
        handler = parent;
    }

    public void run() {
        handler.activity.finish();
    }
}
