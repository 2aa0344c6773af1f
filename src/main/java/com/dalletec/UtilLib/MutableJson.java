/*
 * Holds a JSON tree as nested maps and lists, edits it through parsed paths, and renders a
 * side-by-side HTML diff of two JSON trees. The edit methods reset isValueUpdated, walk the tree
 * one path token per level, let the last token update, add or remove the matching entry, and throw
 * when the walk acted on nothing; text inputs become typed values through getTypeOfNewValue. A
 * comparison starts at compareJsonObject or compareArrayObject. These store the sequence mode and
 * write the page head, then recurse through both trees, appending to the left and right HTML
 * buffers and the message list while counting Missing, Unequal and Incorrect findings, and finally
 * write everything out and close the writer. With the sequence mode "false", maps are compared
 * through key-sorted copies and lists are sorted in place by their text, so the caller's lists
 * change. Static helpers read a file, parse it with Jackson and optionally check a JsonPath
 * against it.
 */
package com.dalletec.UtilLib;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jayway.jsonpath.JsonPath;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.simple.parser.JSONParser;

/**
 * The edit methods use json and isValueUpdated, while the comparison methods use the buffers,
 * counters and sequence mode. No shown method resets the buffers or counters, so a second
 * comparison on the same instance adds its HTML and counts to those of the first.
 */
public class MutableJson {

	/**
	 * Tree that the edit methods walk and change. The no-arg constructor leaves it null, which
	 * suits comparison-only use but makes update, addNewNode and removeNode fail on their first
	 * access to it.
	 */
	private final Map<String, Object> json;
	/**
	 * Shared across a whole recursive edit: each public edit entry point clears it, and the walker
	 * sets it when the last token acts on an entry. Every recursion level throws "Json Path is not
	 * valid" after its loop if the flag is still false.
	 */
	boolean isValueUpdated = false;
	boolean isJsonEqual = true;
	private static int jsonObjectLevel = 0;
	private static int jsonArrayLevel = 0;
	private static String jsonPath = "$";
	private static String key = null;
	private static BufferedWriter bw;
	/**
	 * Left-hand pane: one div per rendered line of the first tree. padding-left gives the nesting
	 * depth in steps of 20, and a class of Missing, Unequal or Incorrect marks lines that differ.
	 */
	private StringBuilder div1 = new StringBuilder();
	/**
	 * Right-hand pane, built in step with div1 for the second tree.
	 */
	private StringBuilder div2 = new StringBuilder();
	/**
	 * List items for the message panel, one per reported difference, written by writeToHtml after
	 * the three counts.
	 */
	private StringBuilder div3Messages = new StringBuilder();
	/**
	 * Number of findings per kind; any non-zero count makes the compare entry points return 2.
	 */
	private int missingCount = 0;
	private int unequalCount = 0;
	private int incorrectCount = 0;
	/**
	 * Read with equalsIgnoreCase("false") everywhere: "false" in any case sorts, and any other
	 * non-null value keeps the given order. It starts null and only the compare entry points set
	 * it, so calling initiateHtmlTemplate, the recursive compare methods or the print helpers
	 * first throws NullPointerException.
	 */
	private String jsonCompareMaintainSequence = null;

	/**
	 * Keeps the caller's map itself, not a copy, so every edit is visible through the caller's
	 * reference and through map().
	 */
	public MutableJson(final Map<String, Object> json) {
		this.json = json;
	}

	public MutableJson() {
		this.json = null;
	}

	/**
	 * Returns the map passed to the constructor, including all edits made so far.
	 */
	public Map<String, Object> map() {
		return this.json;
	}

	/**
	 * String.valueOf turns null into the text "null" before escaping, so JSON nulls and null keys
	 * still render. Characters such as < and & in keys or values become entities, so they show as
	 * text instead of being read as markup.
	 */
	private static String escapeHtml(Object value) {
		return StringEscapeUtils.escapeHtml4(String.valueOf(value));
	}

	/*
	 * Update a value of existing node in Json Data
	 */
	public void update(String path, Object newValue) throws Exception {
		// The path text is parsed into tokens and newValue is stored as given, with no type
		// conversion. The catch only rethrows, so parse errors and the "Json Path is not valid"
		// exception reach the caller unchanged.
		try {
			this.isValueUpdated = false;
			this.updateJson(this.json, Path.parse(path), newValue);
		} catch (Exception e) {
			throw e;
		}
	}

	public void update(String path, Object newValue, String jsonValueType) throws Exception {
		try {
			Object valueToAdd = null;
			// newValue is turned into text first, so an Integer 5 with type "numeric" becomes "5"
			// and then Long 5. A blank result from getTypeOfNewValue is null and is replaced by an
			// empty string, so the node ends up holding "" rather than null.
			valueToAdd = getTypeOfNewValue(newValue.toString(), jsonValueType);
			if (valueToAdd == null) {
				valueToAdd = "";
			}

			this.isValueUpdated = false;
			this.updateJson(this.json, Path.parse(path), valueToAdd);
		} catch (Exception e) {
			throw e;
		}
	}

	public <T> void update(List<T> dataAsList, int index, String keyvalue, String jsonValueType) throws Exception {

		Map<String, Object> newJsonKeyValue = new HashMap<String, Object>();
		Object valueToAdd = null;
		// Converts the text the same way as the typed update and replaces the element at index; a
		// blank value stores "". List.set throws IndexOutOfBoundsException when index is outside
		// 0..size-1. The cast to T is unchecked, so the list may receive a Long, Boolean, String
		// or parsed JSON object whatever T is.
		valueToAdd = getTypeOfNewValue(keyvalue, jsonValueType);
		if (valueToAdd == null) {
			valueToAdd = "";
		}
		dataAsList.set(index, (T) valueToAdd);
	}

	/**
	 * Consumes one token from the shared iterator per map level, so a descent advances the same
	 * iterator the caller holds. While tokens remain, accepted entries whose resolved value is not
	 * a Map are passed over. With the last token, token.update is applied to each accepted entry.
	 * Example: with two tokens, the first selects an entry of data whose map value is searched
	 * with the second, which performs the update.
	 */
	private void updateJson(final Map<String, Object> data, Iterator<Token> path, final Object newValue)
			throws Exception {
		// Requires at least one remaining token; Iterator.next throws NoSuchElementException
		// otherwise.
		final Token token = path.next();
		for (final Map.Entry<String, Object> entry : data.entrySet()) {
			if (!token.accept(entry.getKey(), entry.getValue())) {
				continue;
			}
			if (path.hasNext()) {
				final Object value = token.value(entry.getValue());
				if (value instanceof Map) {
					this.updateJson((Map<String, Object>) value, path, newValue);
				}
			} else {
				token.update(entry, newValue);
				this.isValueUpdated = true;
			}
		}
		// Checked at every level, so an inner level with no match throws before the outer levels
		// finish their loops.
		if (!this.isValueUpdated) {
			throw new Exception("Json Path is not valid");
		}
	}

	public <T> void add(List<T> dataAsList, String jsonvalue, String jsonValueType) throws Exception {
		Object valueToAdd = null;
		// Unlike the update methods, a blank jsonvalue is not replaced: getTypeOfNewValue returns
		// null for it, and null is appended to the list.
		valueToAdd = getTypeOfNewValue(jsonvalue, jsonValueType);

		dataAsList.add((T) valueToAdd);
	}

	/*
	 * Add a node with new key and value in Json Data
	 */
	public void addNewNode(String jsonpath, String newKey, String newValue, String jsonValueType) throws Exception {
		// The value is converted before the path is looked at, so a type mismatch throws even when
		// the path is bad; a blank value becomes an empty string. Example: addNewNode("$", "age",
		// "30", "numeric") puts Long 30 under "age" at the top level.
		Object valueToAdd = null;
		valueToAdd = getTypeOfNewValue(newValue, jsonValueType);
		if (valueToAdd == null) {
			valueToAdd = "";
		}
		// Only the exact root path "$" is handled directly, rejecting a blank key or a key already
		// present; every other path goes through the token walk below.
		if (jsonpath.equals("$")) {
			if (StringUtils.isBlank(newKey))
				throw new Exception("Key can't be null");
			if (this.json.containsKey(newKey))
				throw new Exception("Can't add key: " + newKey + " . It is already present");
			this.json.put(newKey, valueToAdd);
		} else {
			Iterator<Token> path = Path.parse(jsonpath);
			this.isValueUpdated = false;

			this.addNewNode(this.json, path, newKey, valueToAdd);
		}
	}

