package com.dalletec.UtilLib;

import java.util.Properties;

/**
 * This class extends java.util.Properties class in order to make get and put
 * property methods case agnostic.
 */

public class CaseAgnosticProperties extends Properties {

	/**
	 * Calls "Properties.put" method but takes String as input whose case
	 * doesn't matter.
	 * 
	 * @exception NullPointerException
	 *                if the key or value is null.
	 * @see #getProperty
	 */
	@Override
	public Object put(Object key, Object value) {

		// Keys are stored lowercased, so "Browser" and "BROWSER" overwrite each other. setProperty
		// goes through this put too. A non-String key throws ClassCastException.
		String lowercaseKey = ((String) key).toLowerCase();
		return super.put(lowercaseKey, value);

	}

	/**
	 * Searches for the property with the specified key in this property list.
	 * The method returns <code>null</code> if the property is not found.
	 * 
	 * @param key
	 *            the property key.
	 * @return the value in this property list with the specified key value.
	 * @see #setProperty
	 * @see #defaults
	 */
	@Override
	public String getProperty(String key) {

		// The lookup key is lowercased to match how put stored it, so any casing finds the entry;
		// a null key throws NullPointerException.
		String lowercaseKey = key.toLowerCase();
		return super.getProperty(lowercaseKey);

	}

	/**
	 * Searches for the property with the specified key in this property list.
	 * If the key is not found in this property list, the default property list,
	 * and its defaults, recursively, are then checked. The method returns the
	 * default value argument if the property is not found.
	 * 
	 * @param key
	 *            the hashtable key.
	 * @param defaultValue
	 *            a default value.
	 * 
	 * @return the value in this property list with the specified key value.
	 * @see #setProperty
	 * @see #defaults
	 */
	@Override
	public String getProperty(String key, String defaultValue) {

		// Same lowercasing as above; defaultValue is returned when no entry is found.
		String lowercaseKey = key.toLowerCase();
		return super.getProperty(lowercaseKey, defaultValue);

	}

}
