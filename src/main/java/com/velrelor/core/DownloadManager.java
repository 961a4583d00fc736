/*
 * Queues URI download work, runs up to maxConcurrent tasks at once through Dispatcher, and reports
 * results to a DownloadListener on the handler's thread. dispatch routes event codes to handlers.
 * HTTP image requests become queued DownloadTasks, while other outcomes are reported straight
 * away. startNextTask moves a queued task into activeTasks and schedules it, and onResponse
 * completes it and pulls the next one. waitingTasks, guarded by lock, holds running tasks and
 * posted events; once the manager is started and that set empties, StopRunnable is run on the
 * handler thread.
 */
package com.velrelor.core;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.velrelor.core.dispatch.Dispatcher;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public class DownloadManager {
	/**
	 * Upper bound on activeTasks.size() checked by startNextTask; init sets it to 3.
	 */
	private int maxConcurrent;
	private boolean started;
	private Handler handler;
	/**
	 * Guards only waitingTasks, in trackTask and removeTracked.
	 */
	private Object lock;
	boolean cancelled;
	
	private UriFilter filter;
	DownloadListener callback;
	Resolver resolver;
	
	/**
	 * Tasks handed to Dispatcher; onResponse is the only place that removes them.
	 */
	private Set activeTasks;
	/**
	 * Insertion-ordered, so startNextTask always takes the oldest queued task.
	 */
	private LinkedHashSet queue;
	/** 
	 * Tasks and events that are waited on; the manager stops once
	 * it is started and this set becomes empty.
	 */ 
	private Set waitingTasks;
	
	private Set allowedTypes;

	public DownloadManager() {
		this(null, null);
	}
	
	public DownloadManager(Resolver resolver, DownloadListener callback) {
		// Binding to the main looper makes posted events and runOnMain work run on the main
		// thread.
		this(new Handler(Looper.getMainLooper()), resolver, callback);
	}
	
	public DownloadManager(Handler handler, Resolver resolver, DownloadListener callback) {
		// init runs first so the collections and lock exist before any setter runs.
		init();
		
		this.handler = handler;
		
		setResolver(resolver);
		setCallback(callback);
	}
	
	protected void init() {
        activeTasks = new HashSet();
        queue = new LinkedHashSet();
        waitingTasks = new HashSet();
        maxConcurrent = 3;
        lock = new Object();
	}
	
	/**
	 * Dispatches the given event.
	 * 
	 * @param uri
	 * @param event
	 * @param msg
	 * @param context
	 */
	protected void dispatch(Uri uri, int event, String msg, Map context) {
		// Code 1 is a typed request, 2 a forced HTTP download, 3 and 4 a filter-only check, and 5
		// a raw result; any other code is ignored.
		switch(event) {
		case 1:
			dispatchRequest(uri, msg, context);
			break;
		case 2:
			dispatchHttpTask(uri, msg, context);
			break;
		case 3:
			// Fallthrough
		case 4:
			dispatchFilter(uri, msg, context);
			break;
		case 5:
			dispatchType(uri, msg, context);
			break;
		default:
		}
	}
	
	protected static boolean isHttpScheme(String scheme) {
		return "http".equals(scheme) || "https".equals(scheme);
	}

	private void dispatchRequest(Uri uri, String msg, Map context) {
		if (filter != null && filter.accepts(uri)) {
			notifyLocal(uri, msg);
		}
		else if (isHttpScheme(uri.getScheme())) {
			final int type = FileTypes.getUriType(uri);
			switch(type) {
			case FileTypes.UNKNOWN:
				break;
			case FileTypes.IMAGE:
				enqueue(uri, new LocalCallback(this, uri, msg));
				break;
			default:
				notifyResult(uri, type, msg);
			}
		}
	}
	
	private void dispatchHttpTask(Uri uri, String msg, Map context) {
		if (isHttpScheme(uri.getScheme())) {
			// Queued whatever the extension; enqueueChecked still applies the IMAGE type gate.
			enqueue(uri, new HttpCallback(this, uri, msg));
		}
	}
	
	private void dispatchFilter(Uri uri, String msg, Map context) {
		if (filter != null && filter.accepts(uri)) {
			notifyLocal(uri, msg);
		}
	}
	
	private void dispatchType(Uri uri, String msg, Map context) {
		if (isHttpScheme(uri.getScheme())) {
			notifyResult(uri, FileTypes.RAW, msg);
		}
	}
	
	protected void enqueue(Uri uri, DownloadCallback completion) {
		enqueueChecked(uri, false, completion);
	}
	
	/**
	 * Needs a non-null resolver. Refused URIs complete with null at once. Queued tasks do not
	 * start until startNextTask runs.
	 */
	protected void enqueueChecked(Uri uri, boolean shouldIgnoreType, DownloadCallback completion) {
		if (!shouldIgnoreType && !isTypeAllowed(FileTypes.IMAGE)) {
			// Not allowed!
			completion.onResult(null);
		}
		else if (uri.equals(resolver.getCurrentUri())) {
			// Skip the current URI
			completion.onResult(null);
		}
		else {
			DownloadTask task = new DownloadTask(uri, this, completion);
			queue.add(task);
		}
	}
	
	private long getContentLength(HttpResponse response) {
		// Returns -1 when the header is absent and 0 when it is malformed, so "1024" gives 1024
		// and "abc" gives 0.
		Header header = response.getFirstHeader("Content-Length");
		if (header == null) {
			return -1;
		}
		
		long clength = 0;
		try {
			clength = Long.parseLong(header.getValue());
		}
		catch (NumberFormatException e) {
			// A malformed header leaves the length at 0
		}
		
		return clength;
	}
	
	/**
	 * Cancels all current tasks and clears the queue.
	 */
	protected void cancelAll() {
		if (activeTasks != null) {
			Iterator it = activeTasks.iterator();
			while (it.hasNext()) {
				DownloadTask task = (DownloadTask)it.next();
				// Entries stay in activeTasks after cancel; only onResponse removes them.
				task.cancel(true);
			}
		}
		
		if (queue != null) {
			queue.clear();
		}
		
		cancelled = true;
	}
	
	/**
	 * Runs the idle runnable on the main thread.
	 */
	protected void scheduleAll() {
        scheduleIdle();
	}
	
	/**
	 * Starts at most one task per call. With 3 active and a limit of 3 it does nothing; an empty
	 * queue only rechecks the stop condition.
	 */
	final void startNextTask() {
        if (queue == null) {
        	// Shutdown
        	removeTracked(null);
        }
        else if (activeTasks.size() < maxConcurrent) {
        	// Can start a new task
            if (queue.isEmpty()) {
            	// Shutdown unless still waiting on previous download operations
            	removeTracked(null);
            } else {
            	// Schedule the next queued task
                Iterator it = queue.iterator();
                DownloadTask task = (DownloadTask)it.next();
                activeTasks.add(task);
                // Tracked before scheduling so waitingTasks cannot look empty while the task runs.
                trackTask(task);
                queue.remove(task);
                Dispatcher.getInstance().schedule(task, new Uri[] {task.uri});
            }
        }
	}
	
	private void scheduleIdle() {
		runOnMain(new IdleRunnable(this));
	}
	
	/**
	 * Runs the listener directly on the caller's thread and is not tracked, unlike
	 * notifyResultWithSize.
	 */
	private void notifyLocal(Uri uri, String msg) {
		DownloadEvent evt = new DownloadEvent();
		evt.setType(FileTypes.RAW);
		evt.setLocalUri(uri);
		evt.setMessage(msg);
		if (callback != null) {
			callback.onEvent(evt);
		}
	}
	
	private void notifyResult(Uri uri, int type, String msg) {
		notifyResultWithSize(uri, type, msg, -1);
	}
	
	private void notifyResultWithSize(Uri uri, int type, String msg, long size) {
		DownloadEvent evt = new DownloadEvent();
		evt.setType(type);
		evt.setUri(uri);
		evt.setMessage(msg);
		evt.setSize(size);
		if (type == FileTypes.RAW) {
			evt.setLocalUri(getResolver().getCurrentUri());
		}
		// Tracking before the post keeps the manager from stopping before the listener sees this
		// event.
		trackTask(evt);
		// Always posted, even when already on the handler thread, so delivery is deferred.
		handler.post(new Runnable() {
			public void run() {
				if (callback != null) {
					callback.onEvent(evt);
				}
				removeTracked(evt);
			}
		});
	}
	
	void notifyDownloaded(Uri uri, String msg, Bundle data) {
		// Reads the "filesize" key onResponse writes, so a Content-Length of 2048 becomes an event
		// size of 2048; no bundle gives -1.
		notifyResultWithSize(uri, FileTypes.IMAGE, msg, 
				data != null ? 
					data.getLong("filesize", -1) :
					-1
			);
	}
	
	public void setCallback(DownloadListener listener) {
		callback = listener;
	}
	
	public void setFilter(UriFilter filter) {
		this.filter = filter;
	}
	
	public void setResolver(Resolver resolver) {
		this.resolver = resolver;
	}
	
	protected void download(MediaInfo info) {
		downloadForced(info, false);
	}
	
	protected void downloadForced(MediaInfo info, boolean ignoreGate) {
		// A true ignoreGate skips the allowed-types check.
		if (ignoreGate || isTypeAllowed(info.getKind())) {
			runOnMain(new DownloadRunnable(this, info));
		}
	}
	
	protected void trackTask(Object what) {
		synchronized (lock) {
			waitingTasks.add(what);
		}
	}
	
	/**
	 * Runs the runnable directly when already on the handler's thread,
	 * otherwise posts it to the handler.
	 */
	protected void runOnMain(Runnable runnable) {
		if (handler.getLooper().equals(Looper.myLooper())) {
			runnable.run();
		}
		else {
			handler.post(runnable);
		}
	}
	
	public void setAllowedTypes(Set types) {
		allowedTypes = types;
	}
	
	protected boolean isTypeAllowed(int type) {
		// A null set allows every type. The int is boxed, so the set must hold Integers.
		return allowedTypes == null ? true : allowedTypes.contains(type);
	}
	
	public Resolver getResolver() {
		return resolver;
	}
		
	/**
	 * A null argument removes nothing and only re-evaluates whether to stop. StopRunnable may run
	 * synchronously while lock is held.
	 */
	protected void removeTracked(Object task) {
		synchronized (lock) {
			if (task != null) {
				waitingTasks.remove(task);
			}
			
			if (isStarted() && waitingTasks.size() == 0) {
				// Nothing left to wait for
				runOnMain(new StopRunnable(this));
			}
		}
	}
	
	void setStarted(boolean start) {
		// onStopped fires only on a true-to-false change, so repeated calls have no effect.
		if (started != start) {
			started = start;
			if (!start && callback != null) {
				callback.onStopped();
			}
		}
	}

	void onResponse(DownloadTask task, HttpResponse res) {
		// Only status 200 counts as success; a null or other response yields null.
		if (res != null && res.getStatusLine().getStatusCode() == 200) {
			long size = getContentLength(res);
			Bundle data = new Bundle();
			data.putLong("filesize", size);
			task.callback.onResult(data);
		}
		else {
			// A failed or missing response completes the task with no data
			task.callback.onResult(null);
		}

		activeTasks.remove(task);
		startNextTask();
		
		// Removed after startNextTask so the next task is already tracked; otherwise waitingTasks
		// could empty and stop the manager with work still queued.
		removeTracked(task);
	}
	
	public boolean isStarted() {
		return this.started;
	}
	
	/**
	 * Starts the manager if it is not already started.
	 */
	public void start() {
		// Needs a non-null resolver. started is set before the runnable and worker thread are
		// launched.
		if (!isStarted()) {
			setStarted(true);
			resolver.runWhenReady(new StartRunnable(this));
	        new Thread(new StartWorker(this)).start();
		}
	}

	/**
	 * Stops the manager by cancelling all tasks.
	 */
	public void stop() {
		// Leaves the started flag unchanged.
		cancelAll();
	}
}
