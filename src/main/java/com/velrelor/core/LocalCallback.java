package com.velrelor.core;

import android.net.Uri;
import android.os.Bundle;

/**
 * Reports a probed URI with the size its response gave; a skipped
 * or failed probe (no data) reports nothing.
 */
class LocalCallback implements DownloadCallback {
	private final DownloadManager manager;
	private final Uri uri;
	private final String msg;

	LocalCallback(DownloadManager manager, Uri uri, String msg) {
		this.manager = manager;
		this.uri = uri;
		this.msg = msg;
	}

	@Override
	public void onResult(Bundle data) {
		if (data != null) {
			manager.notifyDownloaded(uri, msg, data);
		}
	}
}
