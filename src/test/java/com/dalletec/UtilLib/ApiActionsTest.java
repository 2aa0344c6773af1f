package com.dalletec.UtilLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.GLOBALS;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.restassured.RestAssured;
import io.restassured.response.Response;
import io.restassured.specification.RequestSpecification;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ApiActions as a caller uses it, against an echo server on 127.0.0.1: the server answers each
 * request with a JSON description of it (method, path, query, headers with lower-case names,
 * body), sends a digest challenge on /digest and redirects /hop to /hop2 to /echo.
 */
public class ApiActionsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private HttpServer server;
	private String base;
	private final List<String> received = new ArrayList<String>();
	private final ApiActions api = new ApiActions();

	@Before
	public void start() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::answer);
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();

		GLOBALS.DCAP_PROPERTIES_PATH = tmp.getRoot().getPath();
		ApiActions.restGenericHeadersPropertiesFilePath = null;
		Controller.STOREGENERICHEADERSHASHMAP = new HashMap<>();
		Controller.STORE_QUERY_PARAM_HASHMAP = new HashMap<>();
		Controller.STOREOBJECTHEADERSHASHMAP.clear();
		Controller.STOREOBJECTAUTHHASHMAP.clear();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		received.add(ex.getRequestMethod() + " " + path);
		if (path.startsWith("/hop")) {
			ex.getResponseHeaders().add("Location", base + (path.equals("/hop") ? "/hop2" : "/echo"));
			ex.sendResponseHeaders(302, -1);
		} else if (path.equals("/digest") && !validDigest(auth, ex.getRequestMethod())) {
			ex.getResponseHeaders().add("WWW-Authenticate", "Digest realm=\"r\", nonce=\"n0\"");
			ex.sendResponseHeaders(401, -1);
		} else {
			String body = IOUtils.toString(ex.getRequestBody(), StandardCharsets.UTF_8);
			JSONObject headers = new JSONObject();
			ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
			JSONObject echo = new JSONObject().put("method", ex.getRequestMethod()).put("path", path)
					.put("query", String.valueOf(ex.getRequestURI().getQuery())).put("headers", headers)
					.put("body", body.startsWith("{") ? new JSONObject(body) : body);
			byte[] out = echo.toString().getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().add("Content-Type", "application/json");
			ex.sendResponseHeaders(200, out.length);
			ex.getResponseBody().write(out);
		}
		ex.close();
	}

	/** RFC 2617 digest without qop, for user "u", password "p", realm "r", nonce "n0". */
	private static boolean validDigest(String auth, String method) {
		if (auth == null || !auth.startsWith("Digest ")) {
			return false;
		}
		Map<String, String> f = new HashMap<String, String>();
		Matcher m = Pattern.compile("(\\w+)=\"?([^\",]*)\"?").matcher(auth.substring(7));
		while (m.find()) {
			f.put(m.group(1), m.group(2));
		}
		String ha1 = DigestUtils.md5Hex("u:r:p");
		String ha2 = DigestUtils.md5Hex(method + ":" + f.get("uri"));
		return "u".equals(f.get("username"))
				&& DigestUtils.md5Hex(ha1 + ":" + f.get("nonce") + ":" + ha2).equals(f.get("response"));
	}

	private String file(String name, String text) throws IOException {
		File f = new File(tmp.getRoot(), name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f.getPath();
	}

	private static JsonNode tree(Response response) throws IOException {
		return new ObjectMapper().readTree(response.asString());
	}

	@Test
	public void restRequestReachesEndpointAndComesBackConverted() throws Exception {
		file("restgenericheaders.properties", "X-Generic=g\n");
		Controller.STOREOBJECTHEADERSHASHMAP.put("Orders", Collections.singletonMap("X-Object", "o"));
		Controller.STORE_QUERY_PARAM_HASHMAP.put("page", "2");
		Controller.STOREOBJECTAUTHHASHMAP.put("basic", new UsernamePasswordCredentials("demo", "secret"));
		String body = file("order.json", "{\"item\":\"pen\",\"qty\":2}");

		RequestSpecification request = RestAssured.given().headers(api.getRestHeaders("Orders"));
		request = api.getRestAuth(request, "Basic");
		request = api.setRestContentType(request, body);
		request = api.getRestQueryParams(request, base + "/shop?lang=en", "/orders");
		Response response = request.post();
		assertEquals(base + "/shop/orders?lang=en&page=2", api.getRestURL());

		String xml = api.getResponseBody(response.asString(), response.getContentType(), "expected.xml");
		for (String part : new String[] { "<method>POST</method>", "<path>/shop/orders</path>",
				"<query>lang=en&amp;page=2</query>", "<x-generic>g</x-generic>", "<x-object>o</x-object>",
				"<authorization>Basic ZGVtbzpzZWNyZXQ=</authorization>", "<item>pen</item>", "<qty>2</qty>" }) {
			assertTrue(xml, xml.contains(part));
		}
		assertTrue(xml, xml.contains("<content-type>application/json"));

		String json = api.getResponseBody(xml, "application/xml", "expected.json");
		assertTrue(json, json.contains("\n") && json.contains("\"qty\" : 2"));
		assertEquals("pen", new ObjectMapper().readTree(json).at("/body/item").asText());
	}

	@Test
	public void eachAuthTypeReachesEndpoint() throws Exception {
		Controller.STOREOBJECTAUTHHASHMAP.put("basic", new UsernamePasswordCredentials("u", "p"));
		Controller.STOREOBJECTAUTHHASHMAP.put("digest", new UsernamePasswordCredentials("u", "p"));
		Controller.STOREOBJECTAUTHHASHMAP.put("bearer", "t1");
		Controller.STOREOBJECTAUTHHASHMAP.put("jwt", "t2");
		String[][] cases = { { "basic", "/echo", "Basic dTpw" }, { "Bearer", "/echo", "Bearer t1" },
				{ "JWT", "/echo", "jwt t2" }, { "digest", "/digest", "Digest username=\"u\"" } };
		for (String[] c : cases) {
			RequestSpecification request = api.getRestAuth(RestAssured.given(), c[0]);
			Response response = api.getRestQueryParams(request, base + c[1], null).get();
			assertEquals(c[0], 200, response.getStatusCode());
			assertTrue(c[0], tree(response).at("/headers/authorization").asText().startsWith(c[2]));
		}

		Controller.STOREOBJECTAUTHHASHMAP.clear();
		for (String[] c : new String[][] { { "oauth", "AuthenticationType 'oauth' is invalid." },
				{ "basic", "AuthenticationType 'basic' is not set." } }) {
			try {
				api.getRestAuth(RestAssured.given(), c[0]);
				fail(c[0]);
			} catch (Exception e) {
				assertEquals(c[1], e.getMessage());
			}
		}
	}

	@Test
	public void genericHeadersAreRemovedAndResetFromFile() throws Exception {
		file("restgenericheaders.properties", "X-A=1\nX-B=2\n");
		Controller.STOREOBJECTHEADERSHASHMAP.put("Obj", Collections.singletonMap("X-B", "obj"));
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("X-A", "1");
		expected.put("X-B", "obj");
		assertEquals(expected, api.getRestHeaders("Obj"));

		api.removeGenericHeaders("X-A");
		assertEquals(Collections.singletonMap("X-B", "2"), api.getRestHeaders(null));
		try {
			api.removeGenericHeaders("X-A");
			fail("removed twice");
		} catch (Exception e) {
			assertEquals("Key does not exist in the restgenericheaders.properties file.", e.getMessage());
		}

		api.resetGenericHeaders();
		expected.put("X-B", "2");
		assertEquals(expected, api.getRestHeaders("Other"));
	}

	@Test
	public void queryParametersMergeFromUrlAndStore() throws Exception {
		Controller.STORE_QUERY_PARAM_HASHMAP.put("b", "7");
		Controller.STORE_QUERY_PARAM_HASHMAP.put("c", "3");
		RequestSpecification request = RestAssured.given().header("X-Kept", "k");
		Response response = api.getRestQueryParams(request, base + "/q?a=1&a=9&b=2", null).get();
		assertEquals(base + "/q?a=1&b=2&c=3", api.getRestURL());
		assertEquals("a=1&b=2&c=3", tree(response).get("query").asText());
		assertEquals("k", tree(response).at("/headers/x-kept").asText());
		assertEquals(Collections.singletonMap("c", "3"), Controller.STORE_QUERY_PARAM_HASHMAP);

		response = api.getRestQueryParams(RestAssured.given(), base + "/p", "/x").get();
		assertEquals(base + "/p/x?c=3", api.getRestURL());
		assertEquals("/p/x", tree(response).get("path").asText());
		assertEquals("c=3", tree(response).get("query").asText());
	}

	@Test
	public void responseIsConvertedByExpectedFileType() throws Exception {
		String json = "{\"a\":{\"b\":1}}";
		assertEquals("<a><b>1</b></a>", api.getResponseBody(json, "application/json", "exp.xml"));
		assertEquals("<array>1</array><array>2</array>", api.getResponseBody("[1,2]", "application/json", "exp.xml"));
		String pretty = "{\n  \"a\" : {\n    \"b\" : 1\n  }\n}";
		assertEquals(pretty, api.getResponseBody("<a><b>1</b></a>", "text/xml", "exp.json"));
		assertEquals(pretty, api.getResponseBody(json, "application/json; charset=UTF-8", "exp.json"));
		assertEquals("<a/>", api.getResponseBody("<a/>", "application/xml", "exp.xml"));
		assertEquals("plain", api.getResponseBody("plain", "text/html", "exp.txt"));
		assertEquals("as is", api.getResponseBody("as is", "", "noextension"));

		for (String[] c : new String[][] { { "text/html", "exp.json" }, { "", "exp.json" }, { "text/csv", "exp.xml" },
				{ "application/json", "exp.csv" } }) {
			try {
				api.getResponseBody("<p>x</p>", c[0], c[1]);
				fail(c[0] + " " + c[1]);
			} catch (Exception e) {
				assertTrue(e.getMessage(), e.getMessage().contains("not supported"));
			}
		}
	}

	@Test
	public void redirectIsFollowedOnceWithGet() throws Exception {
		RequestSpecification request = api.getRestQueryParams(RestAssured.given().redirects().follow(false),
				base + "/hop", null);
		Response first = request.post();
		assertEquals(302, first.getStatusCode());

		Response next = api.CheckRedirection(first, request);
		assertEquals(302, next.getStatusCode());
		assertEquals(base + "/echo", next.getHeader("Location"));
		assertEquals("[POST /hop, GET /hop2]", received.toString());

		assertNull(api.CheckRedirection(api.getRestQueryParams(RestAssured.given(), base + "/echo", null).get(), request));
	}
}
