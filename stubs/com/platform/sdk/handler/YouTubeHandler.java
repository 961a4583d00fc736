// Stand-in for the platform SDK's YouTube content handler.
package com.platform.sdk.handler;

public class YouTubeHandler implements ContentHandler {
    @Override
    public String getName() {
        return "youtube";
    }
}
