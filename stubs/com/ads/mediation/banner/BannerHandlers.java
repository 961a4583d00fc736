// Stand-in for the ad mediation SDK's holder of the app's current banner handler.
package com.ads.mediation.banner;

public class BannerHandlers {
    private static final BannerHandlers instance = new BannerHandlers();
    private BannerHandler handler;

    public static BannerHandlers getInstance() {
        return instance;
    }

    public BannerHandler getHandler() {
        return handler;
    }

    public void setHandler(BannerHandler handler) {
        this.handler = handler;
    }
}
