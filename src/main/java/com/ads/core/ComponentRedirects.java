/*
 * createRedirector builds a PrefixedRedirector over a given registry. The resolve methods look
 * classes up in the shared ComponentRegistry singleton and return null when nothing resolves.
 */
package com.ads.core;

public class ComponentRedirects
{
	public static final ComponentRedirector createRedirector(
		ComponentRegistry registry, String packagePrefix)
	{
		return new PrefixedRedirector(registry, packagePrefix);
	}

	public static final Class resolveActivity(Class componentClass)
	{
		return ComponentRegistry.getInstance().findActivity(componentClass);
	}

	public static final Class resolveService(Class componentClass)
	{
		return ComponentRegistry.getInstance().findService(componentClass);
	}
}
