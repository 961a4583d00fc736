/*
 * Tests the web page screen under Robolectric: loading the URI from its intent, the progress bar,
 * result codes for its buttons, finishing when no URI is given, and the banner in its ticker
 * layout across lifecycle changes. open() builds the activity from newIntent without running any
 * lifecycle step, so each test chooses how far to drive it. After each test, the banner handler is
 * set back to null so a handler from one test does not carry into the next.
 */
package com.velrelor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ads.mediation.banner.BannerHandlers;
import com.velrelor.app.res.R;
import com.velrelor.core.banner.BannerManager;
import com.velrelor.core.session.SessionTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    static final Uri PAGE = Uri.parse("http://example.com/page");

    ActivityController<WebViewActivity> open(Uri uri) {
        return Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.newIntent(RuntimeEnvironment.getApplication(), uri));
    }

    @After
    public void resetBanner() {
        BannerHandlers.getInstance().setHandler(null);
    }

    @Test
    public void loadsDataUriInPlaceOfPlaceholderAndTracksProgress() {
        ActivityController<WebViewActivity> controller = open(PAGE).setup();
        WebViewActivity activity = controller.get();
        WebView webView = activity.getWebView();
        assertEquals(PAGE.toString(), shadowOf(webView).getLastLoadedUrl());
        // The web view sits at index 0 of the progress bar's parent, where the layout's webview
        // placeholder was, and the placeholder is no longer found by id.
        assertSame(webView, ((ViewGroup) activity.webviewProgressBar.getParent()).getChildAt(0));
        assertNull(activity.findViewById(R.id.webview));
        assertTrue(SessionTracker.isActive());

        // Full progress hides the bar, and a pause and resume does not bring it back.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, activity.webviewProgressBar.getVisibility());
        controller.pause().resume();
        assertEquals("a loaded page keeps the bar hidden", View.GONE, activity.webviewProgressBar.getVisibility());
    }

    @Test
    public void actionButtonCancelAndMissingUriEndThePage() {
        WebViewActivity activity = open(PAGE).setup().get();
        View button = new View(activity);
        button.setId(R.id.searchButton);
        // The pressed view's id comes back as the actionId extra, with RESULT_FIRST_USER as the
        // result code.
        activity.onActionButtonPressed(button);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
        assertEquals(R.id.searchButton, shadowOf(activity).getResultIntent().getIntExtra("actionId", 0));

        activity = open(PAGE).setup().get();
        // Cancel accepts a null view and answers RESULT_CANCELED.
        activity.onCancelButtonPressed(null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        Intent noUri = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // Without a data URI, the activity finishes during create alone.
        assertTrue(Robolectric.buildActivity(WebViewActivity.class, noUri).create().get().isFinishing());
    }

    /**
     * Lists isSelected for each a.a.a_2 child in layout order and skips other children, so the
     * list's length counts those children.
     */
    static List<Boolean> tickersRunning(ViewGroup layout) {
        List<Boolean> running = new ArrayList<Boolean>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof a.a.a_2) {
                running.add(layout.getChildAt(i).isSelected());
            }
        }
        return running;
    }

    @Test
    public void bannerIsAddedOnceToTheTickerLayoutAndFollowsThePage() {
        // Only this test's banner: the app's own may be registered already.
        BannerHandlers.getInstance().setHandler(null);
        BannerManager.getInstance().showBanner("unit");
        ActivityController<WebViewActivity> controller = open(PAGE).setup();
        ViewGroup ticker = (ViewGroup) controller.get().findViewById(R.id.AdTickerLayout);
        // Exactly one such child is present and selected after setup.
        assertEquals(Arrays.asList(true), tickersRunning(ticker));

        // Neither a pause and resume nor a full stop, restart and resume adds a second child or
        // leaves it unselected.
        controller.pause().resume();
        assertEquals(Arrays.asList(true), tickersRunning(ticker));
        controller.pause().stop().restart().resume();
        assertEquals(Arrays.asList(true), tickersRunning(ticker));
        a.a.a_2 banner = (a.a.a_2) ticker.getChildAt(0);
        // Destroy removes the child from the layout and leaves its text empty.
        controller.pause().stop().destroy();
        assertEquals(0, ticker.getChildCount());
        assertEquals("destroyed", "", banner.getText().toString());
    }
}
