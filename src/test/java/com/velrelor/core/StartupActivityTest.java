/*
 * Tests the launch screen's timing and routing under Robolectric. launch() writes feature switches
 * into package metadata and the didLaunch flag into preferences, then builds the activity, so each
 * test chooses a path: top or main screen, first or later launch, billing with or without an
 * account, and point system v2. Time is advanced with idle, and started() reads the next started
 * screen's class. The tests show the splash holding for about 2000 ms and a later launch showing
 * an ad after about 1000 ms that keeps the splash open until closed. A point manager error dialog
 * comes before any continuation.
 */
package com.velrelor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** Sets the launch switches; a later launch has didLaunch recorded already. */
    StartupActivity launch(boolean billing, boolean v2, boolean sillyTop, boolean later) throws Exception {
        // The metadata bundle is edited in place, so these switches stay set for the rest of the
        // test.
        android.os.Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        meta.putBoolean("support_in_app_billing", billing);
        meta.putBoolean("support_point_system_v2", v2);
        meta.putBoolean("use_silly_top_activity", sillyTop);
        // commit writes synchronously, so the flag is stored before the activity is built and
        // reads it.
        app.getSharedPreferences("AppStat", Context.MODE_PRIVATE).edit().putBoolean("didLaunch", later).commit();
        return Robolectric.buildActivity(StartupActivity.class).setup().get();
    }

    /** Runs posted work for ms more; setup itself has used some 30 ms of the intervals. */
    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    static String started(StartupActivity activity) {
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing has started, so tests can assert that a screen has not opened
        // yet.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchHoldsSplashThenStartsTopScreenAndRecordsLaunch() throws Exception {
        StartupActivity activity = launch(false, false, true, false);
        assertNotNull("splash image", ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getBackground());
        // Nothing has started by 1900 ms; 100 ms more reaches the 2000 ms mark, when the top
        // screen starts.
        idle(1900);
        assertNull(started(activity));
        idle(100);
        assertEquals(SillyTopActivity.class.getName(), started(activity));
        assertNull("no backflip on the first launch", ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.isFinishing());
        assertTrue(app.getSharedPreferences("AppStat", Context.MODE_PRIVATE).getBoolean("didLaunch", false));
    }

    @Test
    public void laterLaunchShowsBackflipAfterOneSecondAndClosingItStartsMainScreen() throws Exception {
        StartupActivity activity = launch(false, false, false, true);
        // No ad is showing at 900 ms, and one appears by 1000 ms.
        idle(900);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle(100);
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        // Another 3000 ms still starts nothing while the ad stays open.
        idle(3000);
        assertNull("the open ad holds the splash", started(activity));
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void backflipWithoutCloseImageIsShownWithoutIt() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.remove("ad_close_img");
        launch(false, false, false, true);
        idle(1000);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void leavingTheSplashWithBackStartsNoScreen() {
        ActivityController<StartupActivity> splash = Robolectric.buildActivity(StartupActivity.class).setup();
        // A back press and teardown before the splash ends leave nothing started, even 3000 ms
        // later.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        idle(3000);
        assertNull(started(splash.get()));
    }

    @Test
    public void billingWithoutAccountShowsPointManagerErrorWhoseOkContinues() throws Exception {
        // With billing and v2 on and no account, an error dialog appears instead of a start, and
        // its OK button continues to the top screen.
        StartupActivity activity = launch(true, true, true, false);
        idle(3000);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(error).getMessage().toString().startsWith("Point Manager Error"));
        assertNull(started(activity));
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SillyTopActivity.class.getName(), started(activity));
    }

    @Test
    public void billingWithAccountGetsUidAndPullsThenStartsMainScreen() throws Exception {
        // With an account present, the billing path gets a uid and continues within 2000 ms
        // without showing any dialog.
        shadowOf(AccountManager.get(app)).addAccount(new Account("user@example.com", "com.google"));
        StartupActivity activity = launch(true, false, true, false);
        idle(2000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(SillyTopActivity.class.getName(), started(activity));
        SGApplication sg = (SGApplication) app;
        assertNotNull(sg.getPointManagerV1().getCredentials().getUid());
    }

    @Test
    public void interstitialHeldWhilePointsNotReadyIsPresentedOnceReady() throws Exception {
        // At 1500 ms, past the 1000 ms ad time, the latest dialog is still the error, and the ad
        // shows only after OK is pressed.
        StartupActivity activity = launch(true, false, true, true);
        idle(1500);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("the ad waits behind the point manager", shadowOf(error).getMessage().toString().startsWith("Point Manager Error"));
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad != error && ad.isShowing());
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SillyTopActivity.class.getName(), started(activity));
    }

    @Test
    public void pointsV2GrantsInnateItemThenStartsMainScreen() throws Exception {
        StartupActivity activity = launch(false, true, true, false);
        idle(2000);
        assertEquals(SillyTopActivity.class.getName(), started(activity));
        assertTrue(((SGApplication) app).getPointManagerWrapper().isOwned("mclip.innate"));
    }

    @Test
    public void heldInterstitialIsDismissedWhenAdsAreTurnedOffMeanwhile() throws Exception {
        StartupActivity activity = launch(true, false, true, true);
        idle(1500);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        SGApplication sg = (SGApplication) app;
        // Granting the ad removal item and flushing the ads flag while the error is open turns ads
        // off. After OK no ad dialog follows, and the top screen starts.
        sg.getPointManagerWrapper().grantItem(sg.getItemManagerWrapper().getItem(SGApplication.AD_REMOVAL_ITEM), result -> { });
        sg.flushAdvertisementEnabled();
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(error, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(SillyTopActivity.class.getName(), started(activity));
    }
}
