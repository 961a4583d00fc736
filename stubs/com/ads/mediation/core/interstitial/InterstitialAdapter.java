// Stand-in for the ad mediation SDK's interstitial adapter: one ad network that the mediation loads and shows.
package com.ads.mediation.core.interstitial;

import android.app.Activity;

public interface InterstitialAdapter {
    void load(Activity activity);

    void loadSecondary(Activity activity);

    void show(Activity activity, InterstitialListener listener);

    void showSecondary(Activity activity, InterstitialListener listener);
}
