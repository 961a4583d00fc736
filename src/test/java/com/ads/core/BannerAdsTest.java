package com.ads.core;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ads.banner.BannerAd;
import com.ads.banner.BannerAdError;
import com.ads.banner.BannerAdErrorListener;
import com.ads.mediation.banner.BannerHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    static class Recorder implements BannerHandler, BannerAdErrorListener {
        String calls = "";
        public void onAttach(Activity a, ViewGroup g) { calls += "create "; }
        public void onResume(Activity a, ViewGroup g) { calls += "resume "; }
        public void onPause(Activity a, ViewGroup g) { calls += "pause "; }
        public void onDestroy(Activity a, ViewGroup g) { calls += "destroy "; }
        public void onAdError(BannerAdError e) { calls += "error "; }
    }

    @Test
    public void dispatcherReachesOnlyListenersOfTheGroupsIdAndErrorsReachAll() {
        BannerAdDispatcher dispatcher = new BannerAdDispatcher();
        Recorder inGroup = new Recorder();
        Recorder noGroup = new Recorder();
        dispatcher.registerListener(inGroup, 5);
        dispatcher.registerListener(noGroup, 0);
        FrameLayout group = new FrameLayout(activity);
        group.setId(5);
        dispatcher.onCreate(activity, group);
        dispatcher.onResume(activity, group);
        dispatcher.onPause(activity, null);
        dispatcher.onDestroy(activity, group);
        dispatcher.onAdError(new BannerAdError());
        assertEquals("create resume destroy error ", inGroup.calls);
        assertEquals("pause error ", noGroup.calls);
    }

    private String shown(BannerAd ad) {
        FrameLayout container = new FrameLayout(activity);
        ad.onCreate(activity, container);
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    @Test
    public void factoryPrefersAppIdThenFlurryAdSpaces() {
        AdConfig config = new AdConfig();
        config.appId = "app";
        config.fallbackKey = "key";
        config.adSpace = "space";
        assertNull(BannerAdFactory.createBannerAd(activity, config));
        config.containerId = 7;
        assertEquals("Ad: app", shown(BannerAdFactory.createBannerAd(activity, config)));
        config.appId = "";
        assertEquals("Ad: space", shown(BannerAdFactory.createBannerAd(activity, config)));
        config.adSpace = null;
        assertEquals("Ad: velrelor_banner", shown(BannerAdFactory.createBannerAd(activity, config)));
        RatingPromptControllerTest.metaData(activity).remove("flurry_banner_ad_space");
        assertNull(BannerAdFactory.createBannerAd(activity, config));
        config.fallbackKey = null;
        assertNull(BannerAdFactory.createBannerAd(activity, config));
    }
}
