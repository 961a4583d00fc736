package com.ads.core;

import android.content.Context;

import com.sdk.util.DeviceUtils;

/**
 * Settings of the library, read from the application's manifest meta-data.
 */
public class AppSettings
{
	/**
	 * The value under key as text, or defaultValue when the app does not set it.
	 */
	public static String getString(Context context, String key,
		String defaultValue)
	{
		Object value = DeviceUtils.getMetadata(context).get(key);

		return value == null ? defaultValue : value.toString();
	}
}
