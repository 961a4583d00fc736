/*
 * Handles PromoAd callbacks for one Middleflip request made by RatingPromptController. A received
 * ad marks the request ready, with a task able to show it. Dismissal or leaving the app tells the
 * prompt host it is finished. A failure clears the controller's pending ad only if that is still
 * this request, so a newer request is kept.
 */
package com.ads.core;

import android.util.Log;

import com.ads.promo.PromoAd;
import com.ads.promo.PromoAdError;
import com.ads.promo.PromoAdListener;

class MiddleflipListener implements PromoAdListener
{
	final RatingPromptController owner;
	final PendingAd request;

	MiddleflipListener(RatingPromptController owner, PendingAd request)
	{
		this.owner = owner;
		this.request = request;
	}

	@Override
	public void onDismissScreen(PromoAd ad)
	{
		owner.activityProvider.onPromptFinished();
	}

	@Override
	public void onFailedToReceiveAd(PromoAd ad, PromoAdError error)
	{
		if(owner.pendingAd == request)
		{
			owner.pendingAd = null;
		}

		Log.d("Middleflip", "unable to retrieve: " + error.getDescription());
	}

	@Override
	public void onLeaveApplication(PromoAd ad)
	{
		owner.activityProvider.onPromptFinished();
	}

	@Override
	public void onPresentScreen(PromoAd ad)
	{
	}

	@Override
	public void onReceiveAd(PromoAd ad)
	{
		request.setReady(new MiddleflipShowTask(this, ad));
	}
}
