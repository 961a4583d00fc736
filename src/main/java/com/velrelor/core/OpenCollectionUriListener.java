/*
 * Opens the primary URI of the settings activity's URI collection in the in-app web view activity
 * when the preference is clicked, and reports the click as handled.
 */
package com.velrelor.core;

import android.content.Intent;
import android.preference.Preference;

final class OpenCollectionUriListener implements Preference.OnPreferenceClickListener {
    final SettingActivity activity;

    OpenCollectionUriListener(SettingActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        Intent intent = WebViewActivity.newIntent(activity, activity.getUriCollection().primary.uri);
        activity.startActivity(intent);
        return true;
    }

}
