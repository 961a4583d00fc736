package com.velrelor.core.points;

import android.net.Uri;

/**
 * Points offered for sharing the page at getUri(); complete reports whether it was shared.
 */
public interface ShareOffer {
	Uri getUri();

	void complete(boolean shared, Runnable then);
}
