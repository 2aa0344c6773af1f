/*
 * Stand-in for the cloud file stores that can't be had here: the Sauce Labs storage
 * (POST /rest/v1/storage/<user>/<fileName>?overwrite=, basic auth user:access key), the TestObject
 * app upload (POST /api/storage/upload, basic auth user:api key, header App-DisplayName, answers the
 * app id) and the Perfecto media repository
 * (POST /services/repositories/media/<repositoryKey>?operation=upload&securityToken=<token>).
 * An HTTP server on 127.0.0.1 that keeps each uploaded body as a file in its folder:
 * sauce/<fileName>, testobject/<appId>/<displayName> and perfecto/<area>/<path> (for "PRIVATE:dir/f",
 * perfecto/PRIVATE/dir/f). The app id is the number of apps stored so far, this one included.
 * Wrong credentials get 401.
 *
 * Start: java -cp <classes> filestore.FileStoreStub <port> <folder> <sauceUser> <sauceKey> <testObjectApiKey> <perfectoToken>
 */
package filestore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The file store server; start() and stop() it, getURL() gives its address.
 */
public class FileStoreStub {

	private final HttpServer server;
	private final File folder;
	private final String sauceUser;
	private final String sauceKey;
	private final String testObjectApiKey;
	private final String perfectoToken;

	/**
	 * Binds 127.0.0.1:port (0 takes a free port); the credentials are the ones it accepts.
	 */
	public FileStoreStub(int port, File folder, String sauceUser, String sauceKey, String testObjectApiKey,
			String perfectoToken) throws IOException {
		this.folder = folder;
		this.sauceUser = sauceUser;
		this.sauceKey = sauceKey;
		this.testObjectApiKey = testObjectApiKey;
		this.perfectoToken = perfectoToken;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/rest/v1/storage/", this::sauceUpload);
		server.createContext("/api/storage/upload", this::testObjectUpload);
		server.createContext("/services/repositories/media/", this::perfectoUpload);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * "http://127.0.0.1:<port>"
	 */
	public String getURL() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void sauceUpload(HttpExchange exchange) throws IOException {
		if (!isPost(exchange)) {
			return;
		}
		// path: /rest/v1/storage/<user>/<fileName>
		String[] userAndName = exchange.getRequestURI().getPath().substring("/rest/v1/storage/".length()).split("/", 2);
		if (userAndName.length < 2) {
			respond(exchange, 404, "No file name");
			return;
		}
		if (!(sauceUser + ":" + sauceKey).equals(basicCredentials(exchange)) || !sauceUser.equals(userAndName[0])) {
			respond(exchange, 401, "Not authorized");
			return;
		}
		File target = new File(folder, "sauce/" + userAndName[1]);
		if (target.exists() && !"true".equals(query(exchange).get("overwrite"))) {
			respond(exchange, 409, "File " + userAndName[1] + " already exists; overwrite=true replaces it");
			return;
		}
		byte[] body = store(exchange, target);
		respond(exchange, 200, "{\"username\": \"" + sauceUser + "\", \"filename\": \"" + userAndName[1]
				+ "\", \"size\": " + body.length + "}");
	}

	private synchronized void testObjectUpload(HttpExchange exchange) throws IOException {
		if (!isPost(exchange)) {
			return;
		}
		String credentials = basicCredentials(exchange);
		if (credentials == null || !credentials.endsWith(":" + testObjectApiKey)) {
			respond(exchange, 401, "Not authorized");
			return;
		}
		String displayName = exchange.getRequestHeaders().getFirst("App-DisplayName");
		File apps = new File(folder, "testobject");
		String[] stored = apps.list();
		String appId = String.valueOf((stored == null ? 0 : stored.length) + 1);
		store(exchange, new File(apps, appId + "/" + (displayName == null ? "app" : displayName)));
		respond(exchange, 200, appId);
	}

	private void perfectoUpload(HttpExchange exchange) throws IOException {
		if (!isPost(exchange)) {
			return;
		}
		Map<String, String> query = query(exchange);
		if (!perfectoToken.equals(query.get("securityToken"))) {
			respond(exchange, 401, "{\"errorMessage\": \"Invalid security token\"}");
			return;
		}
		if (!"upload".equals(query.get("operation"))) {
			respond(exchange, 400, "{\"errorMessage\": \"Unsupported operation " + query.get("operation") + "\"}");
			return;
		}
		// repository key "PRIVATE:dir/file" (URI.getPath() has decoded %20)
		String key = exchange.getRequestURI().getPath().substring("/services/repositories/media/".length());
		store(exchange, new File(folder, "perfecto/" + key.replaceFirst(":", "/")));
		respond(exchange, 200, "{\"status\": \"Success\"}");
	}

	private static boolean isPost(HttpExchange exchange) throws IOException {
		if ("POST".equals(exchange.getRequestMethod())) {
			return true;
		}
		respond(exchange, 405, "Only POST");
		return false;
	}

	/**
	 * "user:key" from a Basic Authorization header, or null.
	 */
	private static String basicCredentials(HttpExchange exchange) {
		String header = exchange.getRequestHeaders().getFirst("Authorization");
		if (header == null || !header.startsWith("Basic ")) {
			return null;
		}
		return new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
	}

	private static Map<String, String> query(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] keyValue = pair.split("=", 2);
				params.put(URLDecoder.decode(keyValue[0], "UTF-8"),
						keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
			}
		}
		return params;
	}

	private static byte[] store(HttpExchange exchange, File target) throws IOException {
		byte[] body = exchange.getRequestBody().readAllBytes();
		target.getParentFile().mkdirs();
		Files.write(target.toPath(), body);
		return body;
	}

	private static void respond(HttpExchange exchange, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 6) {
			System.err.println("Usage: FileStoreStub <port> <folder> <sauceUser> <sauceKey> <testObjectApiKey> <perfectoToken>");
			System.exit(2);
		}
		FileStoreStub stub = new FileStoreStub(Integer.parseInt(args[0]), new File(args[1]), args[2], args[3], args[4],
				args[5]);
		stub.start();
		System.out.println("File store stand-in listening on " + stub.getURL() + ", storing in " + args[1]);
	}
}
