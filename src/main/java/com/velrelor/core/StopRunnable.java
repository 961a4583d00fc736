/*
 * Runnable that marks the download manager as not started.
 */
package com.velrelor.core;

class StopRunnable implements Runnable {
	private final DownloadManager manager;

	StopRunnable(DownloadManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.setStarted(false);
	}
}
