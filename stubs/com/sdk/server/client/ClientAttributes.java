// Stand-in for the ad server client's request attributes: the values sent with an ad request.
package com.sdk.server.client;

public class ClientAttributes {
    public String advertisementId;
    public String platform;
    public String adSlot;
    public String packageId;

    public ClientAttributes() {
    }

    public ClientAttributes(ClientAttributes source) {
        advertisementId = source.advertisementId;
        platform = source.platform;
        adSlot = source.adSlot;
        packageId = source.packageId;
    }
}
