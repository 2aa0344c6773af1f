package com.dalletec.UtilLib;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Token for one element of a list field, such as b[2] in $.a.b[2]: it stands for the element at
 * index.
 */
class ArrayToken extends Token {

	private final int index;

	ArrayToken(String fieldName, int index) {
		super(fieldName);
		this.index = index;
	}

	/**
	 * Appends a new element to the list: newValue itself when newKey is blank, otherwise the object
	 * {newKey: newValue}.
	 */
	static void add(ArrayList<Object> data, String newKey, Object newValue) {
		if (StringUtils.isBlank(newKey)) {
			data.add(newValue);
		} else {
			Map<String, Object> node = new LinkedHashMap<String, Object>();
			node.put(newKey, newValue);
			data.add(node);
		}
	}

	/**
	 * Removes the first element equal to value, which may be null. Of equal elements the first
	 * goes, whichever index the path named.
	 */
	static void remove(ArrayList data, Object value) {
		data.remove(value);
	}

	@Override
	public Object value(Object object) {
		return ((List<?>) object).get(index);
	}

	/**
	 * Accepts the field only when it holds a list long enough to have the index.
	 */
	@Override
	public boolean accept(String s, Object curVal) {
		return fieldName.equals(s) && curVal instanceof List && index < ((List<?>) curVal).size();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void update(Map.Entry<String, Object> field, Object newValue) {
		((List<Object>) field.getValue()).set(index, newValue);
	}
}
