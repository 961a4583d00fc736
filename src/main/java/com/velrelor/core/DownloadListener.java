package com.velrelor.core;

public interface DownloadListener {
	void onEvent(DownloadEvent event);
	void onStopped();
}
