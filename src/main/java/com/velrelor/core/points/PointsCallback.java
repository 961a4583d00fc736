/*
 * Placement callback that ignores the placement and, on any result, shows a points toast for the
 * stored key through the listener's display.
 */
package com.velrelor.core.points;

import com.lib.base.ads.points.placement.Placement;
import com.lib.base.ads.points.placement.PlacementCallback;

class PointsCallback implements PlacementCallback{
	final PointsListener parent;
	final int points;
	
	PointsCallback(PointsListener parent, int key) {
		this.parent = parent;
		this.points = key;
	}
	
	@Override
	public void onResult(Placement what) {
		parent.parent.showPointsToast(points);
	}
}
