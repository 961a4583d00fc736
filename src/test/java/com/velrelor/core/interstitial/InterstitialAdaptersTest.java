/*
 * Robolectric tests that drive two interstitial adapters against the placeholder ad stubs and
 * check the listener's event log. Each test calls show before setup and expects a failure, then
 * configures, shows and closes the placeholder dialog, and checks its message. Stub work posted to
 * the main looper runs only when idle() drains it.
 */
package com.velrelor.core.interstitial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import com.ads.mediation.core.interstitial.InterstitialListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdaptersTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Each event adds a trailing space, so the expected strings end in a space and fix the order
     * of the callbacks.
     */
    String events = "";
    final InterstitialListener listener = new InterstitialListener() {
        public void onFailed() { events += "failed "; }
        public void onClosed(boolean clicked) { events += "closed "; }
        public void onShown() { events += "shown "; }
    };

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A dialog must already be showing, or dismiss fails on null. The second idle runs whatever
     * the dismissal posts.
     */
    static String idleAndCloseAd() {
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.dismiss();
        idle();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void exchangerStartsOnceThenShowsAndReportsEvents() {
        ExchangerAd ad = ExchangerAd.getInstance();
        ad.show(activity, listener);
        assertFalse(ad.startExchanger(activity, ""));
        // Only the first accepted id is expected to reach the ad: the dialog below shows app-1,
        // not app-2.
        assertTrue(ad.startExchanger(activity, "app-1"));
        assertTrue(ad.startExchanger(activity, "app-2"));
        ad.show(activity, listener);
        assertEquals("Ad: app-1", idleAndCloseAd());
        assertEquals("failed shown closed ", events);
    }

    @Test
    public void millennialConfiguresThenFetchesAndShowsEachAdOnce() {
        MillennialInterstitial ad = MillennialInterstitial.getInstance();
        ad.show(activity, listener);
        assertFalse(ad.configure(activity, ""));
        assertTrue(ad.configure(activity, "1234"));
        ad.load(activity);
        idle();
        ad.show(activity, listener);
        assertEquals("Ad: 1234", idleAndCloseAd());
        ad.show(activity, listener); // the next ad, fetched after the first show
        // With no active network, the third show is expected to report failed.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        idle();
        ad.show(activity, listener);
        assertEquals("failed shown shown failed ", events);
    }
}
