/*
 * Splash screen that shows an image, runs a backflip interstitial and an access log, then launches
 * the app's main activity. performStandardProcess posts two timers and registers the backflip
 * task. The advertising-id callback then prepares either an AltInterstitialAd or a BackflipAd,
 * each guarded by a timeout. The ad is shown only once both the present timer and the ad's
 * readiness have fired, and the main activity starts only once its timer has fired and the task
 * set is empty. Timers go through one Handler, which is created on first use from onCreate.
 */
package com.sdk.ads.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.sdk.ads.advertisingid.AdvertisementIdProvider;
import com.sdk.ads.interstitial.AdDrawableSource;
import com.sdk.ads.interstitial.BackflipAd;
import com.sdk.ads.interstitial.core.AdManager;
import com.sdk.ads.interstitial.core.AdRequest;
import com.sdk.ads.interstitial.core.AdType;
import com.sdk.server.accesslog.AccessLogServer;
import com.sdk.server.accesslog.DefaultAccessLogServer;
import com.sdk.server.client.AdRequestContext;
import com.sdk.server.client.ClientAttributes;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SplashActivity extends Activity {
	/**
	 * The only task name used here; since tasks is a set, starting it twice still needs just one
	 * finish.
	 */
	public static final String TASK_BACKFLIP = "task.backflip";
	public static String TAG = "SplashActivity";
	private AltInterstitialAd altInterstitial;
	private AltInterstitialEvents altInterstitialListener = new AltInterstitialListener(this);
	BackflipAd backflipAd;
	private boolean canPresentBackflipAdvertisement;
	private boolean canStartMainActivity;
	private Configuration defaultConfiguration;
	/**
	 * Package-visible so that listeners and timeout tasks can set and read it; true stops the
	 * timeout from cancelling the ad.
	 */
	boolean didReceiveBackflipAd;
	private boolean didStartMainActivity;
	private Handler handler;
	private View rootView;
	/**
	 * Names of pending tasks; the main activity waits until this set is empty.
	 */
	private Set tasks = new HashSet();
	private boolean wantPresentBackflipAdvertisement;

	public SplashActivity() {
		super();
	}

	/**
	 * setCanStartMainActivity alone cannot start the main activity while TASK_BACKFLIP is still
	 * pending; the onTaskFinish that follows does, provided the 2000 ms timer has already fired.
	 */
	final void onInterstitialAdDismissScreen() {
		rootView.setBackgroundDrawable(null);
		setCanStartMainActivity();
		onTaskFinish(TASK_BACKFLIP);
	}

	final void onInterstitialAdReady() {
		onInterstitialAdReady(new InterstitialListener(this));
	}

	/**
	 * If prepare refuses, no timeout is posted, and the false result leads
	 * onReceiveAdvertisementId to finish the backflip task.
	 */
	private boolean prepareAltInterstitialAd(AltInterstitialAd ad) {
		boolean result = ad.prepare(this.altInterstitialListener, this);
		if (!result) return false;

		performAfterDelay(getBackflipAdTimeout(), new BackflipTimeoutTask(this, ad));

		return true;
	}

	/**
	 * An alt ad takes precedence; otherwise a BackflipAd request is made, which finishes the task
	 * itself on a null request, a failure or a timeout, so true is returned.
	 */
	private boolean prepareInterstitialAdIfPossible() {
		AltInterstitialAd ad = getAltInterstitial();
		if (ad != null) return prepareAltInterstitialAd(ad);
		retrieveBackflipAdvertisement();

		return true;
	}

	private void presentBackflipAdvertisementIfNeededAndPossible() {
		// The want flag is cleared only when a show starts, so a later call of either setter tries
		// again after a failed show.
		if (this.canPresentBackflipAdvertisement && this.wantPresentBackflipAdvertisement) if (presentInterstitialAdIfReady()) this.wantPresentBackflipAdvertisement = false;
	}

	/**
	 * Returns the alt ad's own show result, or true after handing the held BackflipAd to
	 * AdManager; returns false when no backflip ad is held.
	 */
	private boolean presentInterstitialAdIfReady() {
		AltInterstitialAd ad = getAltInterstitial();
		if (ad != null) return ad.show();

		if (this.backflipAd == null) return false;

		AdManager.show(AdType.Backflip, this.backflipAd);
		return true;
	}

	// The main activity starts once every pending task has finished and the minimum splash interval has passed.
	private void startMainActivityIfNeededAndPossible() {
		if (this.tasks.size() != 0) return;
		if (!this.canStartMainActivity) return;
		if (this.didStartMainActivity) return;

		startMainActivity();
	}

	/**
	 * Read-only view for subclasses; it reflects later changes to the task set.
	 */
	protected final Set activeTasks() {
		return Collections.unmodifiableSet(this.tasks);
	}

	/**
	 * With an alt ad present, only that ad is cancelled, and backflipAd is left as it is.
	 */
	protected void cancelLoadingBackflipAd() {
		AltInterstitialAd ad = getAltInterstitial();
		if (ad != null) {
			ad.cancel();
			return;
		}

		if (this.backflipAd != null) this.backflipAd.cancel();

		this.backflipAd = null;
	}

	protected View createContentView() {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// The layout fills the screen in both directions.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 0.0F);
		layout.setLayoutParams(layoutParams);
		return layout;
	}

	protected AccessLogServer getAccessLogServer() {
		return new DefaultAccessLogServer(getApplicationContext());
	}

	protected AltInterstitialAd getAltInterstitial() {
		return this.altInterstitial;
	}

	/**
	 * Timeout in ms shared by BackflipAdTimeoutTask and BackflipTimeoutTask.
	 */
	protected long getBackflipAdTimeout() {
		return 5000L;
	}

	protected ClientAttributes getBackflipClientAttributes() {
		ClientAttributes clientAttributes = new ClientAttributes(getInterstitialAdCommonClientAttributes());
		clientAttributes.adSlot = getConfiguration().backflipAdSlot;

		return clientAttributes;
	}

	protected Configuration getConfiguration() {
		return getDefaultConfiguration();
	}

	protected final Configuration getDefaultConfiguration() {
		if (this.defaultConfiguration == null) this.defaultConfiguration = new Configuration();
		return this.defaultConfiguration;
	}

	protected Handler getHandler() {
		if (this.handler == null) this.handler = new Handler();
		return this.handler;
	}

	protected int getInterstitialAdCloseButtonImageDrawableId() {
		return getConfiguration().closeButtonImageDrawableId;
	}

	protected ClientAttributes getInterstitialAdCommonClientAttributes() {
		ClientAttributes clientAttributes = new ClientAttributes();
		// The ad paths reach this method from onReceiveAdvertisementId, so the provider has
		// already reported an id.
		clientAttributes.advertisementId = AdvertisementIdProvider.getInstance().getAdvertisementId();
		clientAttributes.platform = "android";

		return clientAttributes;
	}

	protected ClientAttributes getMiddleflipClientAttributes() {
		ClientAttributes clientAttributes = new ClientAttributes(getInterstitialAdCommonClientAttributes());
		clientAttributes.adSlot = getConfiguration().middleflipAdSlot;

		return clientAttributes;
	}

	protected long getMinumumIntervalBeforePresentingBackflip() {
		return 1000L;
	}

	/**
	 * With the defaults, a ready ad can appear after 1 s, and with no ad the app moves on at 2 s;
	 * while an ad is loading, the start waits for its dismissal, failure or 5 s timeout.
	 */
	protected long getMinumumIntervalBeforeStartMainActivity() {
		return 2000L;
	}

	protected Drawable getSplashImageDrawable() {
		int drawableId = getSplashImageDrawableId();
		if (drawableId == 0) return null;

		return getResources().getDrawable(drawableId);
	}

	protected int getSplashImageDrawableId() {
		return getConfiguration().splashImageDrawableId;
	}

	/**
	 * Uses the configured class name with this activity as the package context.
	 */
	protected Intent intentToStartMainActivity() {
		Intent intent = new Intent();
		intent.setClassName(this, getConfiguration().activityClassName);
		return intent;
	}

	/**
	 * Override point for subclasses; by default it runs performStandardProcess.
	 */
	protected void main() {
		performStandardProcess();
	}

	protected AdRequest newBackflipAdRequest(ClientAttributes clientAttributes) {
		AdRequestContext context = new AdRequestContext(this);
		return AdRequest.create(AdType.Backflip, context, clientAttributes);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// rootView must exist before main runs, because showSplashImage sets its background.
		this.rootView = createContentView();
		setContentView(this.rootView);

		main();
	}

	/**
	 * Leaving the splash, by back or by the main activity's start, drops its pending timers and
	 * any ad still loading, so nothing starts the main activity afterwards.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		getHandler().removeCallbacksAndMessages(null);
		cancelLoadingBackflipAd();
	}

	/**
	 * Subclasses can wrap or delay callbacks.onReady; the default asks for presentation
	 * immediately.
	 */
	protected void onInterstitialAdReady(InterstitialCallbacks callbacks) {
		callbacks.onReady();
	}

	/**
	 * Example: with backflip off and middleflip on, setup and middleflip run and the backflip task
	 * is finished at once; with backflip on and a refused alt ad, the task also finishes here.
	 */
	protected void onReceiveAdvertisementId(String advertisementId) {
		if (getConfiguration().backflipEnabled || getConfiguration().middleflipEnabled) {
			setupInterstitialAd();
			if (getConfiguration().middleflipEnabled) setupMiddleflip();
		}
		if (!getConfiguration().backflipEnabled || !prepareInterstitialAdIfPossible()) onTaskFinish(TASK_BACKFLIP);
	}

	@Deprecated
	protected void onReceiveBackflipAdvertisement(BackflipAd ad) {
		onInterstitialAdReady();
	}

	protected void onStartMainActivity() {}

	/**
	 * Removing an absent task does nothing; each finish rechecks the start conditions, and
	 * didStartMainActivity stops a second start.
	 */
	public final void onTaskFinish(String task) {
		this.tasks.remove(task);
		startMainActivityIfNeededAndPossible();
	}

	protected final void onTaskStart(String task) {
		this.tasks.add(task);
	}

	protected void performAfterDelay(long msec, Runnable task) {
		getHandler().postDelayed(task, msec);
	}

	protected final void performStandardProcess() {
		// Installed before any ad can load, so the close button uses the configured image.
		setupInterstitialAdDrawables();
		showSplashImage();
		performAfterDelay(getMinumumIntervalBeforeStartMainActivity(), new StartMainActivityTask(this));
		// Added before retrieveAdvertisementId, whose callback may finish it; a finish that came
		// before this add would leave the task pending.
		onTaskStart(TASK_BACKFLIP);

		// Without backflip, canPresentBackflipAdvertisement stays false, so no ad is shown even if
		// one becomes ready.
		if (getConfiguration().backflipEnabled) performAfterDelay(getMinumumIntervalBeforePresentingBackflip(), new PresentBackflipTask(this));
		if (getConfiguration().accessLogEnabled) takeAccessLog();

		retrieveAdvertisementId();
	}

	protected void retrieveAdvertisementId() {
		AdvertisementIdProvider.getInstance().retrieve(this, new AdvertisementIdListener(this));
	}

	protected void retrieveBackflipAdvertisement() {
		retrieveBackflipAdvertisement(getBackflipClientAttributes());
	}

	protected void retrieveBackflipAdvertisement(AdRequest request) {
		// A null request ends the backflip task immediately rather than waiting for the timeout.
		if (request == null) {
			Log.w(TAG, "cannot request an advertisement");
			onTaskFinish(TASK_BACKFLIP);
			return;
		}

		BackflipAd backflipAd = new BackflipAd(this);
		backflipAd.setListener(new BackflipAdListener(this));

		// Posted before load so that the timeout covers the whole request.
		performAfterDelay(getBackflipAdTimeout(), new BackflipAdTimeoutTask(this, backflipAd));

		// Stored before load so that cancelLoadingBackflipAd can cancel a load still in progress.
		this.backflipAd = backflipAd;
		backflipAd.load(request);
	}

	protected void retrieveBackflipAdvertisement(ClientAttributes clientAttributes) {
		retrieveBackflipAdvertisement(newBackflipAdRequest(clientAttributes));
	}

	/**
	 * Must be set before the advertising id arrives to be used in place of BackflipAd.
	 */
	protected void setAltInterstitial(AltInterstitialAd interstitial) {
		this.altInterstitial = interstitial;
	}

	/**
	 * Paired with setWantPresentBackflipAdvertisement: the ad is shown by whichever of the two
	 * calls comes second.
	 */
	protected final void setCanPresentBackflipAdvertisement() {
		this.canPresentBackflipAdvertisement = true;
		presentBackflipAdvertisementIfNeededAndPossible();
	}

	protected final void setCanStartMainActivity() {
		this.canStartMainActivity = true;
		startMainActivityIfNeededAndPossible();
	}

	protected final void setWantPresentBackflipAdvertisement() {
		this.wantPresentBackflipAdvertisement = true;
		presentBackflipAdvertisementIfNeededAndPossible();
	}

	protected void setupInterstitialAd() {}

	protected void setupInterstitialAdDrawables() {
		int drawableId = getInterstitialAdCloseButtonImageDrawableId();
		Context context = getApplicationContext();

		AdDrawableSource drawableSource = new AdDrawableProvider(this, context, drawableId);

		BackflipAd.setDrawableSource(drawableSource);
	}

	protected void setupMiddleflip() {
		setupMiddleflip(getMiddleflipClientAttributes());
	}

	protected void setupMiddleflip(ClientAttributes clientAttributes) {
		AdRequest.prepare(clientAttributes);
	}

	protected final void showSplashImage() {
		Drawable drawable = getSplashImageDrawable();
		if (drawable != null) this.rootView.setBackgroundDrawable(drawable);
	}

	protected void startMainActivity() {
		// Drops any load still pending before the splash finishes.
		cancelLoadingBackflipAd();

		startActivity(intentToStartMainActivity());
		// Set before finish so that a timer or listener running later cannot start a second main
		// activity.
		this.didStartMainActivity = true;
		finish();
		// Zero for both animations suppresses the transition between the splash and the main
		// activity.
		overridePendingTransition(0, 0);
		onStartMainActivity();
	}

	protected void takeAccessLog() {
		// The access log registers no task, so it does not delay the main activity.
		getAccessLogServer().sendLog(new AccessLogListener(this));
	}
}
