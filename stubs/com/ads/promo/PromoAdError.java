// Stand-in for the promo ad SDK's error: why no promo was received.
package com.ads.promo;

public class PromoAdError {
    private final String description;

    public PromoAdError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
