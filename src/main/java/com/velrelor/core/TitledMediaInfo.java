/*
 * Wraps another MediaInfo and forwards every getter to it, except title and local filename. Those
 * two are taken from an extras map when it holds a String under "title" or "localFilename".
 * setTitle writes the title and returns this so calls can be chained.
 */
package com.velrelor.core;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class TitledMediaInfo implements MediaInfo {
	private Map extras = new HashMap();
	private MediaInfo delegate;
	
	public TitledMediaInfo(MediaInfo delegate) {
		this.delegate = delegate;
	}
	
	public TitledMediaInfo setTitle(String title) {
		extras.put("title", title);
		return this;
	}
	
	@Override
	public String getMimeType() {
		return delegate.getMimeType();
	}
	
	@Override
	public int getKind() {
		return delegate.getKind();
	}
	
	@Override
	public Uri getUri() {
		return delegate.getUri();
	}
	
	@Override
	public Uri getLargeUri() {
		return delegate.getLargeUri();
	}
	
	@Override
	public String getTitle() {
		// A null title stored by setTitle fails the instanceof check, so getTitle falls back to
		// the delegate's title.
		Object title = extras.get("title");
		if (title instanceof String) {
			return (String)title;
		}
		
		return delegate.getTitle();
	}
	
	@Override
	public String getLocalFilename() {
		Object name = extras.get("localFilename");
		if (name instanceof String) {
			return (String)name;
		}
		
		return delegate.getLocalFilename();
	}
	
	@Override
	public long getFileSize() {
		return delegate.getFileSize();
	}
}
