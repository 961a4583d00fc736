// Stand-in for the platform SDK's content handler: a named handler of some content.
package com.platform.sdk.handler;

public interface ContentHandler {
    String getName();
}
