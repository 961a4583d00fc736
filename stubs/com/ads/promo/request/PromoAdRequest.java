// Stand-in for the promo ad SDK's request: one promo of a type for an activity; none for a finishing activity.
package com.ads.promo.request;

import android.app.Activity;

public class PromoAdRequest {
    private final PromoAdType type;

    private PromoAdRequest(PromoAdType type) {
        this.type = type;
    }

    public static PromoAdRequest newAdRequest(Activity activity, PromoAdType type) {
        return activity == null || activity.isFinishing() ? null : new PromoAdRequest(type);
    }

    public PromoAdType getType() {
        return type;
    }
}
