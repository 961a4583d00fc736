package com.velrelor.core;

import android.net.Uri;

public class DownloadEvent {
	private int type;
	private Uri uri;
	private Uri localUri;
	private String message;
	private long size;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Uri getUri() {
		return uri;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}

	public Uri getLocalUri() {
		return localUri;
	}

	public void setLocalUri(Uri localUri) {
		this.localUri = localUri;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}
}
