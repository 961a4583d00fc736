// Stand-in for the access-log server's callback: the answer to a sent log.
package com.sdk.server.accesslog;

public interface AccessLogCallback {
    void onError(AccessLogRequest request, String message);

    void onResponse(AccessLogRequest request, AccessLogResponse response);
}
