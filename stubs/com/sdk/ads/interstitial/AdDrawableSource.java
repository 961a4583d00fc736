// Stand-in for the interstitial SDK's image source: supplies the ad's close-button image.
package com.sdk.ads.interstitial;

import android.graphics.drawable.Drawable;

public interface AdDrawableSource {
    Drawable getDrawable();
}
