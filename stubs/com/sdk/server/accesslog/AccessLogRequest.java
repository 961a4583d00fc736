// Stand-in for the access-log server's request: the package and time of one launch.
package com.sdk.server.accesslog;

public class AccessLogRequest {
    public final String packageName;
    public final long time;

    public AccessLogRequest(String packageName, long time) {
        this.packageName = packageName;
        this.time = time;
    }
}
