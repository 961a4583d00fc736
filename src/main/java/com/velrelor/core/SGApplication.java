package com.velrelor.core;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.ValueCallback;

import com.ads.core.AdvertisementGate;
import com.ads.core.ComponentRegistry;
import com.ads.offerwall.OfferWall;
import com.platform.sdk.billing.iab.BillingManager;
import com.platform.sdk.points.PeriodicKicker;
import com.platform.sdk.points.PointManagerV1;
import com.platform.sdk.points.PullCallback;
import com.platform.sdk.points.PullResult;
import com.sdk.util.DeviceUtils;
import com.velrelor.app.res.R;
import com.velrelor.core.feature.rewards.manager.PointManager;
import com.velrelor.core.points.PointsDisplay;
import com.velrelor.core.banner.BannerManager;

/**
 * The application: feature switches from the manifest's meta-data, the ad state, and the managers
 * that the startup and the settings share.
 */
public class SGApplication extends Application implements AdvertisementGate, PointsHost {
    /** The item whose ownership turns the ads off. */
    static final String AD_REMOVAL_ITEM = "noads";

    static final String TAG = "SGApplication";

    static final int ERROR_NO_APP_KEY = 1;

    private BillingManager billingManager;
    private PointManagerV1 pointManagerV1;
    private PeriodicKicker cumulativesKicker;
    private PointManager pointManager;
    private boolean advertisementEnabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // No patterns: only activities in the app's own package resolve.
            ComponentRegistry.getInstance().init(this, null);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "unable to read the declared components", e);
        }
        TaskRunner.getInstance().setContext(this);
        pointManager = new PointManager(this);
        pointManager.setObserver(PointsDisplay.init(this).getListener());
        flushAdvertisementEnabled();
        if (isAdvertisementEnabled() && !BannerManager.getInstance().isShown()) {
            BannerManager.getInstance().showBannerFor(this);
        }
    }

    boolean getSwitch(String name) {
        return DeviceUtils.getMetadata(this).getBoolean(name, false);
    }

    public boolean shouldUseSillyTopActivity() {
        return getSwitch("use_silly_top_activity");
    }

    public boolean shouldSupportInAppBilling() {
        return getSwitch("support_in_app_billing");
    }

    public boolean shouldSupportPointSystemV2() {
        return getSwitch("support_point_system_v2");
    }

    /** The first Google account on the device, or null when there is none. */
    public String getGoogleAccount() {
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        return accounts.length > 0 ? accounts[0].name : null;
    }

    @Override
    public boolean isAdvertisementEnabled() {
        return advertisementEnabled;
    }

    public BillingManager getBillingManager() {
        if (billingManager == null) {
            billingManager = new BillingManager();
        }
        return billingManager;
    }

    public com.platform.sdk.points.PointManager getPointManagerV1() {
        if (pointManagerV1 == null) {
            pointManagerV1 = new PointManagerV1(this);
        }
        return pointManagerV1;
    }

    /** Pulls the points and cumulative purchases every six hours once scheduled. */
    public PeriodicKicker getPeriodicKickerForDownloadCumulatives() {
        if (cumulativesKicker == null) {
            cumulativesKicker = new PeriodicKicker(new Runnable() {
                @Override
                public void run() {
                    getPointManagerV1().pullPointsAndPurchases(new PullCallback() {
                        @Override
                        public void onPullComplete(PullResult result) {
                            if (!result.isSuccess()) {
                                Log.w(TAG, "unable to download cumulatives: " + result.getErrorMessage());
                            }
                        }
                    });
                }
            }, 6 * 60 * 60 * 1000L);
        }
        return cumulativesKicker;
    }

    /** Starts the points v2 setup; the listener hears its outcome. */
    public void setupPointManagerV2(final PointManagerSetupListener listener) {
        final String appKey = DeviceUtils.getMetadata(this).getString("points_app_key");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Without an app key the points server can't be reached.
                boolean ready = appKey != null && appKey.length() > 0;
                listener.onSetupFinished(ready, ready ? 0 : ERROR_NO_APP_KEY);
            }
        });
    }

    /** Opens the store page of the ad-free app named by the "adless_package" setting. */
    public void openUriForAdlessApplication(Activity activity) {
        String packageName = DeviceUtils.getMetadata(this).getString("adless_package");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    /** Shows the offer wall; the points that its offers pay are added. */
    public void presentTapjoyOfferWall(Activity activity) {
        OfferWall.show(activity, DeviceUtils.getMetadata(this).getInt("offer_wall_points"), new OfferWall.Listener() {
            @Override
            public void onClosed(int earned) {
                if (earned > 0) {
                    pointManager.addPoints(earned);
                }
            }
        });
    }

    @Override
    public PointManager getPointManagerWrapper() {
        return pointManager;
    }

    public PointManager getItemManagerWrapper() {
        return pointManager;
    }

    public AlertDialog.Builder newAlertDialogBuilderForSynchronizationError(Activity activity, String message, final Runnable retry) {
        return new AlertDialog.Builder(activity).setTitle(R.string.pts_sync_error_title).setMessage(message)
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        retry.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
    }

    /** Asks whether to get more points; the answer is true for yes, false for no. */
    public AlertDialog.Builder newAlertDialogBuilderForPointShortage(Activity activity, String message, final ValueCallback<Boolean> answer) {
        return new AlertDialog.Builder(activity)
                .setMessage(message != null ? message : getString(R.string.pts_shortage))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer.onReceiveValue(true);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer.onReceiveValue(false);
                    }
                });
    }

    /** Re-reads the ad state: the ads are off once the ad-removal item is owned. */
    public void flushAdvertisementEnabled() {
        advertisementEnabled = !pointManager.isOwned(AD_REMOVAL_ITEM);
    }
}
