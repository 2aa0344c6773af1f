package com.dalletec.example;

import com.dalletec.Driver.Controller;
import com.dalletec.UtilLib.ApiActions;
import com.dalletec.UtilLib.MutableJson;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import io.restassured.RestAssured;
import io.restassured.response.Response;
import io.restassured.specification.RequestSpecification;

import java.io.BufferedWriter;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.json.JSONObject;

/**
 * Does a caller's part with ApiActions and MutableJson, as a user's own keyword would: posts
 * example/rest/order.json with headers, a query parameter and basic auth to an echo endpoint on
 * 127.0.0.1, prints the echoed request converted to XML as example/rest/expected.xml asks, then
 * edits the order with MutableJson and compares it with the original into temp/rest-example/.
 * Run from the project root.
 */
public class RestExample {

	/**
	 * Runs the example.
	 * @param args - not used
	 * @throws Exception if a step fails
	 */
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		HttpServer echo = startEcho();
		try {
			String url = "http://127.0.0.1:" + echo.getAddress().getPort() + "/shop?lang=en";
			String order = "example/rest/order.json";

			// What the engine's steps would have stored: per-object headers, a query parameter and
			// the credentials of the basic auth.
			ApiActions.restGenericHeadersPropertiesFilePath = "example/rest/restgenericheaders.properties";
			Controller.STOREOBJECTHEADERSHASHMAP.put("Orders", Collections.singletonMap("X-Object", "orders"));
			Controller.STORE_QUERY_PARAM_HASHMAP.put("page", "2");
			Controller.STOREOBJECTAUTHHASHMAP.put("basic", new UsernamePasswordCredentials("demo", "secret"));

			ApiActions api = new ApiActions();
			RequestSpecification request = RestAssured.given().headers(api.getRestHeaders("Orders"));
			request = api.getRestAuth(request, "basic");
			request = api.setRestContentType(request, order);
			request = api.getRestQueryParams(request, url, "/orders");
			Response response = request.post();
			System.out.println("POST " + api.getRestURL() + " -> " + response.getStatusCode());
			System.out.println(api.getResponseBody(response.asString(), response.getContentType(),
					"example/rest/expected.xml"));

			MutableJson edited = new MutableJson((Map<String, Object>) MutableJson.validateJsonFile(order));
			edited.update("$.order.quantity", "3", "numeric");
			edited.addNewNode("$.order", "gift", "true", "boolean");
			File folder = new File("temp/rest-example");
			folder.mkdirs();
			File editedFile = new File(folder, "order-edited.json");
			new ObjectMapper().writerWithDefaultPrettyPrinter().writeValue(editedFile, edited.map());

			File html = new File(folder, "compare.html");
			try (BufferedWriter bw = Files.newBufferedWriter(html.toPath(), StandardCharsets.UTF_8)) {
				int status = new MutableJson().compareJsonObject(bw,
						(Map<Object, Object>) MutableJson.validateJsonFile(order),
						(Map<Object, Object>) MutableJson.validateJsonFile(editedFile.getPath()), "false", order,
						editedFile.getPath());
				System.out.println("Compare " + order + " with " + editedFile + ": status " + status + ", see " + html);
			}
		} finally {
			echo.stop(0);
		}
	}

	/**
	 * Starts an endpoint on 127.0.0.1 (a free port) that answers every request with
	 * {"echo":{method, path, query, headers, body}} as JSON.
	 */
	private static HttpServer startEcho() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String body = IOUtils.toString(ex.getRequestBody(), StandardCharsets.UTF_8);
			JSONObject headers = new JSONObject();
			ex.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
			JSONObject received = new JSONObject().put("method", ex.getRequestMethod())
					.put("path", ex.getRequestURI().getPath()).put("query", String.valueOf(ex.getRequestURI().getQuery()))
					.put("headers", headers).put("body", body.trim().startsWith("{") ? new JSONObject(body) : body);
			byte[] out = new JSONObject().put("echo", received).toString().getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().add("Content-Type", "application/json");
			ex.sendResponseHeaders(200, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		server.start();
		return server;
	}
}
