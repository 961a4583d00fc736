/*
 * Checks that showBanner with an empty unit id returns false and leaves the registered handler in
 * place. A real unit id returns true and installs a dispatcher that still passes errors on to the
 * earlier handler. The handler that was present before the test is restored in finally, so later
 * tests see it unchanged.
 */
package com.velrelor.core.banner;

import static org.junit.Assert.*;

import com.ads.banner.BannerAdError;
import com.ads.core.BannerAdDispatcher;
import com.ads.core.BannerAdsTest;
import com.ads.mediation.banner.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BannerManagerTest {

    @Test
    public void emptyUnitIdShowsNoBannerAndAnEarlierHandlerIsKeptBesideIt() {
        BannerHandler before = BannerHandlers.getInstance().getHandler();
        BannerAdsTest.Recorder own = new BannerAdsTest.Recorder();
        BannerHandlers.getInstance().setHandler(own);
        try {
            assertFalse(BannerManager.getInstance().showBanner(""));
            assertSame(own, BannerHandlers.getInstance().getHandler());
            assertTrue(BannerManager.getInstance().showBanner("unit"));
            ((BannerAdDispatcher) BannerHandlers.getInstance().getHandler()).onAdError(new BannerAdError());
            assertEquals("error ", own.calls);
        } finally {
            BannerHandlers.getInstance().setHandler(before);
        }
    }
}
