package com.dalletec.UtilLib;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Token for a plain field, such as b in $.a.b: it stands for the field's whole value.
 */
class FieldToken extends Token {

	FieldToken(String fieldName) {
		super(fieldName);
	}

	/**
	 * Adds newKey with newValue to the object. As at the root "$", the key must be non-blank and
	 * not yet present, so an existing value is never overwritten.
	 */
	static void add(Map<String, Object> data, String newKey, Object newValue) throws Exception {
		if (StringUtils.isBlank(newKey))
			throw new Exception("Key can't be null");
		if (data.containsKey(newKey))
			throw new Exception("Can't add key: " + newKey + " . It is already present");
		data.put(newKey, newValue);
	}

	@Override
	public Object value(Object object) {
		return object;
	}

	@Override
	public boolean accept(String s, Object curVal) {
		return fieldName.equals(s);
	}

	@Override
	public void update(Map.Entry<String, Object> field, Object newValue) {
		field.setValue(newValue);
	}
}
