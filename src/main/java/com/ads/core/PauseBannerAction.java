/*
 * Forwards a pause event to one listener, using the activity and group captured at construction.
 * apply casts its item to BannerLifecycle and returns null.
 */
package com.ads.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.ads.banner.BannerLifecycle;

class PauseBannerAction implements ActionCallback
{
	final BannerAdDispatcher owner;
	final Activity activity;
	final ViewGroup group;

	PauseBannerAction(BannerAdDispatcher owner,
		Activity activity, ViewGroup group)
	{
		this.owner = owner;
		this.activity = activity;
		this.group = group;
	}

	@Override
	public Object apply(Object item)
	{
		return pause((BannerLifecycle) item);
	}

	public Void pause(BannerLifecycle listener)
	{
		listener.onPause(activity, group);

		return null;
	}
}
