/*
 * Notified with the number of points just added to the balance.
 */
package com.velrelor.core.points;

public interface PointsObserver {
	void onPointsAdded(int amount);
}
