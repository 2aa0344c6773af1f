package com.dalletec.UtilLib;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Splits a JSON path such as $.a.b[2].c into the tokens MutableJson walks, one per level.
 */
class Path {

	private static final Pattern INDEXED_FIELD = Pattern.compile("(.+)\\[(\\d+)\\]");

	/**
	 * The leading "$" is dropped and the rest is split at each ".". A part "name[i]" gives an
	 * ArrayToken for element i of the list in field name; any other part gives a FieldToken.
	 */
	static Iterator<Token> parse(String jsonPath) {
		List<Token> tokens = new ArrayList<Token>();
		String path = jsonPath.startsWith("$") ? jsonPath.substring(1) : jsonPath;
		for (String part : StringUtils.split(path, '.')) {
			Matcher matcher = INDEXED_FIELD.matcher(part);
			if (matcher.matches()) {
				tokens.add(new ArrayToken(matcher.group(1), Integer.parseInt(matcher.group(2))));
			} else {
				tokens.add(new FieldToken(part));
			}
		}
		return tokens.iterator();
	}
}
