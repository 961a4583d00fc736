/*
 * Startup screen that prepares either in-app billing with the v1 point manager or the v2 point
 * manager before the main activity starts, and tracks each step with onTaskStart and onTaskFinish.
 * While the point manager is NotReady, an interstitial ad that becomes ready is held, and it is
 * shown or dismissed only when setup ends, through presentDeferredInterstitialAd called from the
 * callback classes. When an alternate package id is configured, it is used for ads, the home icon
 * and feature unlocks. On first launch, backflip is turned off in the ad configuration.
 */
package com.velrelor.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ads.core.ComponentRedirects;

import com.velrelor.shared.res.Strings;
import com.sdk.server.client.ClientAttributes;
import com.platform.sdk.billing.iab.BillingManager;
import com.sdk.ads.splash.InterstitialCallbacks;
import com.sdk.ads.splash.Configuration;
import com.platform.sdk.handler.ContentHandler;
import com.platform.sdk.handler.ExtraContentHandler;
import com.platform.sdk.handler.HandlerRegistry;
import com.platform.sdk.handler.StandardContentHandler;
import com.platform.sdk.handler.YouTubeHandler;
import com.platform.sdk.points.PeriodicKicker;
import com.platform.sdk.points.PointManager;
import com.platform.sdk.points.PointManagerV1;
import com.platform.sdk.startup.BaseStartupActivity;
import com.platform.sdk.startup.LegacyWidgetCeremony;
import com.platform.sdk.unlock.UnlockRequestOptions;

public class StartupActivity extends BaseStartupActivity {
	/**
	 * Task keys shared with the callback classes, which finish the tasks that the setup methods
	 * start.
	 */
	protected static final String TASK_BILLING_SETUP = "task.billing.setup";
	protected static final String TASK_PTS_SETUP = "task.pts.setup";

	/**
	 * Null until main runs; main sets Unused, the setup methods set NotReady, and the callbacks
	 * set Ready.
	 */
	PointManagerStatus pointManagerStatus;
	private Configuration configuration;
	/**
	 * Holds an ad that became ready while the point manager was not ready.
	 */
	private InterstitialCallbacks adWrapper;
	private YouTubeHandler youtubeHandler;

	public String getAltPackageId() {
		String altPackageId = getString(Strings.alt_package_id);
		// An empty resource string means there is no alternate package and is reported as null.
		return (TextUtils.isEmpty(altPackageId) ? null : altPackageId);
	}

	private SGApplication getSGApplication() {
		return (SGApplication) getApplication();
	}

	private boolean isFirstLaunch() {
		final SharedPreferences prefs = getSharedPreferences("AppStat", Context.MODE_PRIVATE);
		// True until onStartMainActivity writes didLaunch.
		return !prefs.getBoolean("didLaunch", false);
	}

	final void onPointManagerSetupError(String error) {
		new AlertDialog.Builder(StartupActivity.this).setMessage("Point Manager Error: " + error)
			.setCancelable(false).setPositiveButton(Strings.ok, new SetupDialogClickListener(StartupActivity.this)).show();
	}

	private void presentAd(InterstitialCallbacks adWrapper) {
		if (adWrapper != null) {
			if (!getSGApplication().isAdvertisementEnabled()) {
				// With ads disabled, the held ad is dismissed instead of shown.
				adWrapper.onDismissed();
			} else {
				adWrapper.onReady();
			}
		}
	}

	final void presentDeferredInterstitialAd() {
		presentAd(adWrapper);
		// Cleared so the same ad is not handled twice; when no ad is held, presentAd does nothing.
		adWrapper = null;
	}

	final void pullPurchases(final PointManager pointManager) {
		pointManager.pullPointsAndPurchases(new PointManagerPullCallback(StartupActivity.this));
	}

	@Override
	protected Configuration getConfiguration() {
		Configuration config;
		if (isFirstLaunch()) {
			// The first-launch copy is built once and cached, so repeated calls return the same
			// object.
			if (configuration != null) {
				config = configuration;
			} else {
				configuration = new Configuration(super.getConfiguration());
				configuration.backflipEnabled = false;
				config = configuration;
			}
		} else {
			config = super.getConfiguration();
		}
		return config;
	}

	@Override
	protected String getHomeIconAppId() {
		String packageId = getAltPackageId();
		if (packageId == null) {
			packageId = getDefaultHomeIconAppIdForCurrentApplication();
		}
		return packageId;
	}

	@Override
	protected ClientAttributes getInterstitialAdCommonClientAttributes() {
		ClientAttributes common = super.getInterstitialAdCommonClientAttributes();
		// get alt package id
		String altPackageId = getAltPackageId();
		if (!TextUtils.isEmpty(altPackageId)) {
			common = new ClientAttributes(common);
			common.packageId = altPackageId;
		}
		return common;
	}

