/*
 * Forwards Exchanger display events to one InterstitialListener: a shown ad calls onShown, a
 * dismissal calls onClosed(false) and an impossible show calls onFailed, while onStartWaiting is
 * ignored.
 */
package com.velrelor.core.interstitial;

import android.app.Activity;

import com.ads.mediation.core.interstitial.InterstitialListener;
import com.metaps.ExchangerListener;

class ExchangerCallback implements ExchangerListener{
    final ExchangerAd owner;
    final InterstitialListener listener;

    ExchangerCallback(ExchangerAd owner, InterstitialListener listener) {
        this.owner = owner;
        this.listener = listener;
    }
    @Override
    public void onStartWaiting(Activity activity) {

    }

    @Override
    public void onDismiss(Activity activity, int i) {
        this.listener.onClosed(false);
    }

    @Override
    public boolean onShowNotPossible(Activity activity, int i) {
        // The int argument is not used, and true is returned after reporting failure.
        this.listener.onFailed();
        return true;
    }

    @Override
    public void onShow(Activity activity) {
        this.listener.onShown();
    }
}