	/**
	 * Returns null without any checks when newValue is blank, whatever the type. With a type, only
	 * "numeric" and "boolean" in any case can produce a value. Text that does not fit that type,
	 * or any other type name, leaves the result null and throws. Examples: ("true", "Boolean")
	 * gives Boolean.TRUE, while ("yes", "boolean") and ("12", "text") throw.
	 */
	public Object getTypeOfNewValue(String newValue, String jsonValueType) throws Exception {
		Object valueToAdd = null;
		String stat = "false";
		if (!StringUtils.isBlank(newValue)) {
			if (!StringUtils.isBlank(jsonValueType)) {
				stat = "true";
				// Numeric text must match an optional minus, digits and an optional fraction, so
				// "1e5" or "+3" are rejected. NumberFormat, fixed to '.' as the decimal separator,
				// returns a Long for integral values and a Double otherwise. For example, "17" and
				// "17.00" both give Long 17, and "-3.5" gives Double -3.5.
				if (jsonValueType.equalsIgnoreCase("numeric") && newValue.matches("-?\\d+(\\.\\d+)?")) {
					try {
						valueToAdd = NumberFormat.getInstance(java.util.Locale.ROOT).parse(newValue);
					} catch (ParseException e) {
						throw e;
					}
				}
				else if (jsonValueType.equalsIgnoreCase("boolean")
						&& (newValue.equalsIgnoreCase("true") || newValue.equalsIgnoreCase("false"))) {
					// The text was already checked to be true or false ignoring case, so "TRUE"
					// gives true and every accepted spelling of false gives false.
					valueToAdd = Boolean.parseBoolean(newValue);
				}
			} else {
				// Without a type, text that begins with a brace or bracket is parsed by
				// json-simple's JSONParser into a JSONObject or JSONArray, and malformed text
				// makes it throw ParseException. Any other text is kept as a string, so "42" stays
				// the String "42".
				if((valueToAdd == null && newValue.startsWith("{")) || newValue.startsWith("[")) {
					JSONParser parser = new JSONParser();
					valueToAdd = parser.parse(newValue);
				}
				else {
					valueToAdd = newValue.toString();
				}
			}
			// A null result here means the type and the text did not match, since blank text never
			// reaches this check.
			if (valueToAdd == null) {
				throw new Exception(" keyvalue pair and jsonValueType paramter are not matching");
			}
		}
		return valueToAdd;
	}
	/**
	 * Walks the path like updateJson, but the value resolved by the last token must itself be a
	 * container: a Map receives the new key through FieldToken.add, and a List goes to
	 * ArrayToken.add. A last-token match whose value is a scalar or null changes nothing and
	 * leaves the flag as it was.
	 */
	private void addNewNode(final Map<String, Object> data, Iterator<Token> path, final String newKey,
			final Object newValue) throws Exception {
		final Token token = path.next();
		for (final Map.Entry<String, Object> entry : data.entrySet()) {
			if (!token.accept(entry.getKey(), entry.getValue())) {
				continue;
			}
			if (path.hasNext()) {
				final Object value = token.value(entry.getValue());
				if (value instanceof Map) {
					this.addNewNode((Map<String, Object>) value, path, newKey, newValue);
				}
			} else {
				final Object value = token.value(entry.getValue());

				if (value instanceof Map) {
					FieldToken.add((Map<String, Object>) value, newKey, newValue);
					this.isValueUpdated = true;
				} else if (value instanceof List) {
					// The cast requires the list to be an ArrayList; a List of another class
					// throws ClassCastException here.
					ArrayToken.add((ArrayList<Object>) value, newKey, newValue);
					this.isValueUpdated = true;
				}
			}
		}
		if (!this.isValueUpdated) {
			throw new Exception("Json Path is not valid");
		}
	}

	/**
	 * List.remove(int) removes by position and shifts later elements left; an index outside
	 * 0..size-1 throws IndexOutOfBoundsException.
	 */
	public <T> void remove(List<T> dataAsList, int index) throws Exception {
		dataAsList.remove(index);

	}
	/*
	 * Remove a node completely when its value is not required
	 */
	public void removeNode(String jsonpath) throws Exception {
		// Clears the shared flag so that the walk's "Json Path is not valid" check reflects only
		// this removal.
		this.isValueUpdated = false;
		this.removeNodeFromJson(this.json, Path.parse(jsonpath));
	}

	/**
	 * Same one-token-per-level walk as updateJson, but the last token removes instead of updating.
	 */
	private void removeNodeFromJson(final Map<String, Object> json, final Iterator<Token> path) throws Exception {
		final Token token = path.next();
		for (final Map.Entry<String, Object> entry : json.entrySet()) {
			if (!token.accept(entry.getKey(), entry.getValue())) {
				continue;
			}
			if (path.hasNext()) {
				final Object value = token.value(entry.getValue());
				if (value instanceof Map) {
					this.removeNodeFromJson((Map<String, Object>) value, path);
				}
			} else {
				// Resolved before the type checks because ArrayToken.remove takes it as the
				// element to drop from the list.
				Object value = token.value(entry.getValue());
				// When the entry holds a list and the token names one of its elements, only that
				// element is removed from the list. A plain field token removes the whole key.
				if (entry.getValue() instanceof List) {
					if (token instanceof ArrayToken) {
						ArrayToken.remove((ArrayList) entry.getValue(), value);
						this.isValueUpdated = true;
					} else {
						Object key = entry.getKey();
						json.remove(key);
						this.isValueUpdated = true;
					}
				} else {
					Object key = entry.getKey();
					json.remove(key);
					this.isValueUpdated = true;
				}
				// Leaving the loop right after a removal keeps the entry-set iterator from
				// stepping over a map changed under it, which fail-fast maps such as HashMap
				// reject with ConcurrentModificationException. It also means only the first
				// accepted entry is removed.
				break;
			}
		}
		if (!this.isValueUpdated) {
			throw new Exception("Json Path is not valid");
		}
	}

	/***
	 * Compare two array objects with differentiating values by keys
	 * 
	 * @param jsonArray1
	 * @param jsonArray2
	 * @param maintainSequence
	 * @return
	 * @throws IOException
	 */
	public int compareArrayObject(BufferedWriter bw, List<Object> jsonArray1, List<Object> jsonArray2,
			String maintainSequence, String filepath1, String filepath2) throws IOException {
		// Stored first because initiateHtmlTemplate and every recursive step read it. Nested
		// arrays and objects are handled by compareArrayObject1 and compareJsonObject1 calling
		// each other.
		jsonCompareMaintainSequence = maintainSequence;
		initiateHtmlTemplate(bw, filepath1, filepath2);
		int status = 0;
		// The root starts at padding 0 with empty trailing separators, since no sibling follows
		// the outermost closing bracket.
		compareArrayObject1(jsonArray1, jsonArray2, 0, "", "");
		// The counts are never negative, so their bitwise OR is above zero exactly when at least
		// one count is. For example, counts 0, 3 and 0 give 3 and status 2, and all zeros give
		// status 0.
		if ((missingCount | unequalCount | incorrectCount) > 0) {
			status = 2;
		}
		// Either branch writes both buffers in full and closes bw, so the writer cannot be used
		// after this call.
		if (div1.length() > div2.length()) {
			writeToHtml(bw, "div1");
		} else {
			writeToHtml(bw, "div2");
		}
		return status;
	}

	/**
	 * Writes the page head, the styles whose Missing, Unequal and Incorrect classes colour the
	 * differing lines, the title bar and the two escaped file-path captions. It then leaves
	 * containers open for writeToHtml to fill and close. "(Sorted)" is appended to each caption
	 * when the sequence mode is "false", so the mode must be set before this runs.
	 */
	public void initiateHtmlTemplate(BufferedWriter bw, String filepath1, String filepath2) throws IOException {
		String isSorted = null;

		if (jsonCompareMaintainSequence.equalsIgnoreCase("false"))
			isSorted = "(Sorted)";
		else
			isSorted = "";

		bw.write("<html><head><style>\r\n" + "li {    border: thin solid lightgray;\r\n"
				+ "    border-radius: 4px;\r\n" + "    margin-bottom: 1em;\r\n"
				+ "    padding: 5px;\r\n"
				+ "    background-color: rgba(50, 57, 88, 0.1);\r\n"
				+ "    color: black;\r\n" + "    cursor: pointer;"
				+ "}p {\r\n" + "    margin-top: 0px;\r\n" + "    margin-bottom: 0px;\r\n"
				+ " }" + ".Incorrect{background-color: #20BAE0;}" + ".Missing{background-color: #EDB828;}"
				+ ".Unequal{background-color: #78AD23;}" + ".code{padding-left: 20px;}" + ".messages{"
				+ "    width: 30%;\r\n" + "    float: left;}" + "body{" + "overflow:hidden}" + "div{\r\n"
				+ "    word-wrap: break-word;" + "}" + "</style>" + "<title>Acme JSON Comparison</title></head>"
				+ "<body>" + "<div style=\" height:45px;background-color: #4b4e4e;" + "   background-color: #0A3159;"
				+ " color: white;font-size: xx-large; padding-left: 40%;margin-bottom:10px; font-family:sans-serif;padding-top: 6px;\"> Json Comparison</div>"
				+ "<div style=\"float:left  ; font-family:monospace;" + "    word-wrap: break-word;\r\n"
				+ "    width: 30%;\">" + "Source file: " + escapeHtml(filepath1) + isSorted + "</div>"
				+ "<div style=\"font-family:monospace;" + "     padding-left: 35.25%;"
				+ "    word-wrap: break-word;\r\n" + "    width: 30%;\">" + "Target file: " + escapeHtml(filepath2) + isSorted
				+ "</div>" + "<div style=\"float:left;width:100%;\">" + "<div style=\"overflow-y: scroll;\r\n"
				+ "    float: left;\r\n" + "    width: 70%; height:88.5%;\">");

	}

