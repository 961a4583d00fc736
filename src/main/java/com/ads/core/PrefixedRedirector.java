/*
 * Maps a given activity or service class to the class named by a fixed package prefix plus a short
 * source name, and stores the pair in a ComponentRegistry. An unknown class name raises
 * RuntimeException at registration.
 */
package com.ads.core;

class PrefixedRedirector implements ComponentRedirector
{
	private ComponentRegistry registry;
	private String packagePrefix;

	private PrefixedRedirector()
	{
	}

	PrefixedRedirector(ComponentRegistry componentRegistry,
		String classNamePrefix)
	{
		this.registry = componentRegistry;

		// Appends the dot when it is missing, so prefix 'a.b' and name 'Main' both resolve to
		// 'a.b.Main'.
		if(!classNamePrefix.endsWith("."))
		{
			classNamePrefix += '.';
		}

		this.packagePrefix = classNamePrefix;
	}

	private Class resolveClass(Class componentClass, String sourceClassName)
	{
		Class redirectedClass;
		String qualifiedName = packagePrefix + sourceClassName;

		try
		{
			// Class.forName also initializes the redirected class.
			redirectedClass = Class.forName(qualifiedName);
		}
		catch(ClassNotFoundException ex)
		{
			throw new RuntimeException("Class not found: " + qualifiedName);
		}

		return redirectedClass;
	}

	private void throwTypeMismatch(String kind, Class redirectedClass)
	{
		throw new RuntimeException("Class is not a " + kind + ": "
			+ redirectedClass.getName());
	}

	@Override
	public void registerActivity(String sourceClassName,
		Class targetActivityClass)
	{
		Class redirectedClass = resolveClass(targetActivityClass,
			sourceClassName);

		try
		{
			// The given class becomes the key, so later lookups of it resolve to the prefixed
			// class.
			registry.mapActivity(targetActivityClass, redirectedClass);
		}
		catch(ClassCastException ex)
		{
			throwTypeMismatch("Activity", redirectedClass);
		}
	}

	@Override
	public void registerService(String sourceClassName,
		Class targetServiceClass)
	{
		Class redirectedClass = resolveClass(targetServiceClass,
			sourceClassName);

		try
		{
			registry.mapService(targetServiceClass, redirectedClass);
		}
		catch(ClassCastException ex)
		{
			throwTypeMismatch("Service", redirectedClass);
		}
	}
}
