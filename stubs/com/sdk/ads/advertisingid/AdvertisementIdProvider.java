// Stand-in for the ad SDK's advertising-id provider: a stable random id kept in the app's preferences.
package com.sdk.ads.advertisingid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class AdvertisementIdProvider {
    private static final AdvertisementIdProvider instance = new AdvertisementIdProvider();
    private String advertisementId;

    public static AdvertisementIdProvider getInstance() {
        return instance;
    }

    /** The id last retrieved, or null before the first retrieval. */
    public String getAdvertisementId() {
        return advertisementId;
    }

    /** Reads (or creates once) the id and delivers it on the main looper. */
    public void retrieve(Context context, final AdvertisementIdCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).commit();
        }
        final String result = id;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                advertisementId = result;
                callback.onAdvertisementId(result);
            }
        });
    }
}
