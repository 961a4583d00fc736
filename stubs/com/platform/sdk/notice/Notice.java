// Stand-in for the platform SDK's notice: a notice served for a key, with its text.
package com.platform.sdk.notice;

public class Notice {
    public final String key;
    public final String message;

    public Notice(String key, String message) {
        this.key = key;
        this.message = message;
    }
}
