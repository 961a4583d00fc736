package com.velrelor.core.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.ads.mediation.core.interstitial.InterstitialAdapter;
import com.ads.mediation.core.interstitial.InterstitialListener;
import com.metaps.Exchanger;

public class ExchangerAd implements InterstitialAdapter {

    private static Boolean sdkAvailable;

    /**
     * Null until the first conclusive start attempt, then the cached result.
     */
    private Boolean shown = null;

    private static ExchangerAd instance = new ExchangerAd();

    public static ExchangerAd getInstance() {
        return instance;
    }

    @Override
    public void loadSecondary(Activity activity) {

    }

    @Override
    public void showSecondary(Activity activity, InterstitialListener listener) {
        // This adapter has no secondary ad, so callers always get a failure.
        listener.onFailed();
    }

    @Override
    public void load(Activity activity) {

    }

    @Override
    public void show(Activity activity, InterstitialListener listener) {

        Exchanger.showFullScreen(activity, new ExchangerCallback(this, listener), true);
    }

    public static boolean isSdkPresent() {
        if (sdkAvailable != null) {
            return sdkAvailable;
        }

        try {
            String className = "com.metaps.Exchanger";
            Class<?> exchangerClass = Class.forName(className);
            sdkAvailable = (exchangerClass != null);
        } catch (ClassNotFoundException e) {
            sdkAvailable = false;
        }

        return sdkAvailable;
    }

    public boolean startExchanger(Activity activity, String APPID) {
        if (this.shown != null) {
            return this.shown;
        }

        if (!isSdkPresent()) {
            this.shown = false;
            return this.shown;
        }

        // An empty id returns false without caching, so a later call with a valid id can still
        // start.
        if (TextUtils.isEmpty(APPID)) {
            return false;
        }


        //Initialize of the exchanger
        Exchanger.start(activity, APPID, 1, false);
        // Start runs at most once; later calls return true from the cache.
        this.shown = true;
        return this.shown;
    }

}
