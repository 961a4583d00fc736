// Stand-in for the points server's pull result: success, or the error message.
package com.platform.sdk.points;

public class PullResult {
    final boolean success;
    final String errorMessage;

    public PullResult(boolean success, String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
