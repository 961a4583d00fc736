/*
 * Decides what to show at a prompt point, an interstitial ad or a rating dialog, and holds that
 * choice as one PendingAd. maybeShowPrompt prepares a new item only when none is held, or when the
 * held one is shown and finished. tryShowPending shows the item once it is ready, and
 * dismissPending releases it. Ads try the factory's interstitial first and fall back to a
 * Middleflip promo. The disabled flag lives in private SharedPreferences named 'appevaluation'.
 */
package com.ads.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ads.core.interstitial.FlurryInterstitialSource;
import com.ads.core.interstitial.InterstitialSource;
import com.ads.core.interstitial.InterstitialSourceFactory;
import com.ads.promo.PromoAd;
import com.ads.promo.request.PromoAdRequest;
import com.ads.promo.request.PromoAdType;

public class RatingPromptController
{
	/**
	 * An AdSourceProvider over this controller, set by the public constructor.
	 */
	private InterstitialSourceFactory adSourceFactory;
	PromptHost activityProvider;
	/**
	 * Flurry source cached by AdSourceProvider on first use and reused after that.
	 */
	FlurryInterstitialSource fallbackAdSource;
	/**
	 * The one prepared item, or null when nothing is pending. MiddleflipListener clears it on
	 * failure if it still holds that listener's request.
	 */
	PendingAd pendingAd;
	private EvaluationConfig evaluationConfig;

	@SuppressWarnings("unused")
	private RatingPromptController()
	{
	}

	public RatingPromptController(PromptHost activityProvider)
	{
		initialize(createAdSourceFactory(), activityProvider);
	}

	private PendingAd loadInterstitial(InterstitialSource adSource)
	{
		PendingAd adRequest = PendingAd.create();

		// If load returns false the request is dropped and null is returned, so maybeShowPrompt
		// tries Middleflip instead. A release action is attached only after load succeeds.
		if(!adSource.load(getActivity(), new InterstitialLoadListener(this,
			adRequest)))
		{
			adRequest = null;
		}
		else
		{
			adRequest.setReleaseAction(new InterstitialReleaseTask(this, adSource));
		}

		return adRequest;
	}

	private void initialize(InterstitialSourceFactory adSourceFactory,
		PromptHost activityProvider)
	{
		this.adSourceFactory = adSourceFactory;
		this.activityProvider = activityProvider;
	}

	final void showInterstitialOrFallback(InterstitialSource adSource)
	{
		// If the source cannot show, the host is told at once that the prompt is finished.
		if(!adSource.show(getActivity(), new InterstitialShowListener(this)))
		{
			activityProvider.onPromptFinished();
		}
	}

	private InterstitialSourceFactory createAdSourceFactory()
	{
		return new AdSourceProvider(this);
	}

	final Activity getActivity()
	{
		return activityProvider.getActivity();
	}

	private PendingAd requestMiddleflipAd()
	{
		PromoAdRequest request = PromoAdRequest.newAdRequest(getActivity(),
			PromoAdType.Middleflip);
		PendingAd asyncAd;

		// When newAdRequest gives null, no promo is loaded and maybeShowPrompt leaves pendingAd
		// null.
		if(request == null)
		{
			Log.d("Middleflip", "newAdRequest() returned null");
			asyncAd = null;
		}
		else
		{
			asyncAd = PendingAd.create();
			PromoAd promoAd = new PromoAd(getActivity());
			promoAd.setAdListener(new MiddleflipListener(this,
				asyncAd));
			promoAd.loadAd(request);
			asyncAd.setReleaseAction(new MiddleflipReleaseTask(this,
				promoAd));
		}

		return asyncAd;
	}

	private PendingAd createEvaluationDialog()
	{
		EvaluationConfig evaluationConfig = getEvaluationConfig();
		// Not cancelable, so the back key does not dismiss it; one of the three buttons must be
		// chosen.
		AlertDialog evaluationDialog = new AlertDialog.Builder(getActivity())
			.setCancelable(false).setMessage(evaluationConfig.message)
			.setPositiveButton(evaluationConfig.positiveButton,
			new EvaluationPositiveListener(this))
			.setNegativeButton(evaluationConfig.negativeButton,
			new EvaluationNegativeListener(this))
			.setNeutralButton(evaluationConfig.neutralButton,
			new EvaluationNeutralListener(this)).create();
		// Returned ready at once. ShowDialogTask checks the disabled flag again when it runs, so
		// setting the flag in between suppresses the dialog.
		return PendingAd.createReady(new ShowDialogTask(this,
			evaluationDialog));
	}

	public EvaluationConfig getEvaluationConfig()
	{
		// Loaded lazily from the activity on first use; setEvaluationConfig can replace it.
		if(evaluationConfig == null)
		{
			evaluationConfig = EvaluationConfig.load(getActivity());
		}

		return evaluationConfig;
	}

	public void setEvaluationConfig(EvaluationConfig evaluationConfig)
	{
		this.evaluationConfig = evaluationConfig;
	}

	public boolean setDisabled(boolean value)
	{
		SharedPreferences prefs = getPreferences();

		// commit writes synchronously and returns whether the write succeeded.
		return prefs.edit().putBoolean("disabled", value).commit();
	}

	public SharedPreferences getPreferences()
	{
		Activity activity = getActivity();

		return activity.getSharedPreferences("appevaluation",
			Context.MODE_PRIVATE);
	}

	public boolean isDisabled()
	{
		return getPreferences().getBoolean("disabled", false);
	}

	public void maybeShowPrompt()
	{
		// && binds tighter than ||. A new item is prepared when none is held, or when the held one
		// is both shown and finished. An item still loading or not yet shown is kept, so repeated
		// calls do not stack requests.
		if(pendingAd == null || pendingAd.isShown() && pendingAd.isFinished())
		{
			pendingAd = null;

			// Unless evaluation is turned off, ask for a rating about half of the time; otherwise show an ad
			if(isDisabled() || getEvaluationConfig() == EvaluationConfig.DISABLED
				|| Math.random() < 0.5)
			{
				InterstitialSource adSource = adSourceFactory.create();
				PendingAd asyncAd = null;

				if(adSource != null)
				{
					asyncAd = loadInterstitial(adSource);
				}

				// Middleflip is tried both when the factory gives no source and when loading could
				// not start, so pendingAd may still end up null.
				if(asyncAd == null)
				{
					asyncAd = requestMiddleflipAd();
				}

				pendingAd = asyncAd;
			}
			else
			{
				pendingAd = createEvaluationDialog();
			}
		}
	}

	public void dismissPending()
	{
		if(pendingAd != null)
		{
			pendingAd.release();
		}

		pendingAd = null;
	}

	public boolean tryShowPending()
	{
		boolean result = false;

		// Shows at most once, because clearing pendingAd lets the next maybeShowPrompt start
		// fresh.
		if(pendingAd != null && pendingAd.isReady())
		{
			pendingAd.show();
			result = true;
			pendingAd = null;
		}

		return result;
	}
}
