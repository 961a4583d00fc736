/*
 * Shows the prepared rating dialog when run, unless the controller's disabled preference has been
 * set by then.
 */
package com.ads.core;

import android.app.AlertDialog;

class ShowDialogTask implements Runnable
{
	final RatingPromptController owner;
	final AlertDialog dialog;

	ShowDialogTask(RatingPromptController owner, AlertDialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void run()
	{
		if(!owner.isDisabled())
		{
			dialog.show();
		}
	}
}
