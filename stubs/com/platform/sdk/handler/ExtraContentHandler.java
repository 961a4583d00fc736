// Stand-in for the platform SDK's extra content handler.
package com.platform.sdk.handler;

public class ExtraContentHandler implements ContentHandler {
    @Override
    public String getName() {
        return "extra";
    }
}
