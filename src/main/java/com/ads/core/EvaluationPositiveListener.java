package com.ads.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Rate: opens the app's store page and turns the prompt off.
 */
class EvaluationPositiveListener implements DialogInterface.OnClickListener
{
	final RatingPromptController owner;

	EvaluationPositiveListener(RatingPromptController owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		Activity activity = owner.getActivity();

		try
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
		}
		catch(ActivityNotFoundException ex)
		{
			Log.w("AppEvaluation", "no store app", ex);
		}

		owner.setDisabled(true);
		owner.activityProvider.onPromptFinished();
	}
}
