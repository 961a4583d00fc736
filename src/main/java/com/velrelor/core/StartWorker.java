package com.velrelor.core;

/**
 * Clears the mark that an earlier stop left.
 */
class StartWorker implements Runnable {
	private final DownloadManager manager;

	StartWorker(DownloadManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.cancelled = false;
	}
}
