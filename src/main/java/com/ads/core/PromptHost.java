package com.ads.core;

import android.app.Activity;

/**
 * Handed to RatingPromptController by its caller: the activity that shows the prompt, and the
 * call that tells the caller the prompt has ended.
 */
public interface PromptHost
{
	public Activity getActivity();

	public void onPromptFinished();
}