	@Override
	protected Class getMainActivityClass() {
		return (getSGApplication().shouldUseSillyTopActivity() ? ComponentRedirects.resolveActivity(SillyTopActivity.class) : ComponentRedirects.resolveActivity(MainActivity.class));
	}

	@Override
	protected long getMinumumIntervalBeforeStartMainActivity() {
		// Waits 2000 ms with ads enabled and 1000 ms otherwise.
		return (getAdvertisementsEnabled() ? 2000 : 1000);
	}

	public ContentHandler getYouTubeHandler() {
		// When a handler is already registered under youtube, no new one is created and the cached
		// field is returned as it stands.
		if (HandlerRegistry.getInstance().find("youtube") == null) {
			synchronized (StartupActivity.this) {
				if (youtubeHandler == null) {
					youtubeHandler = new YouTubeHandler();
				}
			}
		}
		return youtubeHandler;
	}

	@Override
	protected void main() {
		super.main();
		// In-app billing takes precedence over point system v2 when both are supported.
		if (getSGApplication().shouldSupportInAppBilling()) {
			setupForIAP();
		} else if (getSGApplication().shouldSupportPointSystemV2()) {
			setupForPointv2();
		} else {
			pointManagerStatus = PointManagerStatus.Unused;
		}
	}

	@Override
	protected void onInterstitialAdReady(InterstitialCallbacks adWrapper) {
		if (pointManagerStatus == PointManagerStatus.NotReady) {
			// point manager is not ready, so snooze until it's ready
			this.adWrapper = adWrapper;
		} else {
			presentAd(adWrapper);
		}
	}

	@Override
	protected void onStartMainActivity() {
		super.onStartMainActivity();

		// mark the app as launched
		getSharedPreferences("AppStat", Context.MODE_PRIVATE).edit().putBoolean("didLaunch", true).commit();

		LegacyWidgetCeremony legacyWidgetCeremony = new LegacyWidgetCeremony(StartupActivity.this);
		// The result of perform is passed on to the post-launch task.
		boolean successful = legacyWidgetCeremony.perform();

		// download cumulative purchases
		if (getSGApplication().shouldSupportInAppBilling()) {
			PeriodicKicker kicker = getSGApplication().getPeriodicKickerForDownloadCumulatives();
			// When a kicker exists, it is scheduled and also kicked once right away.
			if (kicker != null) {
				kicker.schedule();
				kicker.kick();
			}
		}

		TaskRunner.getInstance().run(new PostLaunchTask(successful));

		// Content handlers are registered only once the main activity is starting.
		HandlerRegistry.getInstance().register(new StandardContentHandler());
		HandlerRegistry.getInstance().register(new ExtraContentHandler());
	}

	@Override
        protected UnlockRequestOptions setupFeaturesUnlockRequestOptions(UnlockRequestOptions options) {
		String packageId = getAltPackageId();
		return TextUtils.isEmpty(packageId) ? super.setupFeaturesUnlockRequestOptions(options) :
			super.setupFeaturesUnlockRequestOptions(options).withPackageId(packageId);
	}

	protected void setupForIAP() {
		// setup point manager
		pointManagerStatus = PointManagerStatus.NotReady;
		SGApplication app = getSGApplication();
		BillingManager billingManager = app.getBillingManager();
		// Billing setup runs only when not yet set up, and BillingSetupTask finishes its task.
		if (!billingManager.isSetup()) {
			onTaskStart(TASK_BILLING_SETUP);

			billingManager.setup(new BillingSetupTask(StartupActivity.this, billingManager));
		}

		final PointManagerV1 pointManager = (PointManagerV1) app.getPointManagerV1();
		String accountName = getSGApplication().getGoogleAccount();
		// The points task starts before setup so that the finish at the end of the callback chain
		// has a matching start.
		onTaskStart(TASK_PTS_SETUP);

		// The chain runs the uid callback, then pullPurchases, then PointManagerPullCallback, with
		// the error dialog on any failure.
		pointManager.setup(accountName, new PointManagerUidCallback(StartupActivity.this, pointManager, billingManager));
	}

	protected void setupForPointv2() {
		// setup point manager
		pointManagerStatus = PointManagerStatus.NotReady;
		SGApplication app = getSGApplication();
		onTaskStart(TASK_PTS_SETUP);
		// Both outcomes of onSetupFinished end in PointManagerSetupCallback.finishSetup, which
		// finishes this task.
		app.setupPointManagerV2(new PointManagerSetupCallback(StartupActivity.this, app));
	}

	@Override
	protected boolean shouldSupportSecretFeatures() {
		return true;
	}
}
