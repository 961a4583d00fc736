// Stand-in for the platform SDK's startup screen: the splash that starts the app's main screen, with the home-icon and unlock hooks and the ad state from the application.
package com.platform.sdk.startup;

import com.ads.core.AdvertisementGate;
import com.platform.sdk.unlock.UnlockRequestOptions;
import com.sdk.ads.splash.Configuration;
import com.sdk.ads.splash.MetadataSplashActivity;

public abstract class BaseStartupActivity extends MetadataSplashActivity {
    protected abstract Class getMainActivityClass();

    @Override
    protected Configuration getConfiguration() {
        Configuration configuration = super.getConfiguration();
        if (configuration.activityClassName == null) {
            configuration.activityClassName = getMainActivityClass().getName();
        }
        return configuration;
    }

    @Override
    protected boolean getAdvertisementsEnabled() {
        return !(getApplication() instanceof AdvertisementGate) || ((AdvertisementGate) getApplication()).isAdvertisementEnabled();
    }

    protected String getHomeIconAppId() {
        return getDefaultHomeIconAppIdForCurrentApplication();
    }

    protected String getDefaultHomeIconAppIdForCurrentApplication() {
        return getPackageName();
    }

    protected UnlockRequestOptions setupFeaturesUnlockRequestOptions(UnlockRequestOptions options) {
        return options;
    }

    protected boolean shouldSupportSecretFeatures() {
        return false;
    }
}
