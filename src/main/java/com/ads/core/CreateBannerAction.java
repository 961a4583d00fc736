/*
 * Forwards a create event to one listener, using the activity and view group captured when
 * BannerAdDispatcher built it. apply casts its item to BannerLifecycle and returns null.
 */
package com.ads.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.ads.banner.BannerLifecycle;

class CreateBannerAction implements ActionCallback
{
	final BannerAdDispatcher owner;
	final Activity activity;
	final ViewGroup group;

	CreateBannerAction(BannerAdDispatcher owner,
		Activity activity,
		ViewGroup group)
	{
		this.owner = owner;
		this.activity = activity;
		this.group = group;
	}

	@Override
	public Object apply(Object item)
	{
		return create((BannerLifecycle) item);
	}

	public Void create(BannerLifecycle listener)
	{
		listener.onCreate(activity, group);

		return null;
	}
}
