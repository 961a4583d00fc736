// Stand-in for the points server's uid callback: a uid, or null and an error message.
package com.platform.sdk.points;

public interface UidCallback {
    void onUidResult(String uid, String errorMessage);
}
