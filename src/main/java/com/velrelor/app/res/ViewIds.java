package com.velrelor.app.res;

/**
 * Container view ids that banners are registered for.
 */
public final class ViewIds {
    public static final int AdTickerLayout = R.id.AdTickerLayout;
    public static final int adViewContainer = R.id.adViewContainer;

    private ViewIds() {
    }
}
