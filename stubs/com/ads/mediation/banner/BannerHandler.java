// Stand-in for the ad mediation SDK's banner handler: a banner lifecycle whose create and resume attach the banner.
package com.ads.mediation.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.ads.banner.BannerLifecycle;

public interface BannerHandler extends BannerLifecycle {
    default void onAttach(Activity activity, ViewGroup container) {
    }

    default void onStop(Activity activity, ViewGroup container) {
    }

    @Override
    default void onCreate(Activity activity, ViewGroup container) {
        onAttach(activity, container);
    }

    @Override
    default void onResume(Activity activity, ViewGroup container) {
        onAttach(activity, container);
    }
}
