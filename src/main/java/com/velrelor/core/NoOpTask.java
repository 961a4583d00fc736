/*
 * Task that prepares nothing and whose execute immediately runs done on the calling thread,
 * ignoring the running list.
 */
package com.velrelor.core;

import android.content.Context;

import com.velrelor.core.dispatch.Request;

import java.util.ArrayList;

public class NoOpTask implements Task {
	@Override
	public void prepare(Context context, Request request) {
		
	}
	
	@Override
	public void execute(Context context, ArrayList running, Runnable done) {
		done.run();
	}
}
