// Stand-in for the banner ad SDK's lifecycle interface: the steps a banner follows with its activity and container.
package com.ads.banner;

import android.app.Activity;
import android.view.ViewGroup;

public interface BannerLifecycle {
    void onCreate(Activity activity, ViewGroup container);

    void onResume(Activity activity, ViewGroup container);

    void onPause(Activity activity, ViewGroup container);

    void onDestroy(Activity activity, ViewGroup container);
}
