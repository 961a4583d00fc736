package com.velrelor.core.banner;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ads.core.BannerAdDispatcher;
import com.ads.mediation.banner.BannerHandler;
import com.ads.mediation.banner.BannerHandlers;
import com.velrelor.app.res.ViewIds;
import com.velrelor.core.LifecycleDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerManagerTest {

    private static ViewGroup tickerContainer(Activity activity) {
        LinearLayout container = new LinearLayout(activity);
        container.setId(ViewIds.AdTickerLayout);
        activity.setContentView(container);
        return container;
    }

    @Test
    public void tickerBannerIsAddedOnceAndFollowsTheActivity() {
        BannerHandler before = BannerHandlers.getInstance().getHandler();
        final StringBuilder calls = new StringBuilder();
        BannerHandlers.getInstance().setHandler(new BannerHandler() {
            public void onAttach(Activity a, ViewGroup g) { calls.append("create "); }
            public void onPause(Activity a, ViewGroup g) { calls.append("pause "); }
            public void onDestroy(Activity a, ViewGroup g) { calls.append("destroy "); }
        });
        try {
            assertNull(BannerManager.getInstance().createBanner(""));
            assertFalse(BannerManager.getInstance().showBanner(null));
            assertTrue(BannerManager.getInstance().showBanner("unit"));
            assertTrue(BannerHandlers.getInstance().getHandler() instanceof BannerAdDispatcher);

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ViewGroup container = tickerContainer(activity);
            LifecycleDispatcher.getInstance().dispatch(activity, 1);
            LifecycleDispatcher.getInstance().dispatch(activity, 1);
            assertEquals(1, container.getChildCount());
            a.a.a_2 banner = (a.a.a_2) container.getChildAt(0);
            assertEquals("Ad: unit", banner.getText().toString());
            assertTrue(banner.isSelected());
            LifecycleDispatcher.getInstance().dispatch(activity, 6);
            assertFalse(banner.isSelected());

            Activity next = Robolectric.buildActivity(Activity.class).setup().get();
            container = tickerContainer(next);
            LifecycleDispatcher.getInstance().dispatch(next, 1);
            LifecycleDispatcher.getInstance().dispatch(next, 2);
            assertEquals(0, container.getChildCount());
            // The handler that was there keeps its own container only.
            LinearLayout own = new LinearLayout(next);
            own.setId(ViewIds.adViewContainer);
            BannerHandlers.getInstance().getHandler().onCreate(next, own);
            assertEquals("create ", calls.toString());
        } finally {
            BannerHandlers.getInstance().setHandler(before);
        }
    }
}
