package com.velrelor.core;

import android.net.Uri;

class HttpCallback extends LocalCallback {
	HttpCallback(DownloadManager manager, Uri uri, String msg) {
		super(manager, uri, msg);
	}
}
