/*
 * Forwards a resume event to one listener, using the activity and group captured at construction.
 * apply casts its item to BannerLifecycle and returns null.
 */
package com.ads.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.ads.banner.BannerLifecycle;

class ResumeBannerAction implements ActionCallback
{
	final BannerAdDispatcher owner;
	final Activity activity;
	final ViewGroup group;

	ResumeBannerAction(BannerAdDispatcher owner,
		Activity activity,	ViewGroup group)
	{
		this.owner = owner;
		this.activity = activity;
		this.group = group;
	}

	@Override
	public Object apply(Object item)
	{
		return resume((BannerLifecycle) item);
	}

	public Void resume(BannerLifecycle listener)
	{
		listener.onResume(activity, group);

		return null;
	}
}
