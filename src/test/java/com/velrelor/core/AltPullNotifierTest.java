/*
 * Checks under Robolectric that a notifier built with a count of 2 shows no notice on the first
 * start call and shows one on the second. Further calls keep the same dialog, and closing the
 * notice starts the countdown again.
 */
package com.velrelor.core;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AltPullNotifierTest {
    @Test
    public void noticeShownWhenCountReachesZeroAndClosingResets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AltPullNotifier notifier = new AltPullNotifier(activity, 2, "settings");
        notifier.start(activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        notifier.start(activity);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        notifier.start(activity);
        assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());

        // Idling the main looper runs any work the button click posted before the dialog state is
        // checked.
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        // Closing resets the count rather than using it up: one more start keeps the old dialog as
        // the latest, and the second start builds a new one.
        assertFalse(notifier.isExhausted());
        notifier.start(activity);
        assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
        notifier.start(activity);
        assertNotSame(notice, ShadowAlertDialog.getLatestAlertDialog());
    }
}