	/**
	 * Emits div1 as the left pane and div2 as the right pane. Next comes a closing tag for the
	 * scrolling container opened by initiateHtmlTemplate, then the message panel with the three
	 * counts, their legends and the collected message items. The remaining closing tags and the
	 * end of the document follow.
	 */
	public void writeToHtml(BufferedWriter bw, String greaterDiv) throws IOException {
		String border1 = "none";
		String border2 = "none";

		bw.write(
				"<div id= 1 class=\"left\" style=\" width:44%;float:left; background-color: #DCDFE0;padding:20px;\">");
		bw.write(div1.toString());
		bw.write("</div>");
		bw.write(
				"<div id=2 class=\"right \" style=\" width:43%;float:left; background-color: #DCDFE0;padding:20px;margin-left:30px;\">");
		bw.write(div2.toString());
		bw.write("</div>");
		bw.write("</div>");
		bw.write(
				"<div class=missingMessages style=\"height:82%;overflow-y:scroll;padding:20px;border: 1px solid #CCCCCC; \">");
		bw.write("<div style=\"color:#EDB828;\"><b> <u>Missing properties: " + missingCount
				+ "</u>  -> Entity is missing in one of the files.</b></div>");
		bw.write("<div style=\"color:#20BAE0;\"><b> <u>Incorrect values:     " + incorrectCount
				+ "</u>     -> Key is same in both the files but value type is different.</b></div>");
		bw.write("<div style=\"color:#78AD23; padding-bottom:10px;\"> <b><u>Unequal values:     " + unequalCount
				+ " </u>     -> Key and value type is same in both the files but value data is different.</b></div>");
		bw.write(div3Messages.toString() + "</div>");
		bw.write("</div>");
		bw.write("</div>");
		bw.write("</body></html>");

		// Closing the BufferedWriter also closes the writer it wraps, so the caller's stream or
		// file is finished once the report is written.
		bw.close();
	}

	/***
	 * Compare two json objects with differentiating values by keys
	 * 
	 * @param json1
	 * @param json2
	 * @param maintainSequence
	 * @return
	 * @throws IOException
	 */
	@SuppressWarnings("unchecked")
	public int compareJsonObject(BufferedWriter bw, Map<Object, Object> json1, Map<Object, Object> json2,
			String maintainSequence, String filepath1, String filepath2) throws IOException {
		// Same flow as compareArrayObject with an object at the root; the returned 2 or 0 tells
		// whether any Missing, Unequal or Incorrect finding was counted.
		jsonCompareMaintainSequence = maintainSequence;
		initiateHtmlTemplate(bw, filepath1, filepath2);
		int status = 0;
		compareJsonObject1(json1, json2, 0, "", "");
		if ((missingCount | unequalCount | incorrectCount) > 0) {
			status = 2;
		}
		if (div1.length() > div2.length()) {
			writeToHtml(bw, "div1");
		} else {
			writeToHtml(bw, "div2");
		}
		return status;
	}

