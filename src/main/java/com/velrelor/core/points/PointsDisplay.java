/*
 * Holds one static PointsDisplay that shows points feedback for a PointsHost. init replaces the
 * instance and creates its PointsListener, and getInstance returns null until init runs.
 * showPointsToast builds added and current point phrases from plural resources and shows a short
 * toast. showAd starts a rewarded ad, and showExhaustedDialog shows a dismissable message.
 */
package com.velrelor.core.points;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.widget.Toast;

import com.velrelor.app.res.R;
import com.velrelor.core.PointsHost;

public class PointsDisplay {
	private static PointsDisplay instance;
	
	private PointsObserver listener;
	
	PointsHost host;
	
	private PointsDisplay(PointsHost host) {
		listener = new PointsListener(this);
		this.host = host;
	}

	public static PointsDisplay getInstance() {
		return instance;
	}
	
	public static PointsDisplay init(PointsHost host) {
		instance = new PointsDisplay(host);
		return PointsDisplay.getInstance();
	}
	
	void showPointsToast(int points) {
		Resources res = host.getResources();
		
		String pointsAdded = res.getQuantityString(
			R.plurals.pts_points_added, points, points
		);
		
		long currentPoints = host.getPointManagerWrapper().getPoints();
		// The long is clamped into int range only to pick the plural form; 5,000,000,000 selects
		// with Integer.MAX_VALUE while the full long is still formatted.
		int quantity = (int)Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, currentPoints));
		String currentPointsText = res.getQuantityString(
			R.plurals.pts_current_pts, 
			quantity, currentPoints
		);
		String toastText = String.format(
			res.getString(
				R.string.pts_point_added_with_current_pts_fmt
			), 
			pointsAdded, currentPointsText
		);
		
		Toast.makeText(host.getApplicationContext(), toastText, Toast.LENGTH_SHORT).show();
	}
	
	public void showAd(final Activity context) {
		PointsAds.showRewardedAd(context, new AdCallback(this, context));
	}
	
	public void showExhaustedDialog(Activity context) {
		AlertDialog dialog = new AlertDialog.Builder(context) 
			.setMessage(R.string.pts_ad_exhaused)
			.setCancelable(true) 
			.setPositiveButton(R.string.ok, null)
			.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();  
	}

	public PointsObserver getListener() {
		return listener;
	}
}
