/*
 * Read-only description of a media item; downloadForced checks its kind against the allowed types.
 */
package com.velrelor.core;

import android.net.Uri;

public interface MediaInfo {
	int getKind();
	long getFileSize();
	String getLocalFilename();
	Uri getLargeUri();
	Uri getUri();
	String getMimeType();
	String getTitle();
}
