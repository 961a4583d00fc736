// Stand-in for the points server's pull callback.
package com.platform.sdk.points;

public interface PullCallback {
    void onPullComplete(PullResult result);
}