	/***
	 * Compare two array objects
	 * 
	 */
	@SuppressWarnings("unchecked")
	public <T> void compareArrayObject1(List<Object> jsonArray1, List<Object> jsonArray2, int padding, String comma3,
			String comma4) {
		// In sorted mode both lists are sorted in place by toString. This changes the caller's
		// lists and orders numbers as text: [10, 9, 100] becomes [10, 100, 9] because "10" < "100"
		// < "9". Maps inside the list sort by their printed form.
		if (jsonCompareMaintainSequence.equalsIgnoreCase("false")) {
			/* SORT */
			Collections.sort(jsonArray1, (o1, o2) -> o1.toString().compareTo(o2.toString()));
			Collections.sort(jsonArray2, (o1, o2) -> o1.toString().compareTo(o2.toString()));
		}
		// The opening bracket sits at the caller's padding and every element 20 units further in;
		// the closing bracket at the end steps back by the same 20.
		div1.append("<div class=\"code\" style=\"padding-left:" + padding + "\">[" + "</div>");
		div2.append("<div class=\"code\" style=\"padding-left:" + padding + "\">[" + "</div>");
		padding += 20;
		ListIterator<Object> iterator1 = jsonArray1.listIterator();
		ListIterator<Object> iterator2 = jsonArray2.listIterator();
		// The loop always holds the current element of each side in entry1 and entry2 and uses
		// hasNext only to look ahead; an empty list leaves its entry null from the start.
		Object entry1 = null;
		if (iterator1.hasNext()) {
			entry1 = iterator1.next();
		}

		Object entry2 = null;
		if (iterator2.hasNext()) {
			entry2 = iterator2.next();
		}
		// After each pass these say whether the side had another element after its current one.
		// That decides both the advancing below and whether leftovers are printed after the loop.
		boolean entry1Present = false;
		boolean entry2Present = false;
		while (true) {
			String comma1 = null;
			String comma2 = null;
			String status1 = "nobreak";
			String status2 = "nobreak";
			String toContinue1 = "true";
			String toContinue2 = "true";

			// The look-ahead sets the separator: an element with a successor gets a comma and the
			// last one none. Status "break" marks that this side has no element after the current
			// one.
			if (iterator1.hasNext()) {
				comma1 = ",";
				entry1Present = true;
			} else {
				status1 = "break";
				comma1 = "";
				entry1Present = false;
			}
			if (iterator2.hasNext()) {
				comma2 = ",";
				entry2Present = true;
			} else {
				status2 = "break";
				comma2 = "";
				entry2Present = false;
			}
			boolean toCheckJson1 = true;
			boolean toCheckJson2 = true;
			// A null entry means the side has run out, and a null element inside the list is
			// treated the same way, so neither is compared.
			if (entry1 == null) {
				toCheckJson1 = false;
				toContinue1 = "false";
			}
			if (entry2 == null) {
				toCheckJson2 = false;
				toContinue2 = "false";
			}
			// Sorted mode first decides which current elements have no counterpart. A scalar is
			// Missing when the other list does not contain it. A nested list or object is Missing
			// only when the other side has no current element, and it is sorted or key-sorted
			// before printing. A side marked Missing skips the comparison and advances alone while
			// the other keeps its element. Example: for left [1, 2] and right [2], pass one
			// reports 1 Missing and moves only the left, and pass two compares 2 with 2.
			if (jsonCompareMaintainSequence.equalsIgnoreCase("false")) {

				if (toCheckJson1) {
					if (entry1 instanceof List || entry1 instanceof Map) {
						if (!toCheckJson2) {
							if (entry1 instanceof List) {
								List<Object> entry = (List<Object>) entry1;
								/* SORT */
								Collections.sort(entry, (o1, o2) -> o1.toString().compareTo(o2.toString()));
								this.elseMissingArrayMessageDiv1(entry, "Missing", padding, comma1);
								missingCount = missingCount + 1;
								toContinue1 = "false";
							}
						}
						if (!toCheckJson2) {
							if (entry1 instanceof Map) {
								Map<Object, Object> json = (Map<Object, Object>) entry1;
								/* SORT */
								json = new TreeMap<Object, Object>(json);
								this.elseMissingArrayMessageDiv1(json, "Missing", padding, comma1);
								missingCount = missingCount + 1;
								toContinue1 = "false";
							}
						}
					} else {
						// List.contains decides by equals, so an Integer 1 is not found among Long
						// 1 values on the other side.
						if (!jsonArray2.contains(entry1)) {
							this.elseMissingArrayMessageDiv1(entry1, "Missing", padding, comma1);
							missingCount++;
							toContinue1 = "false";
						}
					}
				}
				if (toCheckJson2) {
					if (entry2 instanceof List || entry2 instanceof Map) {
						if (!toCheckJson1) {
							if (entry2 instanceof List) {
								List<Object> entry = (List<Object>) entry2;
								/* SORT */
								Collections.sort(entry, (o1, o2) -> o1.toString().compareTo(o2.toString()));
								this.elseMissingArrayMessageDiv2(entry, "Missing", padding, comma2);
								missingCount = missingCount + 1;
								toContinue2 = "false";
							}
						}
						if (!toCheckJson1) {
							if (entry2 instanceof Map) {
								Map<Object, Object> json = (Map<Object, Object>) entry2;
								/* SORT */
								json = new TreeMap<Object, Object>(json);
								this.elseMissingArrayMessageDiv2(json, "Missing", padding, comma2);
								missingCount = missingCount + 1;
								toContinue2 = "false";
							}
						}
					} else {
						if (!jsonArray1.contains(entry2)) {
							this.elseMissingArrayMessageDiv2(entry2, "Missing", padding, comma2);
							missingCount++;
							toContinue2 = "false";

						}
					}
				}

			}
			// Elements are compared only when both sides kept theirs. When just one side kept its
			// element, that element waits unprinted to be matched on a later pass.
			if (toContinue1.equalsIgnoreCase("true") || toContinue2.equalsIgnoreCase("true")) {
				if (toContinue1.equalsIgnoreCase("true") && toContinue2.equalsIgnoreCase("true")) {
					// The element kinds decide the outcome: two maps or two lists recurse with
					// this level's separators, and two equal strings, booleans or numbers print as
					// plain lines. Two different ones are Unequal, and differing kinds are
					// Incorrect. Numbers compare with equals, so Integer 1 and Double 1.0 count as
					// Unequal. A left element of any other type prints nothing.
					if (entry1 instanceof Map) {
						if (entry2 instanceof Map) {
							/***
							 * If object type then again at one more level recursively check again
							 **/
							this.compareJsonObject1((Map<Object, Object>) entry1, (Map<Object, Object>) entry2, padding,
									comma1, comma2);
						} else {
							this.elseIncorrectMessageForArray(entry1, entry2, "Incorrect", padding, comma1, comma2);
							incorrectCount = incorrectCount + 1;
						}
					} else if (entry1 instanceof List) {
						if (entry2 instanceof List) {

							this.compareArrayObject1((List<Object>) entry1, (List<Object>) entry2, padding, comma1,
									comma2);
						} else {
							this.elseIncorrectMessageForArray(entry1, entry2, "Incorrect", padding, comma1, comma2);
							incorrectCount = incorrectCount + 1;
						}
					} else if (entry1 instanceof String) {
						if (entry2 instanceof String) {
							if (entry1.equals(entry2)) {
								div1.append("<div class=\"code\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(entry1)
										+ "\"" + comma1 + "</div>");

								div2.append("<div class=\"code\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(entry2)
										+ "\"" + comma2 + "</div>");
							} else {
								this.div3Messages.append("<li class=\"Unequal\">Unequal values <b>'" + escapeHtml(entry1)
										+ "'</b> on left side and <b>'" + escapeHtml(entry2) + "'</b> on right side");
								unequalCount = unequalCount + 1;
								div1.append("<div class=\"code Unequal\" style=\"padding-left:" + padding + "\"> \""
										+ escapeHtml(entry1) + "\"" + comma1 + "</div>");

								div2.append("<div class=\"code Unequal\" style=\"padding-left:" + padding + "\"> \""
										+ escapeHtml(entry2) + "\"" + comma2 + "</div>");

							}
						} else {
							// A string facing another kind is Incorrect: the left prints as a
							// quoted string, and the right is printed in its own shape, with a
							// nested object or list printed in full through the right-hand print
							// helpers.
							div1.append("<div class=\"code Incorrect\" style=\"padding-left:" + padding + "\"> \""
									+ escapeHtml(entry1) + "\"" + comma1 + "</div>");
							if (entry2 instanceof Map) {
								this.printJsonLineByLineDiv2((Map) entry2, "Incorrect", padding, "");
							} else if (entry2 instanceof List) {
								this.printJsonArrayLineByLineDiv2((List<Object>) entry2, "Incorrect", padding, "");
							} else {
								div2.append("<div class=\"code Incorrect\" style=\"padding-left:" + padding + "\">"
										+ escapeHtml(entry2) + "" + comma2 + "</div>");
							}

							incorrectCount = incorrectCount + 1;
							// The class names feed only the message; a null side shows as null.
							String cls1 = null;
							if (entry1 != null) {
								cls1 = entry1.getClass().getSimpleName();
							} else {
								cls1 = null;
							}
							String cls2 = null;
							if (entry2 != null) {
								cls2 = entry2.getClass().getSimpleName();
							} else {
								cls2 = null;
							}
							this.div3Messages.append("<li class=\"Incorrect\">Incorrect Value types <b>'" + escapeHtml(entry1)
									+ "'</b>" + "  having type '" + cls1 + "' on left side and <b>'" + escapeHtml(entry2)
									+ "'</b> having type '" + cls2 + "' on right side.</li>");

						}
					} else if (entry1 instanceof Boolean) {
						if (entry2 instanceof Boolean) {
							if (entry1.equals(entry2)) {
								div1.append("<div class=\"code\" style=\"padding-left:" + padding + "\">" + entry1 + ""
										+ comma1 + "</div>");

								div2.append("<div class=\"code\" style=\"padding-left:" + padding + "\">" + entry2 + ""
										+ comma2 + "</div>");
							} else {

								this.elseIncorrectMessageForArray(entry1, entry2, "Unequal", padding, comma1, comma2);
								unequalCount = unequalCount + 1;
							}
						} else {
							this.elseIncorrectMessageForArray(entry1, entry2, "Incorrect", padding, comma1, comma2);
							incorrectCount = incorrectCount + 1;
						}
					} else if (entry1 instanceof Number) {
						if (entry2 instanceof Number) {
							if (entry1.equals(entry2)) {
								div1.append("<div class=\"code\" style=\"padding-left:" + padding + "\">" + entry1 + ""
										+ comma1 + "</div>");

								div2.append("<div class=\"code\" style=\"padding-left:" + padding + "\">" + entry2 + ""
										+ comma2 + "</div>");
							} else {
								this.elseIncorrectMessageForArray(entry1, entry2, "Unequal", padding, comma1, comma2);
								unequalCount = unequalCount + 1;
							}
						} else {
							this.elseIncorrectMessageForArray(entry1, entry2, "Incorrect", padding, comma1, comma2);
							incorrectCount = incorrectCount + 1;
						}
					}
				}

			}
			// In sorted mode the loop ends only when both sides had no element after their current
			// ones, which also leaves nothing for the leftover printing below. A compared or
			// Missing side with a successor removes the element it just handled from the caller's
			// list through the iterator and takes the next one. Without a successor its entry
			// becomes null. A waiting side keeps its element.
			if (jsonCompareMaintainSequence.equalsIgnoreCase("false")) {
				if (status1.equals("break") && status2.equals("break"))
					break;
				else {
					if (toContinue1.equalsIgnoreCase("true") && toContinue2.equalsIgnoreCase("true")) {
						if (entry1Present) {
							iterator1.remove();
							entry1 = iterator1.next();
						} else {
							entry1 = null;
						}
						if (entry2Present) {
							iterator2.remove();
							entry2 = iterator2.next();
						} else {
							entry2 = null;
						}
					}
					if (toContinue1.equals("false"))
						if (entry1Present) {
							iterator1.remove();
							entry1 = iterator1.next();
						} else {
							entry1 = null;
						}

					if (toContinue2.equals("false")) {
						if (entry2Present) {
							iterator2.remove();
							entry2 = iterator2.next();
						} else {
							entry2 = null;
						}
					}
				}
			} else {
				// In ordered mode elements pair up by position, and the loop stops once either
				// side has no element after its current one; the rest of the longer list is
				// printed afterwards as Missing. When one list is empty, the other's first element
				// is reported here, because the pairing never compared it. Example: left [1, 2, 3]
				// and right [1] compare 1 with 1, then print 2 and 3 as Missing on the left.
				if (status1.equals("break") || status2.equals("break")) {
					if (jsonArray1.isEmpty() && !jsonArray2.isEmpty()) {
						this.elseMissingArrayMessageDiv2(entry2, "Missing", padding, comma2);
						missingCount++;
					} else if (jsonArray2.isEmpty() && !jsonArray1.isEmpty()) {
						this.elseMissingArrayMessageDiv1(entry1, "Missing", padding, comma1);
						missingCount++;
					}
					break;
				}
				// Both iterators have a next element here, because neither side reached "break" on
				// this pass.
				entry1 = iterator1.next();
				entry2 = iterator2.next();
			}
		}
		// entryPresent stays true only for a side whose loop ended with elements left after its
		// current one, which happens in ordered mode. The do-while relies on that to call next at
		// least once; it counts each leftover as Missing and drops the comma after the last one.
		if (entry1Present) {
			String comma = null;
			Object entry = null;
			String status = "nobreak";
			do {
				entry = iterator1.next();
				missingCount++;
				if (iterator1.hasNext()) {
					comma = ",";
				} else {
					comma = "";
					status = "break";
				}
				this.elseMissingArrayMessageDiv1(entry, "Missing", padding, comma);
			} while (!status.equalsIgnoreCase("break"));
		}
		if (entry2Present) {
			String comma = null;
			Object entry = null;
			String status = "nobreak";
			do {
				entry = iterator2.next();
				missingCount++;
				if (iterator2.hasNext()) {
					comma = ",";
				} else {
					comma = "";
					status = "break";
				}
				this.elseMissingArrayMessageDiv2(entry, "Missing", padding, comma);
			} while (!status.equalsIgnoreCase("break"));
		}
		// The closing bracket carries the separator the parent passed in, so a nested list
		// followed by a sibling ends with "],".
		padding -= 20;
		div1.append("<div class=\"code\" style=\"padding-left:" + padding + "\">]" + comma3 + "</div>");
		div2.append("<div class=\"code\" style=\"padding-left:" + padding + "\">]" + comma4 + "</div>");
	}

