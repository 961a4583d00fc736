/*
 * Function-style callback that takes one item and returns a result object.
 */
package com.ads.core;

interface ActionCallback
{
	public Object apply(Object item);
}
