// Stand-in for the platform SDK's pull notice: shows the notice for a key as a plain dialog.
package com.platform.sdk.notice.pull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.platform.sdk.notice.Notice;

public class PullNotice {
    private final Context context;
    private final Notice notice;
    private final PullNoticeListener listener;
    private SharedPreferences preferences;

    private PullNotice(Context context, Notice notice, PullNoticeListener listener) {
        this.context = context;
        this.notice = notice;
        this.listener = listener;
    }

    /** A notice for the key; the fallback, when given, is shown in place of the placeholder. */
    public static PullNotice create(Context context, String key, Notice fallback, PullNoticeListener listener) {
        Notice notice = fallback != null ? fallback : new Notice(key, "Notice: " + key);
        return new PullNotice(context, notice, listener);
    }

    public void setPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Shows the notice over an activity and counts it; without an activity the notice fails. */
    public void show() {
        if (!(context instanceof Activity)) {
            listener.onNotificationFailed(this, notice);
            return;
        }
        if (preferences != null) {
            String name = "shown." + notice.key;
            preferences.edit().putInt(name, preferences.getInt(name, 0) + 1).apply();
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(notice.message)
                .setPositiveButton(android.R.string.ok, null).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onNotificationClosed(PullNotice.this, notice);
            }
        });
        dialog.show();
    }
}
