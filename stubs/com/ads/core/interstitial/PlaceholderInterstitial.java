// Stand-in for an interstitial ad network's ad: loads a placeholder on the main looper and shows it as a plain dialog.
package com.ads.core.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

abstract class PlaceholderInterstitial implements InterstitialSource
{
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final String label;
	private boolean loaded;
	private AlertDialog dialog;

	PlaceholderInterstitial(String label)
	{
		this.label = label;
	}

	/** False when the network refuses this request. */
	abstract boolean accepts();

	@Override
	public boolean load(Activity activity, final LoadListener listener)
	{
		if(!accepts())
		{
			return false;
		}
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				loaded = true;
				listener.onLoaded(PlaceholderInterstitial.this);
			}
		});
		return true;
	}

	@Override
	public boolean show(Activity activity, final ShowListener listener)
	{
		if(!loaded)
		{
			return false;
		}
		loaded = false;
		dialog = new AlertDialog.Builder(activity).setMessage("Ad: " + label)
			.setPositiveButton("Close", null).create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface d)
			{
				listener.onDismissed();
			}
		});
		dialog.show();
		return true;
	}

	@Override
	public void release()
	{
		handler.removeCallbacksAndMessages(null);
		loaded = false;
		if(dialog != null)
		{
			dialog.dismiss();
		}
	}
}
