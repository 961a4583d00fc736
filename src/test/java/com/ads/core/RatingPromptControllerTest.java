package com.ads.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import com.velrelor.app.res.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingPromptControllerTest {
    private Activity activity;
    private int finished;
    private RatingPromptController controller;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller = new RatingPromptController(new PromptHost() {
            public Activity getActivity() { return activity; }
            public void onPromptFinished() { finished++; }
        });
    }

    static Bundle metaData(Context context) {
        return shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData;
    }

    /** Prepares prompts until the evaluation dialog comes: it is ready at once, an ad only once loaded. */
    private void prepareEvaluation() {
        for (int i = 0; i < 64 && (controller.pendingAd == null || !controller.pendingAd.isReady()); i++) {
            controller.dismissPending();
            controller.maybeShowPrompt();
        }
        assertTrue(controller.pendingAd.isReady());
    }

    private AlertDialog showAndGetDialog() {
        assertTrue(controller.tryShowPending());
        assertNull(controller.pendingAd);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateOpensStorePageAndTurnsPromptOffThenAdsCome() {
        prepareEvaluation();
        AlertDialog dialog = showAndGetDialog();
        assertEquals(activity.getString(R.string.evaluation_message), shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.velrelor", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(controller.isDisabled());
        assertEquals(1, finished);

        // Turned off: the interstitial from the Flurry ad space, shown once loaded.
        controller.maybeShowPrompt();
        assertFalse(controller.tryShowPending());
        shadowOf(Looper.getMainLooper()).idle();
        dialog = showAndGetDialog();
        assertEquals("Ad: velrelor_interstitial", shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, finished);
    }

    @Test
    public void disabledConfigRefusedInterstitialAndPromoFailure() {
        metaData(activity).putBoolean("app_evaluation_enabled", false);
        metaData(activity).putString("admob_interstitial_unit_id_midl", "bad-unit");
        for (int i = 0; i < 10; i++) {
            controller.dismissPending();
            controller.maybeShowPrompt();
            assertFalse(controller.pendingAd.isReady());
        }
        // The AdMob source refuses the id, so the promo ad comes.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = showAndGetDialog();
        assertEquals("Promo: Middleflip", shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, finished);

        // Offline the promo fails: it clears its own request, not a newer one.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        controller.maybeShowPrompt();
        assertNotNull(controller.pendingAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.pendingAd);
        controller.maybeShowPrompt();
        PendingAd newer = PendingAd.create();
        controller.pendingAd = newer;
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(newer, controller.pendingAd);
    }

    @Test
    public void dialogRechecksOffSwitchAndButtonsEndPrompt() {
        prepareEvaluation();
        controller.setDisabled(true);
        assertTrue(controller.tryShowPending());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        controller.setDisabled(false);
        prepareEvaluation();
        click(showAndGetDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(1, finished);
        assertFalse(controller.isDisabled());
        prepareEvaluation();
        click(showAndGetDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, finished);
        assertTrue(controller.isDisabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
