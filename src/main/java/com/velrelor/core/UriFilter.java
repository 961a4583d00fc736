/*
 * Predicate that decides, for each URI, whether it is accepted.
 */
package com.velrelor.core;

import android.net.Uri;

public interface UriFilter {
	boolean accepts(Uri uri);
}
