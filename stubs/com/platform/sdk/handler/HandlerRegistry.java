// Stand-in for the platform SDK's content handler registry: handlers by name.
package com.platform.sdk.handler;

import java.util.HashMap;
import java.util.Map;

public class HandlerRegistry {
    private static final HandlerRegistry instance = new HandlerRegistry();
    private final Map<String, ContentHandler> handlers = new HashMap<String, ContentHandler>();

    public static HandlerRegistry getInstance() {
        return instance;
    }

    public synchronized ContentHandler find(String name) {
        return handlers.get(name);
    }

    public synchronized void register(ContentHandler handler) {
        handlers.put(handler.getName(), handler);
    }
}