	/***
	 * Compare two json objects
	 * 
	 */
	@SuppressWarnings("unchecked")
	public void compareJsonObject1(Map<Object, Object> json1, Map<Object, Object> json2, int padding, String comma3,
			String comma4) {
		// Sorted mode compares key-sorted TreeMap copies, leaving the caller's maps untouched;
		// this needs mutually comparable, non-null keys such as the strings parsers produce.
		if (jsonCompareMaintainSequence.equalsIgnoreCase("false")) {
			json1 = new TreeMap<Object, Object>(json1);
			json2 = new TreeMap<Object, Object>(json2);
		}
		// Same look-ahead scheme as compareArrayObject1: entry1 and entry2 hold the current
		// entries, and an empty map leaves its entry null.
		Iterator<Map.Entry<Object, Object>> iterator1 = json1.entrySet().iterator();
		Map.Entry<Object, Object> entry1 = null;
		if (iterator1.hasNext()) {
			entry1 = iterator1.next();
		}
		Iterator<Map.Entry<Object, Object>> iterator2 = json2.entrySet().iterator();
		Map.Entry<Object, Object> entry2 = null;
		if (iterator2.hasNext()) {
			entry2 = iterator2.next();
		}
		div1.append("<div class=\"code\" style=\"padding-left:" + padding + "\">{" + "</div>");
		div2.append("<div class=\"code\" style=\"padding-left:" + padding + "\">{" + "</div>");
		padding += 20;
		boolean entry1Present = false;
		boolean entry2Present = false;
		while (true) {
			String toContinue1 = "true";
			String toContinue2 = "true";
			String comma1 = null;
			String comma2 = null;
			String status1 = "nobreak";
			String status2 = "nobreak";
			if (iterator1.hasNext()) {
				entry1Present = true;
				comma1 = ",";
			} else {
				status1 = "break";
				comma1 = "";
				entry1Present = false;
			}
			if (iterator2.hasNext()) {
				comma2 = ",";
				entry2Present = true;
			} else {
				status2 = "break";
				comma2 = "";
				entry2Present = false;
			}
			boolean toCheckJson1 = true;
			boolean toCheckJson2 = true;
			Object key1 = null;
			Object value1 = null;
			// Map entries themselves are never null, so a null entry here only means that side has
			// run out.
			if (entry1 == null) {
				toCheckJson1 = false;
				toContinue1 = "false";
			} else {
				key1 = entry1.getKey();
				value1 = entry1.getValue();
			}
			Object key2 = null;
			Object value2 = null;
			if (entry2 == null) {
				toCheckJson2 = false;
				toContinue2 = "false";

			} else {
				key2 = entry2.getKey();
				value2 = entry2.getValue();
			}
			// Sorted mode reports a key as Missing when the other map lacks it, and that side
			// advances alone. Example: for left {a:1, b:2} and right {b:2}, pass one reports a
			// Missing while the right keeps b, and pass two compares b with b.
			if (jsonCompareMaintainSequence.equalsIgnoreCase("false")) {
				if (toCheckJson1 && !json2.containsKey(key1)) {
					this.elseMissingMessageDiv1(key1, value1, "Missing", padding, comma1);
					missingCount = missingCount + 1;
					toContinue1 = "false";
				}
				if (toCheckJson2 && !json1.containsKey(key2)) {
					this.elseMissingMessageDiv2(key2, value2, "Missing", padding, comma2);
					missingCount = missingCount + 1;
					toContinue2 = "false";
				}
			}
			if (toContinue1.equalsIgnoreCase("true") || toContinue2.equalsIgnoreCase("true")) {
				if (toContinue1.equalsIgnoreCase("true") && toContinue2.equalsIgnoreCase("true")) {
					// Keys that differ at the same position, which ordered mode produces when the
					// maps list their keys differently, are reported as one Missing key on each
					// side by the else branch further down.
					if (key1.equals(key2)) {
						// The value kinds decide the outcome: equal strings, booleans, numbers or
						// two nulls print plainly, different ones are Unequal, and differing kinds
						// are Incorrect. Two maps or two lists print the key line and recurse at
						// the same padding. A left value of any other type prints nothing for this
						// key.
						if (value1 instanceof String) {
							if (value2 instanceof String) {
								if (value1.equals(value2)) {
									div1.append("<div class=\"code\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key1)
											+ "\": \"" + escapeHtml(value1) + "\"" + comma1 + "</div>");

									div2.append("<div class=\"code\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key2)
											+ "\": \"" + escapeHtml(value2) + "\"" + comma2 + "</div>");
								} else {
									this.div3Messages.append("<li class=\"Unequal\">Unequal values <b>'" + escapeHtml(value1)
											+ "'</b> on left side and <b>'" + escapeHtml(value2) + "'</b> on right side for key '"
											+ escapeHtml(key1) + "'</li>");
									unequalCount = unequalCount + 1;
									div1.append("<div class=\"code Unequal\" style=\"padding-left:" + padding + "\"> \""
											+ escapeHtml(key1) + "\": \"" + escapeHtml(value1) + "\"" + comma1 + "</div>");

									div2.append("<div class=\"code Unequal\" style=\"padding-left:" + padding + "\"> \""
											+ escapeHtml(key2) + "\": \"" + escapeHtml(value2) + "\"" + comma2 + "</div>");

								}
							} else {
								// Incorrect string case: the left is a quoted string and the right
								// is printed in its own shape. The message names both simple class
								// names and the key, and a null right value shows as null.
								div1.append("<div class=\"code Incorrect\" style=\"padding-left:" + padding + "\"> \""
										+ escapeHtml(key1) + "\": \"" + escapeHtml(value1) + "\"" + comma1 + "</div>");
								if (value2 instanceof Map) {
									div2.append("<div class=\"code Incorrect\" style=\"padding-left:" + padding + "\"> \""
											+ escapeHtml(key2) + "\": </div>");
									this.printJsonLineByLineDiv2((Map<Object, Object>) value2, "Incorrect", padding,
											"");
								} else if (value2 instanceof List) {
									div2.append("<div class=\"code Incorrect\" style=\"padding-left:" + padding + "\"> \""
											+ escapeHtml(key2) + "\": </div>");
									this.printJsonArrayLineByLineDiv2((List<Object>) value2, "Incorrect", padding, "");
								} else {
									div2.append(
											"<div class=\"code Incorrect\" style=\"padding-left:" + padding + "\"> \""
													+ escapeHtml(key2) + "\": " + escapeHtml(value2) + "</div>");
								}
								incorrectCount = incorrectCount + 1;
								String cls1 = null;
								if (value1 != null) {
									cls1 = value1.getClass().getSimpleName();
								} else {
									cls1 = null;
								}
								String cls2 = null;
								if (value2 != null) {
									cls2 = value2.getClass().getSimpleName();
								} else {
									cls2 = null;
								}
								this.div3Messages.append("<li class=\"Incorrect\">" + "Incorrect Value types <b>'"
										+ escapeHtml(value1) + "'</b>  having type '" + cls1 + "' on left side and <b>'" + escapeHtml(value2)
										+ "'</b> having type '" + cls2 + "' on right side for key '" + escapeHtml(key1) + "'.</li>");
							}
						} else if (value1 instanceof Boolean) {
							if (value2 instanceof Boolean) {
								if (value1.equals(value2)) {
									div1.append("<div class=\"code\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key1)
											+ "\": " + value1 + "" + comma1 + "</div>");

									div2.append("<div class=\"code\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key2)
											+ "\": " + value2 + "" + comma2 + "</div>");
								} else {
									this.elseUnequalMessage(key1, key2, value1, value2, "Unequal", padding, comma1,
											comma2);
									unequalCount = unequalCount + 1;
								}
							} else {
								this.elseUnequalMessage(key1, key2, value1, value2, "Incorrect", padding, comma1,
										comma2);
								incorrectCount = incorrectCount + 1;
							}
						} else if (value1 instanceof Number) {
							if (value2 instanceof Number) {
								// equals also compares the boxed class, so Integer 1 and Long 1
								// are Unequal here.
								if (value1.equals(value2)) {
									div1.append("<div class=\"code\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key1)
											+ "\": " + value1 + "" + comma1 + "</div>");

									div2.append("<div class=\"code\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key2)
											+ "\": " + value2 + "" + comma2 + "</div>");
								} else {

									this.elseUnequalMessage(key1, key2, value1, value2, "Unequal", padding, comma1,
											comma2);
									unequalCount = unequalCount + 1;
								}
							} else {
								this.elseUnequalMessage(key1, key2, value1, value2, "Incorrect", padding, comma1,
										comma2);
								incorrectCount = incorrectCount + 1;
							}
						} else if (value1 == null) {
							if (value2 == null) {
								div1.append("<div class=\"code\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key1)
										+ "\": " + value1 + "" + comma1 + "</div>");

								div2.append("<div class=\"code\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key2)
										+ "\": " + value2 + "" + comma2 + "</div>");
							} else {
								this.elseUnequalMessage(key1, key2, value1, value2, "Incorrect", padding, comma1,
										comma2);
								incorrectCount = incorrectCount + 1;
							}
						} else if (value1 instanceof Map) {
							if (value2 instanceof Map) {

								div1.append("<div class=\"code\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key1)
										+ "\": </div>");

								div2.append("<div class=\"code\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key2)
										+ "\": </div>");
								// The recursion puts its opening brace at the same padding as the
								// key line above, so the nested object appears under its key.
								this.compareJsonObject1((Map<Object, Object>) value1, (Map<Object, Object>) value2,
										padding, comma1, comma2);
							}

							else {

								this.elseUnequalMessage(key1, key2, value1, value2, "Incorrect", padding, comma1,
										comma2);
								incorrectCount = incorrectCount + 1;
							}
						} else if (value1 instanceof List) {
							if (value2 instanceof List) {
								div1.append("<div class=\"code\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key1)
										+ "\": </div>");

								div2.append("<div class=\"code\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key2)
										+ "\": </div>");
								this.compareArrayObject1((List<Object>) value1, (List<Object>) value2, padding, comma1,
										comma2);
							} else {
								this.elseUnequalMessage(key1, key2, value1, value2, "Incorrect", padding, comma1,
										comma2);
								incorrectCount = incorrectCount + 1;
							}
						}
					} else {
						this.elseMissingMessageDiv1(key1, value1, "Missing", padding, comma1);
						missingCount++;
						this.elseMissingMessageDiv2(key2, value2, "Missing", padding, comma2);
						missingCount++;
					}
				}
			}
			// In sorted mode each side that was compared or reported Missing takes its next entry,
			// or null when none is left, while a side waiting for its key keeps its entry. Nothing
			// is removed here, since the iterators run over copies.
			if (jsonCompareMaintainSequence.equalsIgnoreCase("false")) {
				if (status1.equals("break") && status2.equals("break"))
					break;
				else {
					if (toContinue1.equalsIgnoreCase("true") && toContinue2.equalsIgnoreCase("true")) {
						if (entry1Present) {
							entry1 = iterator1.next();
						} else {
							entry1 = null;
						}
						if (entry2Present) {
							entry2 = iterator2.next();
						} else {
							entry2 = null;
						}
					}
					if (toContinue1.equals("false"))
						if (entry1Present) {
							entry1 = iterator1.next();
						} else {
							entry1 = null;
						}

					if (toContinue2.equals("false")) {
						if (entry2Present) {
							entry2 = iterator2.next();
						} else {
							entry2 = null;
						}
					}
				}
			} else {
				// Ordered mode pairs entries by position and stops once either side has no entry
				// after its current one. When one map is empty, the other's first entry is
				// reported here, and later entries are printed by the leftover loops below.
				if (status1.equals("break") || status2.equals("break")) {
					if (json1.isEmpty() && !json2.isEmpty()) {
						this.elseMissingMessageDiv2(key2, value2, "Missing", padding, comma2);
						missingCount++;
					} else if (json2.isEmpty() && !json1.isEmpty()) {
						this.elseMissingMessageDiv1(key1, value1, "Missing", padding, comma1);
						missingCount++;
					}
					break;
				}
				entry1 = iterator1.next();
				entry2 = iterator2.next();
			}
		}
		// Runs only for a side that still had entries after its current one when ordered mode
		// stopped; each leftover entry is printed and counted as Missing, and the last one gets no
		// comma.
		if (entry1Present) {
			String comma = null;
			Map.Entry<Object, Object> entry = null;
			String status = "nobreak";
			do {
				entry = iterator1.next();
				missingCount++;
				if (iterator1.hasNext()) {
					comma = ",";
				} else {
					comma = "";
					status = "break";
				}
				this.elseMissingMessageDiv1(entry.getKey(), entry.getValue(), "Missing", padding, comma);
			} while (!status.equalsIgnoreCase("break"));
		}
		if (entry2Present) {
			String comma = null;
			Map.Entry<Object, Object> entry = null;
			String status = "nobreak";
			do {
				entry = iterator2.next();
				missingCount++;
				if (iterator2.hasNext()) {
					comma = ",";
				} else {
					comma = "";
					status = "break";
				}
				this.elseMissingMessageDiv2(entry.getKey(), entry.getValue(), "Missing", padding, comma);
			} while (!status.equalsIgnoreCase("break"));
		}

		// The closing brace carries the parent's separator, just as the closing bracket does for
		// arrays.
		padding -= 20;
		div1.append("<div class=\"code\" style=\"padding-left:" + padding + "\">}" + comma3 + "</div>");
		div2.append("<div class=\"code\" style=\"padding-left:" + padding + "\">}" + comma4 + "</div>");
	}

