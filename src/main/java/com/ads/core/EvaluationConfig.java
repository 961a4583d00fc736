package com.ads.core;

import android.app.Activity;

import com.velrelor.app.res.R;

/**
 * The texts of the evaluation dialog. DISABLED stands for an app that turns the prompt off.
 */
public class EvaluationConfig
{
	public static final EvaluationConfig DISABLED = new EvaluationConfig(null,
		null, null, null);

	public final String message;
	public final String positiveButton;
	public final String negativeButton;
	public final String neutralButton;

	public EvaluationConfig(String message, String positiveButton,
		String negativeButton, String neutralButton)
	{
		this.message = message;
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
		this.neutralButton = neutralButton;
	}

	/**
	 * DISABLED when the setting "app_evaluation_enabled" is false, else the texts from the
	 * resources.
	 */
	public static EvaluationConfig load(Activity activity)
	{
		if(!Boolean.parseBoolean(AppSettings.getString(activity,
			"app_evaluation_enabled", "true")))
		{
			return DISABLED;
		}

		return new EvaluationConfig(activity.getString(R.string.evaluation_message),
			activity.getString(R.string.evaluation_rate),
			activity.getString(R.string.evaluation_never),
			activity.getString(R.string.evaluation_later));
	}
}
