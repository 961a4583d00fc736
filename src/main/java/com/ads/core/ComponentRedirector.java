package com.ads.core;

/**
 * Registers redirections between a named class and an activity or service class.
 */
public interface ComponentRedirector
{
	public void registerActivity(String sourceClassName,
		Class targetActivityClass);

	public void registerService(String sourceClassName,
		Class targetServiceClass);
}
