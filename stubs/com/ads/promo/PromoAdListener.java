// Stand-in for the promo ad SDK's listener: the events of one promo ad.
package com.ads.promo;

public interface PromoAdListener {
    void onDismissScreen(PromoAd ad);

    void onFailedToReceiveAd(PromoAd ad, PromoAdError error);

    void onLeaveApplication(PromoAd ad);

    void onPresentScreen(PromoAd ad);

    void onReceiveAd(PromoAd ad);
}
