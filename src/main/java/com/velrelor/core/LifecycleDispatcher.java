package com.velrelor.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.ads.mediation.banner.BannerHandler;
import com.ads.mediation.banner.BannerHandlers;
import com.velrelor.core.banner.BannerManager;

/**
 * Hands an activity's lifecycle steps to the current banner handler, with the activity's banner
 * container. Codes: 1 create, 2 destroy, 3 start, 4 stop, 5 resume, 6 pause.
 */
public class LifecycleDispatcher {
    private static final LifecycleDispatcher instance = new LifecycleDispatcher();

    public static LifecycleDispatcher getInstance() {
        return instance;
    }

    public void dispatch(Activity activity, int code) {
        BannerHandler handler = BannerHandlers.getInstance().getHandler();
        if (handler == null) {
            return;
        }
        ViewGroup container = BannerManager.getInstance().findContainer(activity);
        switch (code) {
        case 1:
            handler.onCreate(activity, container);
            break;
        case 2:
            handler.onDestroy(activity, container);
            break;
        case 4:
            handler.onStop(activity, container);
            break;
        case 5:
            handler.onResume(activity, container);
            break;
        case 6:
            handler.onPause(activity, container);
            break;
        default:
            // A start needs nothing: the banner is attached on create.
        }
    }
}
