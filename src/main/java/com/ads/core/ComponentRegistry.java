/*
 * Resolves activity and service classes by name for the whole process. init stores the context and
 * optional regex patterns, then reads the package's declared activities and services from
 * PackageManager. It keeps only names that start with the package name plus a dot, or that match a
 * pattern. A lookup first uses an explicit mapping, then accepts the name itself if it was
 * declared, and finally loads the class by reflection; an unresolved name or a missing class gives
 * null. Mappings work before init, but the declared-name fallback is empty until init runs.
 */
package com.ads.core;

import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ComponentRegistry
{
	/**
	 * Created eagerly, and its state is shared by every caller of getInstance.
	 */
	private static ComponentRegistry instance = new ComponentRegistry();

	public static ComponentRegistry getInstance()
	{
		return instance;
	}

	/**
	 * Declared names that passed the filter; filled only through init.
	 */
	private Set activityNames = new HashSet();
	private Set serviceNames = new HashSet();
	/**
	 * Explicit redirections from one class name to another. They win over declared names, and a
	 * mapped target is returned without checking that it was declared.
	 */
	private Map activityMap = new HashMap();
	private Map serviceMap = new HashMap();
	private Context context;
	private Pattern[] patterns;

	private String resolveName(Set componentNames, Map map,
		String componentName)
	{
		// A mapping is followed one step only: if A maps to B and B maps to C, resolving A gives
		// B.
		String resolvedName = (String) map.get(componentName);

		if(resolvedName == null)
		{
			if(componentNames.contains(componentName))
			{
				resolvedName = componentName;
			}
		}

		return resolvedName;
	}

	private Map collectComponents(ComponentInfo[] componentInfos,
		Set componentNames)
	{
		Map componentMap = new HashMap();

		if(componentInfos != null)
		{
			for(ComponentInfo componentInfo : componentInfos)
			{
				if(isComponentAllowed(componentInfo))
				{
					componentNames.add(componentInfo.name);
				}
			}
		}

		return componentMap;
	}

	// Components outside the app's own package are accepted only when a pattern matches
	private boolean isComponentAllowed(ComponentInfo componentInfo)
	{
		boolean result = true;

		// For package p.q, the name p.q.ui.Main passes at once, while r.s.Foo passes only if some
		// pattern matches the whole name; matches() is used, not find().
		if(!componentInfo.name.startsWith(componentInfo.packageName + "."))
		{
			result = false;

			// With no patterns, any name outside the package is rejected.
			if(patterns != null)
			{
				for(Pattern pattern : patterns)
				{
					Matcher matcher = pattern.matcher(componentInfo.name);

					if(matcher.matches())
					{
						result = true;
						break;
					}
				}
			}
		}

		return result;
	}

	private void loadComponents()
		throws PackageManager.NameNotFoundException
	{
		PackageManager packageManager = context.getPackageManager();
		// Fetches activities and services in one query; if the package is not found,
		// NameNotFoundException reaches init's caller.
		PackageInfo packageInfo = packageManager.getPackageInfo(
			context.getPackageName(), PackageManager.GET_ACTIVITIES
			| PackageManager.GET_SERVICES);

		collectComponents(packageInfo.activities, activityNames);
		collectComponents(packageInfo.services, serviceNames);
	}

	public Class findActivity(Class componentClass)
	{
		return findActivityByName(componentClass.getName());
	}

	public Class findActivityByName(String componentName)
	{
		Class componentClass = null;
		// The name used below may be a mapped target rather than the one requested.
		componentName = resolveActivityName(componentName);

		if(componentName != null)
		{
			try
			{
				// A class that cannot be loaded gives null instead of an exception.
				componentClass = Class.forName(componentName);
			}
			catch(ClassNotFoundException ex)
			{
			}
			catch(ClassCastException ex)
			{
			}
		}

		return componentClass;
	}

	public void init(Context context, Pattern[] patterns)
		throws PackageManager.NameNotFoundException
	{
		this.context = context;
		this.patterns = patterns;
		// The name sets are never cleared, so calling init again adds to them.
		loadComponents();
	}

	public void mapActivity(Class fromComponentClass, Class toComponentClass)
	{
		mapActivityName(fromComponentClass.getName(),
			toComponentClass.getName());
	}

	public void mapActivityName(String fromComponentName,
		String toComponentName)
	{
		// A later mapping for the same source name replaces the earlier one.
		activityMap.put(fromComponentName, toComponentName);
	}

	public Class findService(Class componentClass)
	{
		return findServiceByName(componentClass.getName());
	}

	public Class findServiceByName(String componentName)
	{
		Class componentClass = null;
		componentName = resolveServiceName(componentName);

		if(componentName != null)
		{
			try
			{
				componentClass = Class.forName(componentName);
			}
			catch(ClassNotFoundException ex)
			{
			}
			catch(ClassCastException ex)
			{
			}
		}

		return componentClass;
	}

	public void mapService(Class fromComponentClass, Class toComponentClass)
	{
		mapServiceName(fromComponentClass.getName(),
			toComponentClass.getName());
	}

	public void mapServiceName(String fromComponentName,
		String toComponentName)
	{
		serviceMap.put(fromComponentName, toComponentName);
	}

	public String resolveActivityName(String componentName)
	{
		return resolveName(activityNames, activityMap, componentName);
	}

	public String resolveServiceName(String componentName)
	{
		return resolveName(serviceNames, serviceMap, componentName);
	}
}
