/*
 * Plain holder of the settings BannerAdFactory reads to choose a banner.
 */
package com.ads.core;

public class AdConfig
{
	public String appId;
	public int containerId;
	public String fallbackKey;
	public String adSpace;
}
