package com.ads.core;

import com.ads.banner.BannerLifecycle;

/**
 * Pairs a banner listener with the container id its events are filtered by.
 */
class Registration
{
	BannerLifecycle listener;
	int containerId;

	Registration(BannerLifecycle viewController,
		int adViewContainerId)
	{
		this.listener = viewController;
		this.containerId = adViewContainerId;
	}
}
