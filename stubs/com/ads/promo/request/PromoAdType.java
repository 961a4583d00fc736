// Stand-in for the promo ad SDK's ad types.
package com.ads.promo.request;

public enum PromoAdType {
    Middleflip
}
