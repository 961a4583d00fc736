/*
 * Receives the user id fetched during in-app billing startup. An empty or null id leads to the
 * startup error dialog. Otherwise the id is stored in the point manager's credentials and in the
 * billing manager, and then the pull of points and purchases starts.
 */
package com.velrelor.core;

import android.text.TextUtils;
import android.util.Log;

import com.platform.sdk.billing.iab.BillingManager;
import com.platform.sdk.points.PointManagerV1;
import com.platform.sdk.points.UidCallback;

final class PointManagerUidCallback implements UidCallback {
    final StartupActivity owner;
    final PointManagerV1 pointManager;
    final BillingManager billingManager;

    PointManagerUidCallback(final StartupActivity anActivity, final PointManagerV1 manager, final BillingManager billing) {
        owner = anActivity;
        pointManager = manager;
        billingManager = billing;
    }

    @Override
    public void onUidResult(String uid, String errorMessage) {
        if (TextUtils.isEmpty(uid)) {
            Log.w(StartupActivity.TAG, "unable to retrieve the uid: " + errorMessage);
            owner.onPointManagerSetupError(errorMessage);
        } else {
            // Both managers get the id before the pull starts, so the pull runs with the
            // credentials already set.
            pointManager.getCredentials().setUid(uid);
            billingManager.setUid(uid);
            // pull purchases
            owner.pullPurchases(pointManager);
        }
    }
}
