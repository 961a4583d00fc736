/*
 * Lets a subclass supply one view, shown either inside a dialog from its DialogBuilder or through
 * the standard DialogFragment path. With a builder and dialog mode, the view goes to the builder
 * and onCreateView returns null. Otherwise createView's result comes from onCreateView and the
 * default dialog, if any, is used.
 */
package com.ads.core;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseDialogFragment extends DialogFragment
{
	private boolean usesCustomView;

	protected abstract DialogBuilder getDialogBuilder();
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		Dialog dialog;

		// usesCustomView is set only in onCreateView. Before that it is false, and the builder
		// path is taken when there is a builder.
		if(usesCustomView || getDialogBuilder() == null)
		{
			dialog = super.onCreateDialog(savedInstanceState);
		} 
		else
		{
			View container = createView(getActivity().getLayoutInflater(), null,
				savedInstanceState);
			// getDialogBuilder is called again here, so it should keep returning the same builder.
			DialogBuilder dialogBuilder = getDialogBuilder();
			dialog = dialogBuilder.buildDialog(container);
		}

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState)
	{
		View view;
	
		if(!getShowsDialog() || getDialogBuilder() == null)
		{
			usesCustomView = true;

			view = createView(inflater, container, savedInstanceState);
		}
		else
		{
			usesCustomView = false;
			view = null;
		}

		return view;
	}

	abstract protected View createView(LayoutInflater inflater,
		ViewGroup container, Bundle savedInstanceState);
}
