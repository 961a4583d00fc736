/*
 * Keeps the balance as an int and the owned ids as a string set in the private "points"
 * preferences; prices and the share reward come from DeviceUtils metadata. A purchase checks
 * ownership first, then affordability, and only then deducts the price and records the item, while
 * a grant skips the price. share() builds an offer whose completion adds the reward at most once.
 * refresh() drives a Refresh object on the main looper that polls a fixed number of times, or
 * hands an error to the delegate and restarts when told it wasn't resolved.
 */
package com.velrelor.core.feature.rewards.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lib.base.ads.points.placement.PlacementService;
import com.sdk.util.DeviceUtils;
import com.velrelor.app.res.R;
import com.velrelor.core.PointRefreshDelegate;
import com.velrelor.core.SyncErrorHandler;
import com.velrelor.core.points.PointResult;
import com.velrelor.core.points.PointsObserver;
import com.velrelor.core.points.PurchasableItem;
import com.velrelor.core.points.ResultCallback;
import com.velrelor.core.points.ShareDialogListener;
import com.velrelor.core.points.ShareOffer;

import java.util.HashSet;
import java.util.Set;

/**
 * The points balance and the owned items, kept in the app's preferences. Items are priced by the
 * "item_price.<id>" settings, and one with no price (-1) can't be afforded; earning points tells
 * the observer.
 */
public class PointManager {
    /** Polls of one refresh; between them the delegate's delay. */
    static final int REFRESH_POLLS = 3;

    private final Context context;
    private final SharedPreferences store;
    private final PlacementService placementService = new PlacementService();
    private PointsObserver observer;

    public PointManager(Context context) {
        this.context = context;
        store = context.getSharedPreferences("points", Context.MODE_PRIVATE);
    }

    public void setObserver(PointsObserver observer) {
        this.observer = observer;
    }

    public long getPoints() {
        // The balance is stored as an int though returned as a long, so the writers cast it back
        // to int.
        return store.getInt("balance", 0);
    }

    public void addPoints(int amount) {
        // apply() updates the in-memory values at once and writes to disk later, so an immediate
        // getPoints already sees the new sum. A negative amount lowers the balance.
        store.edit().putInt("balance", (int) getPoints() + amount).apply();
        if (observer != null) {
            observer.onPointsAdded(amount);
        }
    }

    public boolean canAfford(PurchasableItem item) {
        // A price of -1 is rejected. For example, a price of 50 needs a balance of at least 50,
        // and a price of 0 is affordable with any balance that isn't negative.
        return item.price >= 0 && getPoints() >= item.price;
    }

    public boolean isOwned(String id) {
        // When nothing is owned yet, the empty default set makes every id unowned.
        return store.getStringSet("owned", new HashSet<String>()).contains(id);
    }

    public PurchasableItem getItem(String id) {
        return new PurchasableItem(id, DeviceUtils.getMetadata(context).getInt("item_price." + id, -1));
    }

    private void own(String id) {
        // The set is copied before adding because the set returned by getStringSet must not be
        // modified; editing it in place is not reliably saved.
        Set<String> owned = new HashSet<String>(store.getStringSet("owned", new HashSet<String>()));
        owned.add(id);
        store.edit().putStringSet("owned", owned).apply();
    }

    /** Gives the item for free. */
    public void grantItem(PurchasableItem item, ResultCallback callback) {
        // Ownership is the only check: granting an already owned item changes nothing and reports
        // ALREADY_OWNED. Neither result carries a message.
        int code = PointResult.ALREADY_OWNED;
        if (!isOwned(item.id)) {
            own(item.id);
            code = PointResult.SUCCESS;
        }
        callback.onResult(new PointResult(code, null));
    }

    /** Buys the item with points: an owned item is already owned, too few points a shortage. */
    public void purchase(PurchasableItem item, ResultCallback callback) {
        int code = PointResult.SUCCESS;
        if (isOwned(item.id)) {
            code = PointResult.ALREADY_OWNED;
        } else if (!canAfford(item)) {
            code = PointResult.POINT_SHORTAGE;
        } else {
            // For example, a balance of 120 and a price of 50 leave 70. canAfford has already
            // ruled out negative prices and balances below the price.
            store.edit().putInt("balance", (int) getPoints() - item.price).apply();
            own(item.id);
        }
        callback.onResult(new PointResult(code, null));
    }

    public PlacementService getPlacementService() {
        return placementService;
    }

    /**
     * Shows the share offer's dialog and hands it with the offer to the listener. Completing the
     * offer as shared earns the "share_reward" setting's points once.
     */
    public Dialog share(Activity activity, final Uri uri, ShareDialogListener listener) {
        final int reward = DeviceUtils.getMetadata(context).getInt("share_reward");
        ShareOffer offer = new ShareOffer() {
            // A flag per offer, so repeated complete(true, …) calls pay the reward only once; a
            // false call leaves it unset.
            boolean completed;

            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public void complete(boolean shared, Runnable then) {
                if (shared && !completed) {
                    completed = true;
                    addPoints(reward);
                }
                // then runs on every call, whether a reward was paid or not.
                then.run();
            }
        };
        // The OK button has no listener, so it only dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.pts_share_offer, reward))
                .setPositiveButton(R.string.ok, null).create();
        dialog.show();
        listener.onShareDialogShown(dialog, offer);
        return dialog;
    }

    /**
     * Syncs the points with the points server a few times, waiting the delegate's delay between
     * polls. A failed sync ends the progress and shows the error, whose handler may retry.
     */
    public void refresh(PointRefreshDelegate delegate) {
        new Refresh(delegate).start();
    }

    /**
     * One refresh session. run() is posted to the main looper and reposts itself until
     * REFRESH_POLLS successful polls, and onResolved answers the delegate's error dialog.
     */
    final class Refresh implements Runnable, SyncErrorHandler {
        final PointRefreshDelegate delegate;
        final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * The balance is captured when the Refresh is built, and a retry through start() keeps
         * this baseline. Points earned during any attempt therefore count as a change.
         */
        final long startPoints = getPoints();
        Object progress;
        int polls;
        int retries;

        Refresh(PointRefreshDelegate delegate) {
            this.delegate = delegate;
        }

        void start() {
            // polls is reset for each attempt but retries is kept, so the delegate sees the count
            // grow with every unresolved error.
            polls = 0;
            progress = delegate.showRefreshProgress();
            handler.post(this);
        }

        @Override
        public void run() {
            Activity activity = delegate.getActivity();
            // Success is decided only by whether a network is available.
            PointResult result = DeviceUtils.isNetworkAvailable(activity)
                    ? new PointResult(PointResult.SUCCESS, null)
                    : new PointResult(PointResult.SYNC_FAILED, activity.getString(R.string.pts_sync_failed));
            if (!result.isSuccess()) {
                delegate.onProgressDismissed(progress);
                delegate.showSyncError(result, retries, this);
            } else if (++polls < REFRESH_POLLS) {
                handler.postDelayed(this, delegate.getRetryDelay(result));
            } else {
                delegate.onProgressDismissed(progress);
                // Reports whether the balance now differs from the value captured at construction.
                delegate.onRefreshFinished(getPoints() != startPoints);
            }
        }

        @Override
        public void onResolved(boolean resolved) {
            if (resolved) {
                // A resolved error finishes with true without rechecking the balance; run() has
                // already dismissed the progress.
                delegate.onRefreshFinished(true);
            } else {
                retries++;
                // start() shows a new progress and posts run() again from zero polls.
                start();
            }
        }
    }
}
