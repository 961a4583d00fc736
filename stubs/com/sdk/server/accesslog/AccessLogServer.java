// Stand-in for the access-log server: takes one launch log and answers through the callback.
package com.sdk.server.accesslog;

public interface AccessLogServer {
    void sendLog(AccessLogCallback callback);
}
