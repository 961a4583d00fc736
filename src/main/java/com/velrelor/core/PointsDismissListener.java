/*
 * Updates the points shown on the settings activity whenever the dialog it is attached to is
 * dismissed.
 */
package com.velrelor.core;

import android.content.DialogInterface;

final class PointsDismissListener implements DialogInterface.OnDismissListener {
    final SettingActivity activity;

    PointsDismissListener(SettingActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.updateCurrentPoints();
    }

}
