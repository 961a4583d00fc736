// Stand-in for the platform SDK's standard content handler.
package com.platform.sdk.handler;

public class StandardContentHandler implements ContentHandler {
    @Override
    public String getName() {
        return "standard";
    }
}
