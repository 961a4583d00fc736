package com.velrelor.core.points;

import android.app.Activity;

import com.ads.rewarded.RewardedVideo;

/**
 * Hears the rewarded video: a reward adds its points and ends the activity with RESULT_OK; when
 * no video is left, the exhausted dialog is shown.
 */
class AdCallback implements RewardedVideo.Listener {
	final PointsDisplay display;
	final Activity activity;

	AdCallback(PointsDisplay display, Activity activity) {
		this.display = display;
		this.activity = activity;
	}

	@Override
	public void onRewarded(int amount) {
		display.host.getPointManagerWrapper().addPoints(amount);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onUnavailable() {
		display.showExhaustedDialog(activity);
	}
}
