package com.velrelor.core.points;

import android.app.Activity;

import com.ads.rewarded.RewardedVideo;
import com.sdk.util.DeviceUtils;

/**
 * The rewarded video ad and the placements that announce earned points.
 */
final class PointsAds {
	private PointsAds() {
	}

	/** Placements are keyed by the number of points they announce. */
	static int resolveKey(int amount) {
		return amount;
	}

	/** Shows a rewarded video paying the "video_reward" setting's points. */
	static void showRewardedAd(Activity activity, AdCallback callback) {
		int reward = DeviceUtils.getMetadata(activity).getInt("video_reward");
		RewardedVideo.show(activity, reward, callback);
	}
}
