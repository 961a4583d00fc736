package com.velrelor.core;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ads.core.AdvertisementGate;
import com.ads.core.ComponentRegistry;
import com.sdk.util.DeviceUtils;
import com.velrelor.core.banner.BannerManager;

/**
 * The application: feature switches from the manifest's meta-data, the ad state, and the managers
 * that the startup and the settings share.
 */
public class SGApplication extends Application implements AdvertisementGate {
    static final String TAG = "SGApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // No patterns: only activities in the app's own package resolve.
            ComponentRegistry.getInstance().init(this, null);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "unable to read the declared components", e);
        }
        // [launch: onCreate]
        // [points: onCreate]
        // [banner: onCreate]
        if (isAdvertisementEnabled() && !BannerManager.getInstance().isShown()) {
            BannerManager.getInstance().showBannerFor(this);
        }
    }

    boolean getSwitch(String name) {
        return DeviceUtils.getMetadata(this).getBoolean(name, false);
    }

    public boolean shouldUseSillyTopActivity() {
        return getSwitch("use_silly_top_activity");
    }

    public boolean shouldSupportInAppBilling() {
        return getSwitch("support_in_app_billing");
    }

    public boolean shouldSupportPointSystemV2() {
        return getSwitch("support_point_system_v2");
    }

    /** The first Google account on the device, or null when there is none. */
    public String getGoogleAccount() {
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        return accounts.length > 0 ? accounts[0].name : null;
    }

    @Override
    public boolean isAdvertisementEnabled() {
        // [points: ad state]
        return true;
    }

    // [launch: members]

    /** Starts the points v2 setup; the listener hears its outcome. */
    public void setupPointManagerV2(PointManagerSetupListener listener) {
        // [points: v2 setup]
    }

    // [points: members]
}
