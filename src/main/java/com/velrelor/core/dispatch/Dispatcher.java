/*
 * Singleton that runs URI AsyncTasks on the shared thread pool, so they run in parallel rather
 * than one after another.
 */
package com.velrelor.core.dispatch;

import android.net.Uri;
import android.os.AsyncTask;

public class Dispatcher {
	private static final Dispatcher instance = new Dispatcher();

	public static Dispatcher getInstance() {
		return instance;
	}

	public void schedule(AsyncTask<Uri, ?, ?> task, Uri[] uris) {
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, uris);
	}
}
