// Stand-in for the interstitial SDK's ad request: the kind, context and attributes of one request; prepare keeps the middleflip attributes.
package com.sdk.ads.interstitial.core;

import com.sdk.server.client.AdRequestContext;
import com.sdk.server.client.ClientAttributes;

public class AdRequest {
    private static ClientAttributes prepared;
    final AdType type;
    final AdRequestContext context;
    final ClientAttributes attributes;

    AdRequest(AdType type, AdRequestContext context, ClientAttributes attributes) {
        this.type = type;
        this.context = context;
        this.attributes = attributes;
    }

    public static AdRequest create(AdType type, AdRequestContext context, ClientAttributes attributes) {
        return new AdRequest(type, context, new ClientAttributes(attributes));
    }

    /** Keeps the attributes for the next middleflip request. */
    public static void prepare(ClientAttributes attributes) {
        prepared = new ClientAttributes(attributes);
    }

    public ClientAttributes getAttributes() {
        return attributes;
    }
}
