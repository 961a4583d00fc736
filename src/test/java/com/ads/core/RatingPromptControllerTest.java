/*
 * Robolectric tests of RatingPromptController, driven through a PromptHost that counts finished
 * prompts. The helpers repeat maybeShowPrompt until a pending ad is ready, then show it, click a
 * button and return the dialog's message. The tests follow the evaluation dialog's three buttons
 * and what happens once the prompt is disabled. They also trace a refused interstitial through to
 * a promo and that promo's offline failure.
 */
package com.ads.core;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingPromptControllerTest {
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	int finished;
	final RatingPromptController prompt = new RatingPromptController(new PromptHost() {
		public Activity getActivity() { return activity; }
		public void onPromptFinished() { finished++; }
	});

	static Bundle metaData(Context c) {
		// Returns the installed package's live metadata bundle, so a test can change the settings
		// the code under test reads.
		return shadowOf(c.getPackageManager()).getInternalMutablePackageInfo(c.getPackageName()).applicationInfo.metaData;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// The evaluation dialog is ready at once, an ad only once loaded.
	void prepareEvaluation() {
		// Capped at 64 rounds; each round drops the previous pending ad before asking for a new
		// one.
		for (int i = 0; i < 64 && (prompt.pendingAd == null || !prompt.pendingAd.isReady()); i++) {
			prompt.dismissPending();
			prompt.maybeShowPrompt();
		}
	}

	String showAndClick(int button) {
		assertTrue(prompt.tryShowPending());
		// Showing consumes the pending ad.
		assertNull(prompt.pendingAd);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle();
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void rateOpensStorePageAndTurnsPromptOffThenAdsCome() {
		prepareEvaluation();
		assertTrue(showAndClick(BUTTON_POSITIVE).startsWith("Enjoying this app?"));
		// Positive on the evaluation dialog opens the store page and disables further evaluation
		// prompts.
		assertEquals("market://details?id=com.velrelor", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(prompt.isDisabled());
		prompt.maybeShowPrompt();
		// The next request isn't ready at once; an interstitial becomes showable only after the
		// looper runs.
		assertFalse(prompt.tryShowPending());
		idle();
		assertEquals("Ad: velrelor_interstitial", showAndClick(BUTTON_POSITIVE));
		// finished counts one per clicked prompt: the evaluation and the interstitial.
		assertEquals(2, finished);
	}

	@Test
	public void disabledConfigRefusedInterstitialAndPromoFailure() {
		metaData(activity).putBoolean("app_evaluation_enabled", false);
		metaData(activity).putString("admob_interstitial_unit_id_midl", "bad-unit");
		// With evaluation off and a bad interstitial unit, ten requests in a row stay not ready.
		for (int i = 0; i < 10; i++, prompt.dismissPending()) {
			prompt.maybeShowPrompt();
			assertFalse(prompt.pendingAd.isReady());
		}
		prompt.maybeShowPrompt();
		idle();
		assertEquals("Promo: Middleflip", showAndClick(BUTTON_POSITIVE));
		assertEquals(1, finished);

		// Offline the promo fails, clearing its own request only.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		prompt.maybeShowPrompt();
		assertNotNull(prompt.pendingAd);
		idle();
		assertNull(prompt.pendingAd);
		prompt.maybeShowPrompt();
		// A newer pending ad is swapped in before the failure runs, which shows that the failing
		// request clears only itself.
		PendingAd newer = prompt.pendingAd = PendingAd.create();
		idle();
		assertSame(newer, prompt.pendingAd);
	}

	@Test
	public void dialogRechecksOffSwitchAndButtonsEndPrompt() {
		prepareEvaluation();
		prompt.setDisabled(true);
		// tryShowPending still reports true, but no dialog appears because the disabled switch is
		// checked again when showing.
		assertTrue(prompt.tryShowPending());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		prompt.setDisabled(false);
		prepareEvaluation();
		showAndClick(BUTTON_NEUTRAL);
		// Neutral closes without disabling, negative disables, and neither button opens an
		// activity.
		assertFalse(prompt.isDisabled());
		prepareEvaluation();
		showAndClick(BUTTON_NEGATIVE);
		assertTrue(prompt.isDisabled());
		assertEquals(2, finished);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
