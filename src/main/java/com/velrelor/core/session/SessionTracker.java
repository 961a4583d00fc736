package com.velrelor.core.session;

import android.app.Activity;

/**
 * Tracks which activity is in the foreground; the session is active while one is resumed.
 */
public final class SessionTracker {
    private static Activity current;

    private SessionTracker() {
    }

    public static void activityResumed(Activity activity) {
        current = activity;
    }

    public static void activityPaused(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }

    public static boolean isActive() {
        return current != null;
    }
}
