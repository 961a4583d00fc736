/*
 * Reacts to added points by mapping the amount to a placement key with PointsAds.resolveKey and
 * requesting that placement. The PointsCallback passed along toasts the key's count once the
 * placement responds.
 */
package com.velrelor.core.points;

import com.lib.base.ads.points.placement.PlacementCallback;
import com.lib.base.ads.points.placement.PlacementService;

import com.velrelor.core.feature.rewards.manager.PointManager;

class PointsListener implements PointsObserver {
	final PointsDisplay parent;
	
	PointsListener(PointsDisplay parent) {
		this.parent = parent;
	}

	@Override
	public void onPointsAdded(int amount) {
		final PointManager pointsManager  = parent.host.getPointManagerWrapper();
		PlacementService placements = pointsManager.getPlacementService();
		int key = PointsAds.resolveKey(amount);
		PlacementCallback callback = new PointsCallback(this, key);
		placements.request(
			key,
			callback
		);
	}
}
