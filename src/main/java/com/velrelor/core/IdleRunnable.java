package com.velrelor.core;

class IdleRunnable implements Runnable {
	private final DownloadManager manager;

	IdleRunnable(DownloadManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.startNextTask();
	}
}
