/*
 * Handles a click on a settings preference by asking the application to open the URI for the
 * ad-free app, with the settings screen as the launching activity.
 */
package com.velrelor.core;

import android.preference.Preference;

final class AdlessLaunchListener implements Preference.OnPreferenceClickListener {
    final SettingActivity activity;

    AdlessLaunchListener(SettingActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        SGApplication application = (SGApplication) activity.getApplication();
        application.openUriForAdlessApplication(activity);
        // Returning true marks the click as handled.
        return true;
    }

}
