package com.velrelor.core.banner;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ads.core.BannerAdsTest;
import com.ads.mediation.banner.*;
import com.velrelor.app.res.ViewIds;
import com.velrelor.core.LifecycleDispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BannerManagerTest {

    static ViewGroup created(int... steps) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        container.setId(ViewIds.AdTickerLayout);
        activity.setContentView(container);
        for (int step : steps) {
            LifecycleDispatcher.getInstance().dispatch(activity, step);
        }
        return container;
    }

    @Test
    public void tickerBannerIsAddedOnceAndFollowsTheActivity() {
        BannerHandler before = BannerHandlers.getInstance().getHandler();
        BannerAdsTest.Recorder own = new BannerAdsTest.Recorder();
        BannerHandlers.getInstance().setHandler(own);
        try {
            assertNull(BannerManager.getInstance().createBanner(""));
            assertTrue(BannerManager.getInstance().showBanner("unit"));
            ViewGroup container = created(1, 1, 5);
            assertEquals(1, container.getChildCount());
            a.a.a_2 banner = (a.a.a_2) container.getChildAt(0);
            assertEquals("Ad: unit", banner.getText().toString());
            assertTrue(banner.isSelected());
            LifecycleDispatcher.getInstance().dispatch((Activity) container.getContext(), 6);
            assertFalse(banner.isSelected());
            assertEquals(0, created(1, 2).getChildCount());
            // The earlier handler keeps its own container.
            ViewGroup box = new LinearLayout(banner.getContext());
            box.setId(ViewIds.adViewContainer);
            BannerHandlers.getInstance().getHandler().onCreate(null, box);
            assertEquals("create ", own.calls);
        } finally {
            BannerHandlers.getInstance().setHandler(before);
        }
    }
}
