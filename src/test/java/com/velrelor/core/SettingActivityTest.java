/*
 * Tests the settings screen's preference actions under Robolectric and checks balances through the
 * application's point manager. Helpers start the screen, call a preference's click listener by
 * key, press a button on the latest alert dialog and advance the main looper so posted work runs.
 * Each test follows one action: opening link pages, earning points by sharing, watching video ads
 * or using the offer wall, buying ad removal with points, refreshing points with a back-off and a
 * retry after a network failure, and opening a store page.
 */
package com.velrelor.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.Preference;

import app.WatchVideoAdActivity;
import com.velrelor.core.feature.rewards.manager.PointManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Robolectric gives each test a fresh application, so balances start at 0, as the share test
     * asserts.
     */
    private final SGApplication app = (SGApplication) RuntimeEnvironment.getApplication();
    private final PointManager points = app.getPointManagerWrapper();

    private static SettingActivity start() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void click(SettingActivity activity, String key) {
        Preference pref = activity.findPreference(key);
        // The listener is called directly rather than through a view click, then an idle of 0 ms
        // runs only the work already due.
        pref.getOnPreferenceClickListener().onPreferenceClick(pref);
        idle(0);
    }

    private static void idle(long ms) {
        // Moves the main looper clock on by ms and runs everything that is due by then.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static AlertDialog press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Acts only on the latest alert dialog, so callers must press buttons in the order the
        // dialogs appear.
        dialog.getButton(button).performClick();
        idle(0);
        return dialog;
    }

    private static String latestMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void collectionOpensMoreLinkPage() {
        SettingActivity activity = start();
        click(activity, "collection");
        android.content.Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/page/velrelor/morelink", page.getDataString());
    }

    @Test
    public void shareEarnsPointsWhenSharePageReturns() {
        SettingActivity activity = start();
        click(activity, "share");
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        // The share page is started for a result with request code 3, and the test feeds that
        // result back by hand.
        assertEquals(3, page.requestCode);
        assertEquals("http://127.0.0.1:8080/page/share/velrelor", page.intent.getDataString());
        assertEquals(0, points.getPoints());
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, null);
        idle(0);
        // A returned share adds 10 points, and the points summary shows the new balance.
        assertEquals(10, points.getPoints());
        assertEquals("10 points now", activity.findPreference("points").getSummary());
    }

    @Test
    public void hideAdsPurchaseResults() {
        SettingActivity activity = start();
        click(activity, "hide_ads");
        // With 0 points the first confirmation leads to a shortage prompt, and that prompt's
        // positive button opens the purchase page.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("You don't have enough points. Get more points?", latestMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("http://127.0.0.1:8080/page/purchase/velrelor",
                shadowOf(activity).getNextStartedActivity().getDataString());

        points.addPoints(120);
        // With no price the item is not free: the purchase answers a shortage.
        Bundle settings = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // The price is read from package metadata, which the test edits in place, and it is set
        // back to 100 before the real purchase.
        settings.remove("item_price.noads");
        click(activity, "hide_ads");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("You don't have enough points. Get more points?", latestMessage());
        assertTrue(app.isAdvertisementEnabled());
        settings.putInt("item_price.noads", 100);

        click(activity, "hide_ads");
        press(AlertDialog.BUTTON_POSITIVE);
        // With 120 points and a price of 100, the purchase turns ads off and leaves 120 - 100 =
        // 20.
        assertFalse(app.isAdvertisementEnabled());
        assertEquals(20, points.getPoints());
        assertEquals("Advertisements are now disabled.", latestMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        // Acknowledging the success message finishes the screen.
        assertTrue(activity.isFinishing());

        // A fresh screen finds ads already off and spends no points again.
        activity = start();
        click(activity, "hide_ads");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Advertisements are already disabled.", latestMessage());
        assertEquals(20, points.getPoints());
    }

    private WatchVideoAdActivity watch() {
        // Robolectric does not launch started activities, so the ad screen is built here directly.
        WatchVideoAdActivity ad = Robolectric.buildActivity(WatchVideoAdActivity.class).setup().get();
        idle(0);
        return ad;
    }

    @Test
    public void watchVideoAdAddsPointsUntilNoneLeft() {
        SettingActivity activity = start();
        click(activity, "video_ad");
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 2 is used for the video ad screen.
        assertEquals(2, request.requestCode);
        assertEquals(WatchVideoAdActivity.class.getName(), request.intent.getComponent().getClassName());
        WatchVideoAdActivity ad = watch();
        // Confirming the ad's dialog adds 10 points, finishes the ad screen with RESULT_OK and
        // shows a toast.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(10, points.getPoints());
        assertTrue(ad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ad).getResultCode());
        assertEquals("10 points added (10 points now)", ShadowToast.getTextOfLatestToast());

        watch();
        press(AlertDialog.BUTTON_POSITIVE);
        watch();
        press(AlertDialog.BUTTON_POSITIVE);
        // After three ads, the fourth screen shows a no-more-ads message instead, stays open and
        // leaves the balance at 3 × 10 = 30.
        ad = watch();
        assertEquals("No more video ads are available today. Please try again later.", latestMessage());
        assertFalse(ad.isFinishing());
        assertEquals(30, points.getPoints());
    }

    /**
     * Feeds the request straight back as RESULT_OK without building the ad screen, so no points
     * are added by it.
     */
    private static void videoAdReturns(SettingActivity activity) {
        click(activity, "video_ad");
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
    }

    @Test
    public void videoAdResultRefreshesPointsWithBackOff() {
        SettingActivity activity = start();
        videoAdReturns(activity);
        Dialog progress = latestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        idle(0);
        // After the first check finds the points unchanged, the field holds 5000. At 3000 ms the
        // changed balance is seen and the field drops to 3000. The progress dialog closes 1000 ms
        // later with the new balance shown.
        assertEquals(5000, activity.delayForUnchangedPoints);
        idle(2999);
        assertEquals(5000, activity.delayForUnchangedPoints);
        points.addPoints(5);
        idle(1);
        assertEquals(3000, activity.delayForUnchangedPoints);
        assertTrue(progress.isShowing());
        idle(1000);
        assertFalse(progress.isShowing());
        assertEquals("5 points now", activity.findPreference("points").getSummary());
    }

    @Test
    public void failedSyncShowsErrorWhoseRetryRefreshesAgain() {
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // A null active network makes the refresh fail at once: the progress dialog closes and an
        // error dialog shows.
        shadowOf(network).setActiveNetworkInfo(null);
        SettingActivity activity = start();
        videoAdReturns(activity);
        Dialog progress = latestDialog();
        idle(0);
        assertFalse(progress.isShowing());
        assertEquals("The points server can't be reached. Check the network.", latestMessage());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // The network is restored before Retry so the next refresh can run, and 8000 ms is enough
        // for its progress dialog to close.
        shadowOf(network).setActiveNetworkInfo(connected);
        press(AlertDialog.BUTTON_POSITIVE);
        progress = latestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        idle(8000);
        assertFalse(progress.isShowing());
    }

    @Test
    public void offerWallPaysCompletedOffer() {
        SettingActivity activity = start();
        click(activity, "offer_wall");
        press(AlertDialog.BUTTON_POSITIVE);
        // Confirming the offer wall's dialog pays 50 points and shows a toast with the new
        // balance.
        assertEquals(50, points.getPoints());
        assertEquals("50 points added (50 points now)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adlessAppOpensItsStorePage() {
        SettingActivity activity = start();
        click(activity, "adless_app");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.velrelor.adfree", store.getDataString());
    }
}
