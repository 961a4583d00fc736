// Stand-in for the platform SDK's pull notice listener: hears a notice closed or failed.
package com.platform.sdk.notice.pull;

import com.platform.sdk.notice.Notice;

public interface PullNoticeListener {
    boolean shouldRetry(PullNotice notifier, Notice response);

    void onNotificationClosed(PullNotice notifier, Notice response);

    void onNotificationFailed(PullNotice notifier, Notice response);
}
