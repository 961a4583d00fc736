package com.ads.core;

import android.content.Context;
import android.net.Uri;

public class AppUrlBuilder
{
	private Context context;
	private AppConfig config;

	@SuppressWarnings("unused")
	private AppUrlBuilder()
	{
	}

	public AppUrlBuilder(Context context, AppConfig config)
	{
		this.context = context;
		this.config = config;
	}

	private Uri buildPageUri(String component)
	{
		return getBaseUri().buildUpon().appendPath("page")
			.appendPath(component).appendPath(getAppCode()).build();
	}

	private AppConfig getConfig()
	{
		return config;
	}

	public Uri buildPathUri(String path)
	{
		path = path.replace("@appcode@", getAppCode());
		return getBaseUri().buildUpon().encodedPath(path).build();
	}

	public String getHost()
	{
		return getConfig().host;
	}

	public String getAppCode()
	{
		return getConfig().appCode;
	}

	public String getPageId()
	{
		return getConfig().pageId;
	}

	public Uri getBaseUri()
	{
		// The scheme is fixed to http. The host is used exactly as configured.
		return Uri.parse("http://" + getHost());
	}

	public Uri getHelpUri()
	{
		return buildPageUri("help").buildUpon().build();
	}

	public Uri getAboutUri()
	{
		return buildPageUri("about");
	}

	public Uri getMoreLinkUri()
	{
		return getBaseUri().buildUpon().appendPath("page")
			.appendPath(getPageId()).appendPath("morelink").build();
	}
}
