/*
 * Receives the shown share dialog together with its share offer.
 */
package com.velrelor.core.points;

import android.app.Dialog;

public interface ShareDialogListener {
	void onShareDialogShown(Dialog dialog, ShareOffer offer);
}
