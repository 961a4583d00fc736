/*
 * Holds at most one prefetched MMInterstitial in a shared instance. configure initializes MMSDK
 * once per process and stores the placement id. load then fetches an ad that requestCompleted
 * stores, and show displays the stored ad, reports the outcome to the listener and starts fetching
 * the next one. A failed fetch leaves nothing stored, so show reports onFailed until a later load
 * succeeds.
 */
package com.velrelor.core.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ads.mediation.core.interstitial.InterstitialAdapter;
import com.ads.mediation.core.interstitial.InterstitialListener;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;

public class MillennialInterstitial implements InterstitialAdapter, RequestListener {

    private static Boolean sdkAvailable;
    /**
     * Null until initialize runs, then its cached outcome; isInitialized treats null as false.
     */
    private static Boolean initialized;
    private static MillennialInterstitial instance = new MillennialInterstitial();

    private String apid;
    private MMInterstitial interstitial;


    public static MillennialInterstitial getInstance() {
        return instance;
    }

    public static boolean isInitialized() {
        return initialized == null ? false : initialized;
    }

    public static boolean isSdkPresent() {
        if (sdkAvailable != null) {
            return sdkAvailable;
        }

        try {
            sdkAvailable = Class.forName("com.millennialmedia.android.MMSDK") != null;
        } catch (ClassNotFoundException e) {
            sdkAvailable = false;
        }
        return sdkAvailable;
    }

    private static boolean initialize(Context context) {
        if (initialized != null) {
            return initialized;
        }

        if (!isSdkPresent()) {
            initialized = false;
            return initialized;
        }

        // Runs at most once, because every later call returns the cached flag above.
        MMSDK.initialize(context);
        initialized = true;
        return initialized;
    }

    public boolean configure(Context context, String apid) {
        // An empty apid fails before initialize, so MMSDK is not initialized for it.
        if (TextUtils.isEmpty(apid)) {
            return false;
        }

        if (!initialize(context)) {
            return false;
        }

        // Stored on the shared instance, so a second configure replaces the id for all later
        // loads.
        this.apid = apid;
        return true;
    }

    @Override
    public void loadSecondary(Activity activity) {}

    @Override
    public void showSecondary(Activity activity, InterstitialListener listener) {
        listener.onFailed();
    }

    @Override
    public void load(Activity activity) {
        // Skipped before configure has initialized MMSDK, and while an ad is already held, so
        // repeated loads don't replace a ready ad.
        if(!this.isInitialized())
        {return;}
        if(this.hasInterstitial())
        {return;}

        MMRequest request = new MMRequest();
        // The local object is not kept; the fetched ad is stored only when requestCompleted is
        // called back with this instance as listener.
        MMInterstitial interstitial = new MMInterstitial(activity.getApplicationContext());
        interstitial.setApid(this.apid);
        interstitial.fetch(request, this);
    }

    private boolean hasInterstitial() {
        return interstitial != null;
    }

    @Override
    public void show(Activity activity, InterstitialListener listener) {
        if (!hasInterstitial()) {
            listener.onFailed();
            return;
        }

        // Cleared before display so hasInterstitial turns false and the load at the end can fetch
        // a replacement; each stored ad is displayed at most once.
        MMInterstitial ad = interstitial;
        interstitial = null;
        if (ad.display()) {
            listener.onShown();
        } else {
            // Display failed
            listener.onFailed();
        }


        // Load next ads
        load(activity);
    }

    @Override
    public void requestCompleted(MMAd loadedAd) {
        // Every ad this instance requests is an MMInterstitial created in load, which the cast
        // relies on.
        this.interstitial  = (MMInterstitial) loadedAd;
    }

    @Override
    public void requestFailed(MMAd mmAd, MMException e) {

    }

    @Override
    public void MMAdOverlayLaunched(MMAd mmAd) {

    }

    @Override
    public void MMAdRequestIsCaching(MMAd mmAd) {

    }
    @Override
    public void onSingleTap(MMAd mmAd) {

    }

    @Override
    public void MMAdOverlayClosed(MMAd mmAd) {

    }
}
