// Stand-in for the platform SDK's device utilities: application meta-data, network state, access-log permission.
package com.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The application's manifest meta-data; an empty bundle when it has none. */
    public static Bundle getMetadata(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The access log is sent only when the app holds the network-state permission. */
    public static boolean isAccessLogAllowed(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The action that the app's main screen answers to. */
    public static String getMainActivityAction(Context context) {
        return context.getPackageName() + ".action.MAIN";
    }
}
