/*
 * Offers a lookup of a class by name whose result is always null.
 */
package com.galvizo.trade.utils;

public class ClassLoaderUtil {

	public static Class loadClassByName(String name) {

		return null;

	}
}
