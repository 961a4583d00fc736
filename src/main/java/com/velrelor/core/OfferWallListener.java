/*
 * Handles a click on a settings preference by asking the application to present its offer wall
 * over the settings activity, consuming the click.
 */
package com.velrelor.core;

import android.preference.Preference;

final class OfferWallListener implements Preference.OnPreferenceClickListener {
    final SettingActivity activity;

    OfferWallListener(SettingActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        SGApplication application = (SGApplication) activity.getApplication();
        application.presentTapjoyOfferWall(activity);
        return true;
    }

}
