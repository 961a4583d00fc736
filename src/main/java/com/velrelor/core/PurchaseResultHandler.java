/*
 * Handles the result of a purchase whose success turns advertisements off from the settings
 * screen. Every result first counts down the pull notifier. Success flushes the advertisement flag
 * and shows a notice that finishes the activity. An already-owned result tells the activity that
 * ads are already off, and a point shortage opens a dialog that can lead to the purchase screen.
 * The local checks only log a warning when they disagree with the result.
 */
package com.velrelor.core;

import android.util.Log;

import com.velrelor.core.points.PointResult;
import com.velrelor.core.points.PurchasableItem;
import com.velrelor.core.points.ResultCallback;
import com.velrelor.shared.res.Strings;

final class PurchaseResultHandler implements ResultCallback {
    final SettingActivity activity;
    private AltPullNotifier pullNotifier;
    private PurchasableItem priceItem;

    PurchaseResultHandler(final SettingActivity anActivity, final PurchasableItem item, AltPullNotifier notifier) {
        activity = anActivity;
        priceItem = item;
        pullNotifier = notifier;
    }

    private SGApplication getAppInstance() {
        return (SGApplication) activity.getApplication();
    }

    private void disableAdvertisements() {
        // let the user know and finish
        SGApplication application = getAppInstance();
        application.flushAdvertisementEnabled();
        activity.showNotice(activity.getString(Strings.advertisements_disabled), new FinishActivityTask(PurchaseResultHandler.this));
    }

    private void handleSetupFailure(final PointResult result) {
        // Failures other than already owned and point shortage fall through with no action.
        if (result.isAlreadyOwned()) {
            final SGApplication app = getAppInstance();
            if (app.isAdvertisementEnabled()) {
                Log.w("SettingActivity", "ALREADY_OWNED is returned but advertisement is still enabled.  out of sync?");
            }
            activity.onAdvertisementsAlreadyDisabled();
        } else if (result.isPointShortage()) {
            final SGApplication app = getAppInstance();
            if (app.getPointManagerWrapper().canAfford(priceItem)) {
                Log.w("SettingActivity", "locally can afford but POINT_SHORTAGE is returned.  out of sync?");
            }
            app.newAlertDialogBuilderForPointShortage(activity, null, new PointShortageCallback(PurchaseResultHandler.this)).show();
        }
    }

    @Override
    public void onResult(final PointResult result) {
        // The count goes down before branching, so every result counts, successful or not.
        pullNotifier.decrementRemaining();
        if (result.isSuccess()) {
            disableAdvertisements();
        } else {
            handleSetupFailure(result);
        }
    }
}
