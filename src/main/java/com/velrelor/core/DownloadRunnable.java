package com.velrelor.core;

/**
 * Sorts the media's URI (filter, type, HTTP probe) and starts the queued probes.
 */
class DownloadRunnable implements Runnable {
	private final DownloadManager manager;
	private final MediaInfo info;

	DownloadRunnable(DownloadManager manager, MediaInfo info) {
		this.manager = manager;
		this.info = info;
	}

	@Override
	public void run() {
		manager.dispatch(info.getUri(), 1, info.getTitle(), null);
		manager.scheduleAll();
	}
}
