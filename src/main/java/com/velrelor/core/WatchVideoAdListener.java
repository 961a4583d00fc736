/*
 * Opens the video ad activity for a result with request code 2 when the preference is clicked, and
 * reports the click as handled.
 */
package com.velrelor.core;

import android.content.Intent;
import android.preference.Preference;

import app.WatchVideoAdActivity;

final class WatchVideoAdListener implements Preference.OnPreferenceClickListener {
    final SettingActivity activity;

    WatchVideoAdListener(SettingActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        Intent intent = WatchVideoAdActivity.newIntent(activity);
        activity.startActivityForResult(intent
                , 2);
        return true;
    }

}
