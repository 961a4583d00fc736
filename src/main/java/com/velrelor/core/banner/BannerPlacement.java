/*
 * Manages one banner view per parent ViewGroup for a fixed unit id, driven by lifecycle callbacks.
 * onAttach consults the optional condition, creates and inserts a view the first time a parent is
 * seen and remembers it in a map keyed by that parent. onPause and onStop act on the stored view
 * while keeping the entry. onDestroy removes the entry, clears the parent and calls the view's
 * b(), so repeated attaches to one parent reuse its view until it is destroyed.
 */
package com.velrelor.core.banner;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ads.mediation.banner.BannerCondition;
import com.ads.mediation.banner.BannerHandler;
import com.ads.mediation.banner.ConditionAware;

import java.util.WeakHashMap;

class BannerPlacement implements ConditionAware, BannerHandler {

    private BannerCondition condition;

    /**
     * Maps each parent group to the view created for it; onDestroy is the only place an entry is
     * removed explicitly.
     */
    private WeakHashMap viewsByGroup = new WeakHashMap();

    private String unitId;
    private BannerPlacement() {
    }

    public BannerPlacement(String unitId) {
        this.unitId = unitId;
    }

    private a.a.a_2 getBannerView(ViewGroup parent) {
        return (a.a.a_2) viewsByGroup.get(parent);
    }

    private boolean canShow() {
        if (this.condition == null)
            // Without a condition the banner is always allowed to show.
            return true;
        // The placement itself is passed to the condition's check.
        return this.condition.allows(this);
    }

    @Override
    public void onAttach(Activity activity, ViewGroup parent) {
        // When the condition refuses, nothing is created or resumed, even for a parent that
        // already has a view.
        if (!this.canShow())
            return;

        a.a.a_2 bannerView = this.getBannerView(parent);
        // First attach for this parent: create the view, give it the unit id and store it under
        // the parent.
        if (bannerView == null) {
            bannerView = new a.a.a_2(activity);
            bannerView.a(this.unitId);
            // Inserted as the first child, full width and content height.
            parent.addView(bannerView, 0, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            viewsByGroup.put(parent, bannerView);
        }
        // A repeat attach, on resume, restarts the ticker that pause or stop stopped.
        bannerView.a();
    }

    @Override
    public void setCondition(BannerCondition condition) {
        this.condition = condition;
    }

    @Override
    public void onDestroy(Activity activity, ViewGroup parent) {
        a.a.a_2 bannerView = (a.a.a_2) viewsByGroup
                .remove(parent);
        // A parent that was never attached, or was already destroyed, has no entry, so nothing
        // happens.
        if (bannerView != null) {
            // This clears every child of the parent, not only the banner inserted at index 0.
            parent.removeAllViews();
            bannerView.b();
        }
    }

    @Override
    public void onStop(Activity activity, ViewGroup parent) {
        // The entry stays, so the next attach for this parent reuses this view.
        a.a.a_2 bannerView = (a.a.a_2) viewsByGroup
                .get(parent);
        if (bannerView != null) {
            bannerView.c();
        }
    }

    @Override
    public void onPause(Activity activity, ViewGroup parent) {
        a.a.a_2 bannerView = (a.a.a_2) viewsByGroup
                .get(parent);
        if (bannerView != null) {
            bannerView.onPause();
        }
    }

}
