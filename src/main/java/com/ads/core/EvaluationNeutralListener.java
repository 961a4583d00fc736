package com.ads.core;

import android.content.DialogInterface;

/**
 * Later: the prompt may come again.
 */
class EvaluationNeutralListener implements DialogInterface.OnClickListener
{
	final RatingPromptController owner;

	EvaluationNeutralListener(RatingPromptController owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		owner.activityProvider.onPromptFinished();
	}
}
