/*
 * Holds one shared AtResource built from the AtCommonResourceBundle bundle under the default
 * locale.
 */
package com.selnorio.utils;

import com.selnorio.resource.AtResource;

import java.util.Locale;

public class AtCommonResource {
	public static final AtResource MESSAGE_RESOURCE = new AtResource(Locale.getDefault(), "AtCommonResourceBundle");

}
