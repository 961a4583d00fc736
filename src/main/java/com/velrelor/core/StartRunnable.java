package com.velrelor.core;

/**
 * Starts the queued probes once the resolver is ready.
 */
class StartRunnable implements Runnable {
	private final DownloadManager manager;

	StartRunnable(DownloadManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.scheduleAll();
	}
}
