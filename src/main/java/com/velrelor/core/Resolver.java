package com.velrelor.core;

import android.net.Uri;

public interface Resolver {
	Uri getCurrentUri();
	void runWhenReady(Runnable runnable);
}
