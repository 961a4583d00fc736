/*
 * Holds the host, app code and page id that AppUrlBuilder turns into URIs.
 */
package com.ads.core;

public class AppConfig
{
	public String host;
	public String appCode;
	public String pageId;
}
