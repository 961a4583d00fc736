package com.velrelor.core.points;

/**
 * An item bought with points: its id and its price in points.
 */
public final class PurchasableItem {
	public final String id;
	public final int price;

	public PurchasableItem(String id, int price) {
		this.id = id;
		this.price = price;
	}
}
