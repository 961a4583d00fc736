/*
 * Opens the settings activity's menu for hiding advertisements when the preference is clicked, and
 * reports the click as handled.
 */
package com.velrelor.core;

import android.preference.Preference;

final class ShowAdsMenuListener implements Preference.OnPreferenceClickListener {
    final SettingActivity activity;

    ShowAdsMenuListener(SettingActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        activity.showHideAdvertisementsMenu();
        return true;
    }
}
