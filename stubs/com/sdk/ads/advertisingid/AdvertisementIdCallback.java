// Stand-in for the ad SDK's advertising-id callback: hears the id once it is known.
package com.sdk.ads.advertisingid;

public interface AdvertisementIdCallback {
    void onAdvertisementId(String advertisementId);
}
