// Stand-in for the platform SDK's legacy widget ceremony: moves the old widget setting into the current preferences once.
package com.platform.sdk.startup;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class LegacyWidgetCeremony {
    final Activity activity;

    public LegacyWidgetCeremony(Activity activity) {
        this.activity = activity;
    }

    /** True when the preferences hold the current form afterwards. */
    public boolean perform() {
        SharedPreferences legacy = activity.getSharedPreferences("widget", Context.MODE_PRIVATE);
        SharedPreferences current = activity.getSharedPreferences("widget_v2", Context.MODE_PRIVATE);
        if (current.contains("enabled")) {
            return true;
        }
        return current.edit().putBoolean("enabled", legacy.getBoolean("enabled", false)).commit();
    }
}
