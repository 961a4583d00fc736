/*
 * Counts down calls and, once the count reaches zero, shows a pull notice built through the
 * platform SDK; a closed or failed notice resets the count so the cycle starts over. start
 * decrements and then checks. The close and failure callbacks clear the held notice so notifyNow
 * can create a fresh one. The enabled flag is set true in the constructor and is never changed in
 * this class.
 */
package com.velrelor.core;

import android.content.Context;

import com.platform.sdk.notice.Notice;
import com.platform.sdk.notice.pull.PullNotice;
import com.platform.sdk.notice.pull.PullNoticeListener;

public class AltPullNotifier implements PullNoticeListener {
    private PullNotice notifier;
    private int initialCount;
    private int remaining;
    private String key;
    private boolean enabled;

    public AltPullNotifier(final Context context, final int initialCount, final String key) {
        this.initialCount = initialCount;
        this.remaining = this.initialCount;
        this.key = key;
        this.enabled = true;
    }

    public AltPullNotifier(final Context context, final String key) {
        // Defaults to five decrements before the notice shows.
        this(context, 5, key);
    }

    private PullNotice createNotifier(final Context context) {
        final PullNotice notifier = PullNotice.create(context, key, null, this);
        // Notice state is kept in a private preferences file named AltPullNotification.
        notifier.setPreferences(context.getSharedPreferences("AltPullNotification", Context.MODE_PRIVATE));
        return notifier;
    }

    public void start(final Context context) {
        // With initialCount 2, the first start leaves 1 and shows nothing; the second leaves 0 and
        // shows the notice.
        decrementRemaining();
        showIfNeeded(context);
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean shouldRetry(final PullNotice notifier, final Notice response) {
        // Always asks the SDK to retry.
        return true;
    }

    public void decrementRemaining() {
        // Stops at zero, so calls after exhaustion keep remaining at 0 until resetCounter runs.
        if (isEnabled() && remaining > 0) {
            remaining--;
        }
    }

    public void showIfNeeded(final Context context) {
        if (isExhausted()) {
            notifyNow(context);
        }
    }

    @Override
    public void onNotificationClosed(final PullNotice notifier, final Notice response) {
        this.notifier = null;
        resetCounter();
    }

    public void notifyNow(final Context context) {
        // The null check stops a second notice from being created while one is still held; only
        // the close and failure callbacks clear the field.
        if (isEnabled() && this.notifier == null) {
            this.notifier = createNotifier(context);
            this.notifier.show();
        }
    }

    @Override
    public void onNotificationFailed(final PullNotice notifier, final Notice response) {
        this.notifier = null;
        resetCounter();
    }

    public boolean isExhausted() {
        return isEnabled() && remaining == 0;
    }

    public void resetCounter() {
        remaining = initialCount;
    }
}
