package com.ads.core;

import android.content.DialogInterface;

/**
 * Never: turns the prompt off.
 */
class EvaluationNegativeListener implements DialogInterface.OnClickListener
{
	final RatingPromptController owner;

	EvaluationNegativeListener(RatingPromptController owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		owner.setDisabled(true);
		owner.activityProvider.onPromptFinished();
	}
}
