/*
 * Decides whether a banner can be placed and hooks it into the shared banner handler.
 * showBannerFor reads the unit id from a string resource and passes it to showBanner. createBanner
 * returns null when the class a.a.a can't be loaded or the id is empty. Otherwise showBanner
 * registers a new BannerPlacement with a BannerAdDispatcher under containerId, keeping any handler
 * installed earlier registered beside it.
 */
package com.velrelor.core.banner;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ads.mediation.banner.BannerHandler;
import com.ads.mediation.banner.BannerHandlers;
import com.ads.core.BannerAdDispatcher;
import com.velrelor.app.res.StringIds;
import com.velrelor.app.res.ViewIds;

public class BannerManager {

    /**
     * Null until the first isSdkPresent call, then the cached result of the class lookup.
     */
    private static Boolean sdkAvailable;
    private static BannerManager instance = new BannerManager();
    private boolean shown;
    private int containerId = ViewIds.AdTickerLayout;

    public static boolean isSdkPresent() {
        if (sdkAvailable != null) {
            return sdkAvailable;
        }
        try {
            // Set before the lookup so a ClassNotFoundException leaves false cached and later
            // calls skip the lookup.
            sdkAvailable = false;
            if (Class.forName("a.a.a") != null) {
                sdkAvailable = true;
            }
        } catch (ClassNotFoundException e) {
            // SDK not bundled; stays unavailable.
        }
        return sdkAvailable;
    }

    public static BannerManager getInstance() {
        return instance;
    }

    public ViewGroup findContainer(Activity activity) {
        return (ViewGroup) activity.findViewById(this.containerId);
    }

    public boolean showBannerFor(Context context) {
        String unitId = context.getString(StringIds.adticker_id);
        return this.showBanner(unitId);
    }

    public boolean showBanner(String unitId) {
        BannerPlacement banner = this.createBanner(unitId);
        if (banner == null) {
            return false;
        }

        BannerHandler delegate = BannerHandlers.getInstance().getHandler();
        // When a dispatcher is already installed, only the new banner is added to it.
        if (delegate instanceof BannerAdDispatcher) {
            BannerAdDispatcher dispatcher = (BannerAdDispatcher) delegate;
            dispatcher.registerListener(banner, this.containerId);
        } else {
            // The earlier handler is registered first under ViewIds.adViewContainer, then the
            // banner under containerId, and the dispatcher then takes its place as the shared
            // handler.
            BannerAdDispatcher dispatcher = new BannerAdDispatcher();
            dispatcher.registerListener(delegate, ViewIds.adViewContainer);
            dispatcher.registerListener(banner, this.containerId);

            BannerHandlers.getInstance().setHandler(dispatcher);
        }

        // Set only on successful registration and never cleared in this class.
        this.shown = true;
        return true;
    }

    public BannerPlacement createBanner(String unitId) {
        if (!isSdkPresent() || TextUtils.isEmpty(unitId)) {
            return null;
        }

        return new BannerPlacement(unitId);
    }

    public boolean isShown() {
        return this.shown;
    }

}
