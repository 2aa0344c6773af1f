package com.dalletec.UtilLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedWriter;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * MutableJson as its caller uses it: JSON files are read, edited by path and compared into an
 * HTML page.
 */
public class MutableJsonTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String file(String name, String json) throws Exception {
		File f = tmp.newFile(name);
		Files.write(f.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
		return f.getPath();
	}

	@SuppressWarnings("unchecked")
	private MutableJson read(String path) throws Exception {
		return new MutableJson((Map<String, Object>) MutableJson.validateJsonFile(path));
	}

	private static String json(MutableJson mj) throws Exception {
		return new ObjectMapper().writeValueAsString(mj.map()).replace('"', '\'');
	}

	private static void assertRefused(Edit edit) {
		try {
			edit.run();
			fail("invalid path accepted");
		} catch (Exception e) {
			assertEquals("Json Path is not valid", e.getMessage());
		}
	}

	private interface Edit {
		void run() throws Exception;
	}

	@Test
	public void editsJsonByPath() throws Exception {
		MutableJson mj = read(file("edit.json", "{'a':{'n':1,'on':false,'s':'x','items':[{'id':1}],'tags':['t1','t2']}}"));
		mj.update("$.a.n", "17.5", "numeric");
		mj.update("$.a.on", "true", "boolean");
		mj.update("$.a.s", "y");
		mj.update("$.a.items[0].id", "5", "numeric");
		mj.addNewNode("$.a", "obj", "{\"k\":[1]}", "");
		mj.addNewNode("$.a.items", "id", "6", "numeric");
		mj.removeNode("$.a.tags[0]");
		mj.removeNode("$.a.s");
		assertEquals("{'a':{'n':17.5,'on':true,'items':[{'id':5},{'id':6}],'tags':['t2'],'obj':{'k':[1]}}}", json(mj));
		assertRefused(() -> mj.update("$.a.missing", "1", "numeric"));
	}

	@Test
	public void comparesJsonFiles() throws Exception {
		String left = file("left.json", "{'id':1,'name':'x','tags':['a'],'gone':true}");
		String same = file("same.json", "{'tags':['a'],'name':'x','gone':true,'id':1}");
		String right = file("right.json", "{'id':'1','name':'y','tags':['a']}");
		File equalHtml = tmp.newFile("equal.html");
		File diffHtml = tmp.newFile("diff.html");

		assertEquals(0, compare(left, same, equalHtml));
		assertEquals(2, compare(left, right, diffHtml));

		String html = new String(Files.readAllBytes(diffHtml.toPath()), StandardCharsets.UTF_8);
		assertTrue(html, html.contains("Missing properties: 1<"));
		assertTrue(html, html.contains("Incorrect values:     1<"));
		assertTrue(html, html.contains("Unequal values:     1 <"));
		assertTrue(html, html.contains("Missing key <b>'gone'</b> from right side."));
		assertTrue(html, html.contains("Incorrect value types <b>'1'</b>  having type 'Integer' on left side"));
		assertTrue(html, html.contains("Unequal values <b>'x'</b> on left side and <b>'y'</b> on right side for key 'name'"));
	}

	@SuppressWarnings("unchecked")
	private static int compare(String left, String right, File html) throws Exception {
		try (BufferedWriter bw = Files.newBufferedWriter(html.toPath())) {
			return new MutableJson().compareJsonObject(bw, (Map<Object, Object>) MutableJson.validateJsonFile(left),
					(Map<Object, Object>) MutableJson.validateJsonFile(right), "false", left, right);
		}
	}

	/**
	 * In ordered comparison an empty list or object lacks the other side's first element too.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void orderedCompareReportsWhatAnEmptySideLacks() throws Exception {
		String left = file("empty.json", "{'list':[],'obj':{}}");
		String right = file("filled.json", "{'list':[1],'obj':{'k':1}}");
		File html = tmp.newFile("ordered.html");
		try (BufferedWriter bw = Files.newBufferedWriter(html.toPath())) {
			assertEquals(2, new MutableJson().compareJsonObject(bw, (Map<Object, Object>) MutableJson.validateJsonFile(left),
					(Map<Object, Object>) MutableJson.validateJsonFile(right), "true", left, right));
		}
		String page = new String(Files.readAllBytes(html.toPath()), StandardCharsets.UTF_8);
		assertTrue(page, page.contains("Missing properties: 2<"));
	}

	@Test
	public void invalidPathIsRefusedAfterValidOne() throws Exception {
		MutableJson mj = read(file("flag.json", "{'a':{'n':1,'list':[1]}}"));
		mj.addNewNode("$.a", "m", "4", "numeric");
		assertRefused(() -> mj.addNewNode("$.x", "k", "5", "numeric"));
		mj.removeNode("$.a.m");
		assertRefused(() -> mj.removeNode("$.a.list[3]"));
		assertEquals("{'a':{'n':1,'list':[1]}}", json(mj));
	}

	@Test
	public void numbersParseTheSameInEveryLocale() throws Exception {
		Locale saved = Locale.getDefault();
		try {
			Locale.setDefault(Locale.GERMANY);
			assertEquals(17.5, new MutableJson().getTypeOfNewValue("17.5", "numeric"));
			assertEquals(-3L, new MutableJson().getTypeOfNewValue("-3.00", "numeric"));
		} finally {
			Locale.setDefault(saved);
		}
	}

	@Test
	public void removingOneArrayElementKeepsTheRest() throws Exception {
		MutableJson mj = read(file("remove.json", "{'arr':[10000000000,2.5,null,'s'],'other':[1]}"));
		mj.removeNode("$.arr[0]");
		mj.removeNode("$.arr[1]");
		mj.removeNode("$.arr[0]");
		assertEquals("{'arr':['s'],'other':[1]}", json(mj));
		mj.removeNode("$.other");
		assertEquals("{'arr':['s']}", json(mj));
	}
}
