/*
 * Turns a content view into a dialog for BaseDialogFragment.
 */
package com.ads.core;

import android.app.Dialog;
import android.view.View;

public interface DialogBuilder
{
	Dialog buildDialog(View contentView);
}
