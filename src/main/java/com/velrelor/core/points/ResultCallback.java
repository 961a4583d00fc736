/*
 * Receives the outcome of granting or purchasing an item.
 */
package com.velrelor.core.points;

public interface ResultCallback {
	void onResult(PointResult result);
}