	/**
	 * Renders one key/value pair on each side under the diffType class and adds a message. A
	 * scalar goes on one line with strings quoted. A map or list gets a key line and is then
	 * printed in full by the print helpers, which put the trailing comma after the closing
	 * bracket. With "Unequal" the message omits the key, and any other diffType gives an Incorrect
	 * item naming the key. Example: "n": 1 against "n": "1" arrives as Incorrect, and the message
	 * lists the two simple class names.
	 */
	public void elseUnequalMessage(Object key1, Object key2, Object value1, Object value2, String diffType, int padding,
			String comma1, String comma2) {
		// The empty branch leaves containers to the Map and List cases below.
		if (value1 instanceof List || value1 instanceof Map) {
		} else {
			div1.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key1) + "\": ");
			if (value1 instanceof String) {
				div1.append("\"" + escapeHtml(value1) + "\"" + comma1 + "</div>");
			} else {
				div1.append(escapeHtml(value1) + comma1 + "</div>");
			}
		}
		if (value1 instanceof Map) {
			div1.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key1) + "\": </div>");
			this.printJsonLineByLineDiv1((Map) value1, diffType, padding, comma1);
		} else if (value1 instanceof List) {
			div1.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key1) + "\": </div> ");
			this.printJsonArrayLineByLineDiv1((List) value1, diffType, padding, comma1);
		}

		if (value2 instanceof List || value2 instanceof Map) {
		} else {
			div2.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key2) + "\": ");
			if (value2 instanceof String) {
				div2.append("\"" + escapeHtml(value2) + "\"" + comma2 + "</div>");
			} else {
				div2.append(escapeHtml(value2) + comma2 + "</div>");
			}
		}
		if (value2 instanceof Map) {
			div2.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key2) + "\":</div> ");
			this.printJsonLineByLineDiv2((Map) value2, diffType, padding, comma2);

		} else if (value2 instanceof List) {
			div2.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key2) + "\": </div>");
			this.printJsonArrayLineByLineDiv2((List) value2, diffType, padding, comma2);
		}
		String cls1 = null;
		if (value1 != null) {
			cls1 = value1.getClass().getSimpleName();
		} else {
			cls1 = null;
		}
		String cls2 = null;
		if (value2 != null) {
			cls2 = value2.getClass().getSimpleName();
		} else {
			cls2 = null;
		}
		if (diffType.equalsIgnoreCase("Unequal")) {
			div3Messages.append("<li class=\"Unequal\">" + diffType + " values <b>'" + escapeHtml(value1) + "'</b>" + "  having type '"
					+ cls1 + "' on left side and <b>'" + escapeHtml(value2) + "'</b> having type '" + cls2 + "' on right side.</li>");
		} else {
			div3Messages.append("<li class=\"Incorrect\">" + diffType + " value types <b>'" + escapeHtml(value1) + "'</b>" + "  having type '"
					+ cls1 + "' on left side and <b>'" + escapeHtml(value2) + "'</b> having type '" + cls2 + "' on right side for key '"
					+ escapeHtml(key1) + "'.</li>");
		}
	}

	/**
	 * Array-element counterpart of elseUnequalMessage: there are no key lines, and each side is
	 * printed in its own shape. Example: elements true and 1 at the same position arrive as
	 * Incorrect, and the message names Boolean and the number's class.
	 */
	public void elseIncorrectMessageForArray(Object entry1, Object entry2, String diffType, int padding, String comma1,
			String comma2) {
		if(entry1 instanceof Map) {
			this.printJsonLineByLineDiv1((Map<Object,Object>)entry1, diffType, padding, comma1);
		}
		else if(entry1 instanceof List) {
			this.printJsonArrayLineByLineDiv1((List<Object>) entry1, diffType, padding, comma1);
		}
		else {
			div1.append("<div class=\"code "+diffType+"\" style=\"padding-left:" + padding + "\">" 
					+ escapeHtml(entry1) + comma1 + "</div>");
		}
		if(entry2 instanceof String) {
			div2.append("<div class=\"code "+diffType+"\" style=\"padding-left:" + padding + "\"> " 
					+ "\"" + escapeHtml(entry2) + " \"" + comma2 + "</div>"); 
			}
		
		else if (entry2 instanceof Map) {
			this.printJsonLineByLineDiv2((Map<Object,Object>)entry2, diffType, padding, comma2);
			}
		else if(entry2 instanceof List) {
			this.printJsonArrayLineByLineDiv2((List<Object>) entry2, diffType, padding, comma2);
		}
		else {
			div2.append("<div class=\"code "+diffType+"\" style=\"padding-left:" + padding + "\">" 
					+ escapeHtml(entry2) + comma2 + "</div>");
		}
		
		String cls1 = null;
		if (entry1 != null) {
			cls1 = entry1.getClass().getSimpleName();
		} else {
			cls1 = null;
		}
		String cls2 = null;
		if (entry2 != null) {
			cls2 = entry2.getClass().getSimpleName();
		} else {
			cls2 = null;
		}
		if (diffType.equalsIgnoreCase("Unequal")) {
			div3Messages.append("<li>" + diffType + " values <b>'" + escapeHtml(entry1) + "'</b>" + "  having type '" + cls1
					+ "' on left side and <b>'" + escapeHtml(entry2) + "'</b> having type '" + cls2 + "' on right side.</li>");
		} else {
			div3Messages.append("<li>" + diffType + " value types <b>'" + escapeHtml(entry1) + "'</b>" + "  having type '" + cls1
					+ "' on left side and <b>'" + escapeHtml(entry2) + "'</b> having type '" + cls2 + "' on right side..</li>");
		}
	}

	/**
	 * Prints a whole map on the left under one diffType class, recursing into nested maps and
	 * lists with the comma each child needs. The iterator looks one entry ahead, so the last entry
	 * gets no comma, and comma1 goes after the closing brace. In sorted mode a key-sorted copy is
	 * printed. An empty map prints only its braces because entry stays null.
	 */
	public void printJsonLineByLineDiv1(Map<Object, Object> json, String diffType, int padding, String comma1) {
		div1.append("<div class=\" code " + diffType + "\" style=\"padding-left:" + padding + "\">{" + "</div>");

		padding += 20;
		if (jsonCompareMaintainSequence.equalsIgnoreCase("false")) {
			json = new TreeMap<Object, Object>(json);
		}
		Iterator<Map.Entry<Object, Object>> iterator = json.entrySet().iterator();
		Map.Entry<Object, Object> entry = null;
		if (iterator.hasNext()) {
			entry = iterator.next();
		}
		String comma = null;
		while (true) {
			String status = "nobreak";
			if (iterator.hasNext()) {
				comma = ",";
			} else {
				status = "break";
				comma = "";
			}
			if (entry == null) {
				break;
			}
			Object key = entry.getKey();
			Object value = entry.getValue();

			if (value instanceof List || value instanceof Map) {
				if (value instanceof Map) {
					div1.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key) + "\": </div>");
					this.printJsonLineByLineDiv1((Map) value, diffType, padding, comma);
				} else if (value instanceof List) {
					div1.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key) + "\": </div> ");
					this.printJsonArrayLineByLineDiv1((List) value, diffType, padding, comma);
				}
			} else {
				div1.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key) + "\": ");
				if (value instanceof String) {
					div1.append("\"" + escapeHtml(value) + "\"" + comma + "</div>");
				} else {
					div1.append(escapeHtml(value) + comma + "</div>");
				}
			}
			if (status.equals("break")) {
				break;
			}
			entry = iterator.next();
		}

		padding -= 20;
		div1.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> }" + comma1 + "</div>");
	}

	/**
	 * Right-hand twin of printJsonLineByLineDiv1, writing the same structure into div2.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void printJsonLineByLineDiv2(Map<Object, Object> json, String diffType, int padding, String comma1) {
		div2.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> {" + "</div>");

		padding += 20;
		if (jsonCompareMaintainSequence.equalsIgnoreCase("false")) {
			json = new TreeMap<Object, Object>(json);
		}
		Iterator<Map.Entry<Object, Object>> iterator = json.entrySet().iterator();
		Map.Entry<Object, Object> entry = null;
		if (iterator.hasNext()) {
			entry = iterator.next();
		}
		String comma = null;
		while (true) {
			String status = "nobreak";
			if (iterator.hasNext()) {
				comma = ",";
			} else {
				status = "break";
				comma = "";
			}
			if (entry == null) {
				break;
			}
			Object key = entry.getKey();
			Object value = entry.getValue();

			if (value instanceof List || value instanceof Map) {
				if (value instanceof Map) {
					div2.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key) + "\":</div> ");
					this.printJsonLineByLineDiv2((Map) value, diffType, padding, comma);
				} else if (value instanceof List) {
					div2.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key) + "\": </div>");
					this.printJsonArrayLineByLineDiv2((List) value, diffType, padding, comma);
				}
			} else {
				div2.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key) + "\": ");
				if (value instanceof String) {
					div2.append("\"" + escapeHtml(value) + "\"" + comma + "</div>");
				} else {
					div2.append(escapeHtml(value) + comma + "</div>");
				}
			}
			if (status.equals("break")) {
				break;
			}
			entry = iterator.next();
		}

		padding -= 20;
		div2.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> }" + comma1 + "</div>");

	}

	/**
	 * Prints a whole list on the left under one diffType class, with nested maps and lists going
	 * through the matching helpers. In sorted mode the caller's list is first sorted in place by
	 * toString. The loop ends after the last element, and a null element also ends it; the closing
	 * bracket takes comma1.
	 */
	public void printJsonArrayLineByLineDiv1(List<Object> json, String diffType, int padding, String comma1) {
		div1.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> [" + "</div>");
		padding += 20;
		if (jsonCompareMaintainSequence.equalsIgnoreCase("false")) {
			Collections.sort(json, (o1, o2) -> o1.toString().compareTo(o2.toString()));
		}
		ListIterator<Object> iterator = json.listIterator();
		Object entry = null;
		if (iterator.hasNext()) {
			entry = iterator.next();
		}
		String comma = null;
		while (true) {
			String status = "nobreak";
			if (iterator.hasNext()) {
				comma = ",";
			} else {
				status = "break";
				comma = "";
			}
			if (entry == null) {
				break;
			}
			if (entry instanceof List || entry instanceof Map) {
				if (entry instanceof Map) {
					this.printJsonLineByLineDiv1((Map) entry, diffType, padding, comma);

				} else if (entry instanceof List) {
					this.printJsonArrayLineByLineDiv1((List) entry, diffType, padding, comma);
				}
			} else {
				div1.append("<div class=\"code " + diffType + " \" style=\"padding-left:" + padding + "\">");
				if (entry instanceof String) {
					div1.append("\"" + escapeHtml(entry) + "\"" + comma + "</div>");
				} else {
					div1.append(escapeHtml(entry) + comma + "</div>");
				}
			}
			if (status.equals("break")) {
				break;
			}
			entry = iterator.next();
		}
		padding -= 20;
		div1.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> ]" + comma1 + "</div>");
	}

	/**
	 * Right-hand twin of printJsonArrayLineByLineDiv1, writing into div2.
	 */
	public void printJsonArrayLineByLineDiv2(List<Object> json, String diffType, int padding, String comma1) {
		div2.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> [" + "</div>");
		padding += 20;
		if (jsonCompareMaintainSequence.equalsIgnoreCase("false")) {
			Collections.sort(json, (o1, o2) -> o1.toString().compareTo(o2.toString()));
		}
		ListIterator<Object> iterator = json.listIterator();
		Object entry = null;
		if (iterator.hasNext()) {
			entry = iterator.next();
		}
		String comma = null;
		while (true) {
			String status = "nobreak";
			if (iterator.hasNext()) {
				comma = ",";
			} else {
				status = "break";
				comma = "";
			}
			if (entry == null) {
				break;
			}
			if (entry instanceof List || entry instanceof Map) {
				if (entry instanceof Map) {
					this.printJsonLineByLineDiv2((Map) entry, diffType, padding, comma);
				} else if (entry instanceof List) {
					this.printJsonArrayLineByLineDiv2((List) entry, diffType, padding, comma);
				}
			} else {
				div2.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\">");
				if (entry instanceof String) {
					div2.append("\"" + escapeHtml(entry) + "\"" + comma + "</div>");
				} else {
					div2.append(escapeHtml(entry) + comma + "</div>");
				}
			}
			if (status.equals("break")) {
				break;
			}
			entry = iterator.next();
		}
		padding -= 20;
		div2.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> ]" + comma1 + "</div>");
	}

	/**
	 * Prints a key/value found only in the first tree on the left with the diffType class, nested
	 * values in full. It adds a "from right side" message when diffType is "Missing", as every
	 * shown caller passes. Nothing is written to div2, so the two panes can differ in line count.
	 */
	public void elseMissingMessageDiv1(Object key1, Object value1, String diffType, int padding, String comma) {
		if (value1 instanceof List || value1 instanceof Map) {
		} else {
			div1.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key1) + "\": ");
			if (value1 instanceof String) {
				div1.append("\"" + escapeHtml(value1) + "\"" + comma + "</div>");
			} else {
				div1.append(escapeHtml(value1) + comma + "</div>");
			}
		}
		if (value1 instanceof Map) {
			div1.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key1) + "\": </div>");
			this.printJsonLineByLineDiv1((Map) value1, diffType, padding, comma);
		} else if (value1 instanceof List) {
			div1.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key1) + "\": </div>");
			this.printJsonArrayLineByLineDiv1((List) value1, diffType, padding, comma);
		}
		if (diffType.equalsIgnoreCase("Missing")) {
			div3Messages.append("<li class=\"Missing\">" + diffType + " key <b>'" + escapeHtml(key1) + "'</b> from right side.</li>");
		}
	}

	/**
	 * Mirror of elseMissingMessageDiv1 for a key found only in the second tree, writing to div2
	 * with a "from left side" message.
	 */
	public void elseMissingMessageDiv2(Object key2, Object value2, String diffType, int padding, String comma) {

		if (value2 instanceof List || value2 instanceof Map) {
		} else {
			div2.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key2) + "\": ");
			if (value2 instanceof String) {
				div2.append("\"" + escapeHtml(value2) + "\"" + comma + "</div>");
			} else {
				div2.append(escapeHtml(value2) + comma + "</div>");
			}
		}
		if (value2 instanceof Map) {
			div2.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key2) + "\": </div> ");
			this.printJsonLineByLineDiv2((Map) value2, diffType, padding, comma);
		} else if (value2 instanceof List) {
			div2.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\"> \"" + escapeHtml(key2) + "\": </div>");
			this.printJsonArrayLineByLineDiv2((List) value2, diffType, padding, comma);
		}
		if (diffType.equalsIgnoreCase("Missing")) {
			div3Messages.append("<li class=\"Missing\">" + diffType + " key <b>'" + escapeHtml(key2) + "'</b>" + "  from left side.</li>");
		}
	}

	/**
	 * Same as elseMissingMessageDiv1 for an array element, with no key line. The message quotes
	 * the element's text, which for a map or list is its printed form.
	 */
	public void elseMissingArrayMessageDiv1(Object value1, String diffType, int padding, String comma) {
		if (value1 instanceof List || value1 instanceof Map) {
		} else {
			div1.append("<div class=\"code "+ diffType +" \" style=\"padding-left:" + padding + "\">");
			if (value1 instanceof String) {
				div1.append("\"" + escapeHtml(value1) + "\"" + comma + "</div>");
			} else {
				div1.append(escapeHtml(value1) + comma + "</div>");
			}
		}
		if (value1 instanceof Map) {
			this.printJsonLineByLineDiv1((Map) value1, diffType, padding, comma);
		} else if (value1 instanceof List) {
			this.printJsonArrayLineByLineDiv1((List) value1, diffType, padding, comma);
		}
		if (diffType.equalsIgnoreCase("Missing")) {
			div3Messages
					.append("<li class=\"Missing\">" + diffType + " Array element <b>'" + escapeHtml(value1) + "'</b> from right side.</li>");
		}

	}

	/**
	 * Mirror of elseMissingArrayMessageDiv1 for an element found only in the second list, written
	 * to div2.
	 */
	public void elseMissingArrayMessageDiv2(Object value2, String diffType, int padding, String comma) {

		if (value2 instanceof List || value2 instanceof Map) {
		} else {
			div2.append("<div class=\"code " + diffType + "\" style=\"padding-left:" + padding + "\">");
			if (value2 instanceof String) {
				div2.append("\"" + escapeHtml(value2) + "\"" + comma + "</div>");
			} else {
				div2.append(escapeHtml(value2) + comma + "</div>");
			}
		}

		if (value2 instanceof Map) {
			this.printJsonLineByLineDiv2((Map) value2, diffType, padding, comma);
		} else if (value2 instanceof List) {
			this.printJsonArrayLineByLineDiv2((List) value2, diffType, padding, comma);
		}
		if (diffType.equalsIgnoreCase("Missing")) {
			div3Messages.append(
					"<li class=\"Missing\">" + diffType + " Array element <b>'" + escapeHtml(value2) + "'</b> from left side.</li>");
		}
	}

	/***
	 * Iterate include object and return json keys
	 * 
	 * @param jsonObject
	 * @param jsonKeyList
	 * @return Type : Method : Iterate json object and return json keys Return Type
	 *         : ArrayList<String> Params : 1. Object type jsonObject 2.
	 *         ArrayList<String> jsonKeyList
	 **/
	public static ArrayList<String> jsonObjectIterate(Object jsonObject, ArrayList<String> jsonKeyList) {
		// Collects keys depth-first into jsonKeyList, adding each key before the keys nested in
		// its value. Lists contribute only the keys of their map elements, so a list directly
		// inside a list, scalars and null values add nothing. Duplicates are kept, and the same
		// list is returned. Example: {"a": {"b": 1}, "c": [{"d": 2}]} yields a, b, c, d in the
		// maps' iteration order.
		if (jsonObject instanceof List<?>) {
			List<Object> jsonList = (List<Object>) jsonObject;
			for (Object obj : jsonList) {
				if (obj instanceof Map<?, ?>)
					jsonKeyList = jsonObjectIterate(obj, jsonKeyList);
			}

		} else if (jsonObject instanceof Map<?, ?>) {
			Map<String, Object> jsonMap = (Map<String, Object>) jsonObject;
			for (Map.Entry<String, Object> obj : jsonMap.entrySet()) {
				jsonKeyList.add(obj.getKey());
				if (obj.getValue() != null)
					jsonKeyList = jsonObjectIterate(obj.getValue(), jsonKeyList);
			}
		}
		return jsonKeyList;
	}

	/**
	 * The method is used to validate json file
	 * 
	 * @param filepath File path of json file
	 * @return
	 * @throws IOException
	 */
	public static Object validateJsonFile(String filepath) throws IOException {

		// Reads the whole file with FileUtils.readFileToString(File), which uses the platform
		// default charset. Jackson then builds a plain tree: objects become LinkedHashMap, arrays
		// ArrayList, and leaves are String, number, Boolean or null. Malformed JSON throws a
		// JsonProcessingException, which is an IOException, so a normal return means the file
		// parsed.
		String jsonText = "";
		Object jsonObject = null;
		jsonText = FileUtils.readFileToString(new File(filepath));
		jsonObject = new ObjectMapper().readValue(jsonText, Object.class);
		return jsonObject;

	}

	/**
	 * The method is used to validate json file and json path
	 * 
	 * @param filepath File path of json file
	 * @param jsonpath Json path to be read from the file
	 * @return
	 * @throws Exception
	 */

	public static Object validateJsonFileAndJsonpath(String filepath, String jsonpath) throws Exception {

		// Three stages, each failure rethrown as a plain Exception. A read error wraps the
		// original. A parse error is replaced by a message naming the file. A failing Jayway
		// JsonPath read, such as a path not present in the document, is replaced by a message
		// naming both path and file. The value read is discarded and the parsed tree is returned.
		String jsonTxt = "";
		Object jsonObject = null;
		try {
			jsonTxt = FileUtils.readFileToString(new File(filepath));
		} catch (Exception ex) {
			throw new Exception(ex);
		}
		try {
			jsonObject = new ObjectMapper().readValue(jsonTxt, Object.class);
		} catch (IOException e) {
			throw new Exception("Data in json file " + filepath + " is invalid.");
		}
		try {
			JsonPath.parse(jsonObject).read(jsonpath, Object.class);
		} catch (Exception ex) {
			throw new Exception("json path " + jsonpath + " is not valid  in file " + filepath);
		}
		return jsonObject;
	}

}
