/*
 * Reports through one boolean query whether advertising is enabled.
 */
package com.ads.core;

public interface AdvertisementGate
{
	public boolean isAdvertisementEnabled();
}
