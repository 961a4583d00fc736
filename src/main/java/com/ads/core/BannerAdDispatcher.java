/*
 * Fans banner lifecycle events out to registered BannerLifecycle listeners. Create, resume, pause
 * and destroy each wrap their arguments in an action object, which is applied to every listener
 * whose container id equals the event's view group id. Ad errors go to every registered listener
 * that also implements BannerAdErrorListener, whatever its container.
 */
package com.ads.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.ads.banner.BannerAdError;
import com.ads.banner.BannerAdErrorListener;
import com.ads.banner.BannerLifecycle;
import com.ads.mediation.banner.BannerHandler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BannerAdDispatcher implements BannerAdErrorListener, BannerHandler
{
	/**
	 * Maps each listener to its Registration and is keyed by the listener, so registering the same
	 * listener again replaces its container id instead of adding a second entry.
	 */
	private Map listeners = new HashMap();
	
	private void dispatchToCallbacks(ViewGroup viewGroup,
		ActionCallback actionCallback)
	{
		// A null group counts as id 0 and so reaches listeners registered with container id 0.
		int containerId = viewGroup == null ? 0 : viewGroup.getId();
		
		for(Registration registration : (Collection<Registration>)
			listeners.values())
		{
			if(registration.containerId == containerId)
			{
				actionCallback.apply(registration.listener);
			}
		}
	}
	
	@Override
	public void onCreate(final Activity activity,
		final ViewGroup viewGroup)
	{
		dispatchToCallbacks(viewGroup, new CreateBannerAction(this,
			activity, viewGroup));
	}

	@Override
	public void onAdError(BannerAdError adError)
	{
		for(BannerLifecycle listener : (Set<BannerLifecycle>) listeners.keySet())
		{
			if(listener instanceof BannerAdErrorListener)
			{
				BannerAdErrorListener receiver = (BannerAdErrorListener) listener;
				receiver.onAdError(adError);
			}
		}
	}
	
	public void registerListener(BannerLifecycle listener, int containerId)
	{
		listeners.put(listener, new Registration(listener, containerId));
	}

	@Override
	public void onResume(final Activity activity,
		final ViewGroup viewGroup)
	{
		dispatchToCallbacks(viewGroup, new ResumeBannerAction(this,
			activity, viewGroup));
	}

	@Override
	public void onPause(final Activity activity,
		final ViewGroup viewGroup)
	{
		dispatchToCallbacks(viewGroup, new PauseBannerAction(this,
			activity, viewGroup));
	}

	@Override
	public void onDestroy(final Activity activity,
		final ViewGroup viewGroup)
	{
		dispatchToCallbacks(viewGroup, new DestroyBannerAction(this,
			activity, viewGroup));
	}
}
