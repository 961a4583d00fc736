package com.velrelor.core.interstitial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ads.mediation.core.interstitial.InterstitialListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final StringBuilder events = new StringBuilder();
    private final InterstitialListener listener = new InterstitialListener() {
        public void onFailed() { events.append("failed "); }
        public void onClosed(boolean clicked) { events.append("closed "); }
        public void onShown() { events.append("shown "); }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String closeLatestAd() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void exchangerStartsOnceThenShowsAndReportsEvents() {
        ExchangerAd ad = ExchangerAd.getInstance();
        ad.show(activity, listener);
        ad.showSecondary(activity, listener);
        idle();
        assertFalse(ad.startExchanger(activity, ""));
        assertTrue(ad.startExchanger(activity, "app-1"));
        assertTrue(ad.startExchanger(activity, "app-2"));
        ad.show(activity, listener);
        idle();
        assertEquals("Ad: app-1", closeLatestAd());
        assertEquals("failed failed shown closed ", events.toString());
    }

    @Test
    public void millennialConfiguresThenFetchesAndShowsEachAdOnce() {
        MillennialInterstitial ad = MillennialInterstitial.getInstance();
        ad.load(activity);
        idle();
        ad.show(activity, listener);
        assertFalse(ad.configure(activity, ""));
        assertFalse(MillennialInterstitial.isInitialized());
        assertTrue(ad.configure(activity, "1234"));
        assertTrue(MillennialInterstitial.isInitialized());

        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        ad.load(activity);
        idle();
        ad.show(activity, listener);
        shadowOf(network).setActiveNetworkInfo(online);
        ad.load(activity);
        idle();
        ad.show(activity, listener);
        assertEquals("Ad: 1234", closeLatestAd());
        // Showing fetched the next ad.
        ad.show(activity, listener);
        ad.showSecondary(activity, listener);
        assertEquals("failed failed shown shown failed ", events.toString());
    }
}
