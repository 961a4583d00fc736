/*
 * When the share dialog appears, stores a task that completes the share offer, then opens the
 * offer's URI in the web view activity for a result.
 */
package com.velrelor.core;

import android.app.Dialog;
import android.content.Intent;

import com.velrelor.core.points.ShareDialogListener;
import com.velrelor.core.points.ShareOffer;

final class ShareDialogCallback implements ShareDialogListener {
    final SettingActivity activity;

    ShareDialogCallback(final SettingActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public void onShareDialogShown(Dialog dialog, final ShareOffer response) {
        // Stored before the web view starts, replacing any earlier task.
        activity.runnableOnFinishingShareActivity = new ShareFinishedTask(ShareDialogCallback.this, response);
        Intent intent = WebViewActivity.newIntent(activity, response.getUri());
        activity.startActivityForResult(intent, 3);
    }
}
