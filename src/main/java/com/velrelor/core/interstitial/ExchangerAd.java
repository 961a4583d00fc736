/*
 * Adapts the Exchanger full-screen ad to the InterstitialAdapter interface through one shared
 * instance. startExchanger starts the library once and caches the outcome. show hands each request
 * to Exchanger with a new ExchangerCallback that forwards events to the caller's listener. load
 * and loadSecondary do nothing, and showSecondary reports failure at once.
 */
package com.velrelor.core.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.ads.mediation.core.interstitial.InterstitialAdapter;
import com.ads.mediation.core.interstitial.InterstitialListener;
import com.metaps.Exchanger;

public class ExchangerAd implements InterstitialAdapter {

    private static Boolean sdkAvailable;

    /**
     * Null means no start attempt has been cached yet; once true or false is stored,
     * startExchanger returns it without retrying.
     */
    private Boolean started = null;

    private static ExchangerAd instance = new ExchangerAd();

    public static ExchangerAd getInstance() {
        return instance;
    }

    @Override
    public void loadSecondary(Activity activity) {

    }

    @Override
    public void showSecondary(Activity activity, InterstitialListener listener) {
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
            Class<?> exchangerClass = Class.forName("com.metaps.Exchanger");
            sdkAvailable = (exchangerClass != null);
        } catch (ClassNotFoundException e) {
            sdkAvailable = false;
        }

        return sdkAvailable;
    }

    public boolean startExchanger(Activity activity, String appId) {
        if (this.started != null) {
            return this.started;
        }

        // A missing library is cached as false, so later calls return false even with a valid id.
        if (!isSdkPresent()) {
            this.started = false;
            return this.started;
        }

        // An empty appId returns false without caching, so a later call with a real id can still
        // start the library.
        if (TextUtils.isEmpty(appId)) {
            return false;
        }


        //Initialize of the exchanger
        Exchanger.start(activity, appId, 1, false);
        this.started = true;
        return this.started;
    }

}
