// Stand-in for the access-log server's response: how many launches the log holds.
package com.sdk.server.accesslog;

public class AccessLogResponse {
    public final int count;

    public AccessLogResponse(int count) {
        this.count = count;
    }
}
