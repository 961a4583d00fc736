package com.velrelor.core;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.ads.core.AppConfig;
import com.ads.core.AppUrlBuilder;
import com.sdk.util.DeviceUtils;
import com.velrelor.app.res.R;
import com.velrelor.core.points.PurchasableItem;

/**
 * Settings: the collection page, sharing for points, hiding the ads with points, video ads, the
 * offer wall and the ad-free app.
 */
public class SettingActivity extends PreferenceActivity {
    /** Delay before the next poll while a refresh sees the points unchanged. */
    int delayForUnchangedPoints = 3000;
    /** Run when the share page returns (request code 3). */
    Runnable runnableOnFinishingShareActivity;
    AltPullNotifier pullNotifier;
    private ProgressDialog refreshProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        findPreference("collection").setOnPreferenceClickListener(new OpenCollectionUriListener(this));
        findPreference("share").setOnPreferenceClickListener(new ShareListener(this));
        findPreference("hide_ads").setOnPreferenceClickListener(new ShowAdsMenuListener(this));
        findPreference("video_ad").setOnPreferenceClickListener(new WatchVideoAdListener(this));
        findPreference("offer_wall").setOnPreferenceClickListener(new OfferWallListener(this));
        findPreference("adless_app").setOnPreferenceClickListener(new AdlessLaunchListener(this));
        pullNotifier = new AltPullNotifier(this, "settings");
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCurrentPoints();
        // The purchase results use up the notifier's count; at zero its notice shows.
        pullNotifier.showIfNeeded(this);
    }

    SGApplication getSGApplication() {
        return (SGApplication) getApplication();
    }

    AppUrlBuilder getAppUrlBuilder() {
        Bundle settings = DeviceUtils.getMetadata(this);
        AppConfig config = new AppConfig();
        config.host = settings.getString("app_host");
        config.appCode = settings.getString("app_code");
        config.pageId = settings.getString("page_id");
        return new AppUrlBuilder(this, config);
    }

    UriCollection getUriCollection() {
        return new UriCollection(getAppUrlBuilder().getMoreLinkUri());
    }

    void share() {
        getSGApplication().getPointManagerWrapper()
                .share(this, getAppUrlBuilder().buildPathUri("/page/share/@appcode@"), new ShareDialogCallback(this))
                .setOnDismissListener(new PointsDismissListener(this));
    }

    /** Offers the ad-removal item for its price in points. */
    void showHideAdvertisementsMenu() {
        final SGApplication app = getSGApplication();
        final PurchasableItem item = app.getItemManagerWrapper().getItem(SGApplication.AD_REMOVAL_ITEM);
        new AlertDialog.Builder(this)
                .setMessage(getResources().getQuantityString(R.plurals.hide_ads_for_points, item.price, item.price))
                .setPositiveButton(R.string.hide_ads, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        app.getPointManagerWrapper().purchase(item,
                                new PurchaseResultHandler(SettingActivity.this, item, pullNotifier));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    void showRefreshPointsProgressDialog() {
        refreshProgress = ProgressDialog.show(this, null, getString(R.string.pts_refreshing), true);
    }

    void hideRefreshPointsProgressDialog() {
        if (refreshProgress != null) {
            refreshProgress.dismiss();
            refreshProgress = null;
        }
    }

    void updateCurrentPoints() {
        int points = (int) getSGApplication().getPointManagerWrapper().getPoints();
        findPreference("points").setSummary(getResources().getQuantityString(R.plurals.pts_current_pts, points, points));
    }

    /** Opens the page where points are bought. */
    void launchPurchaseActivity() {
        startActivity(WebViewActivity.newIntent(this, getAppUrlBuilder().buildPathUri("/page/purchase/@appcode@")));
    }

    /** Shows the message; closing it runs then, when given. */
    void showNotice(String message, final Runnable then) {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(R.string.ok, null).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (then != null) {
                    then.run();
                }
            }
        });
        dialog.show();
    }

    void onAdvertisementsAlreadyDisabled() {
        getSGApplication().flushAdvertisementEnabled();
        showNotice(getString(R.string.advertisements_already_disabled), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && runnableOnFinishingShareActivity != null) {
            Runnable task = runnableOnFinishingShareActivity;
            runnableOnFinishingShareActivity = null;
            task.run();
        } else if (requestCode == 2) {
            SGApplication app = getSGApplication();
            app.getPointManagerWrapper().refresh(
                    new PointRefreshCallback(this, app.getPointManagerWrapper().getPoints(), app));
        }
    }
}
