// Stand-in for the banner ad SDK's banner: a placeholder ad view in the container it is created for.
package com.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class BannerAd implements BannerLifecycle {
    private final String label;

    protected BannerAd(String label) {
        this.label = label;
    }

    @Override
    public void onCreate(Activity activity, ViewGroup container) {
        if (container != null && container.findViewWithTag(this) == null) {
            TextView view = new TextView(activity);
            view.setTag(this);
            view.setText("Ad: " + label);
            view.setBackgroundColor(Color.DKGRAY);
            view.setTextColor(Color.WHITE);
            container.addView(view);
        }
    }

    @Override
    public void onResume(Activity activity, ViewGroup container) {
    }

    @Override
    public void onPause(Activity activity, ViewGroup container) {
    }

    @Override
    public void onDestroy(Activity activity, ViewGroup container) {
        View view = container == null ? null : container.findViewWithTag(this);
        if (view != null) {
            container.removeView(view);
        }
    }
}
