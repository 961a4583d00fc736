/*
 * Starts the settings activity's share flow when the preference is clicked, and returns true to
 * mark the click as handled.
 */
package com.velrelor.core;

import android.preference.Preference;

final class ShareListener implements Preference.OnPreferenceClickListener {
    final SettingActivity activity;

    ShareListener(SettingActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        activity.share();
        return true;
    }

}
