/*
 * Stand-in for the results server (QAS, QualitiaServerURL) that SyncOfflineResultsWithQAS uploads the
 * offline results to, which can't be had here. An HTTP server on 127.0.0.1 with its two endpoints:
 * - POST /api/integrations/saveSuiteExecutionResultToQAS: multipart, part "file" = ITR_<n>.zip of one
 *   iteration folder and the text parts qualitiaProjectName, integrationType, IterationNumber, SuiteName,
 *   suiteExecutionID;
 * - POST /api/integrations/saveMultiSuiteExecutionResultToQAS: multipart, part "file" = a zip of
 *   ITR_<n>.zip entries and the text part qualitiaProjectDetails = JSON {"ITR_<n>": {those five fields}, ...}.
 * It keeps in memory each suite execution it receives (its fields and the entry names of its ITR_<n>.zip)
 * and answers 200. A suite execution id it already holds gets 409; of a multi upload it keeps the new ones
 * and answers 409 if it already held any. A missing file, field, or zip of a described job gets 400 and
 * nothing is kept.
 *
 * Start: java -cp <classes> qasstub.QasStub <port>, then run with QualitiaServerURL=http://127.0.0.1:<port>
 */
package qasstub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The results server; start() and stop() it, getURL() gives its address, held() what it received.
 */
public class QasStub {

	public static final String SINGLE_ENDPOINT = "/api/integrations/saveSuiteExecutionResultToQAS";
	public static final String MULTI_ENDPOINT = "/api/integrations/saveMultiSuiteExecutionResultToQAS";
	private static final String[] FIELDS = { "qualitiaProjectName", "integrationType", "IterationNumber", "SuiteName",
			"suiteExecutionID" };

	/**
	 * One suite execution received: the endpoint it came through, its ITR_<n> folder name, its five
	 * fields and the entry names of its ITR_<n>.zip.
	 */
	public static class SuiteExecution {
		public final String endpoint;
		public final String folderName;
		public final Map<String, String> fields;
		public final List<String> entries;

		SuiteExecution(String endpoint, String folderName, Map<String, String> fields, List<String> entries) {
			this.endpoint = endpoint;
			this.folderName = folderName;
			this.fields = fields;
			this.entries = entries;
		}
	}

	private final HttpServer server;
	private final List<SuiteExecution> held = new ArrayList<>();
	private int requests;

	/**
	 * Binds 127.0.0.1:port (0 takes a free port).
	 */
	public QasStub(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(SINGLE_ENDPOINT, this::single);
		server.createContext(MULTI_ENDPOINT, this::multi);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * "http://127.0.0.1:<port>", the QualitiaServerURL of the runs.
	 */
	public String getURL() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/**
	 * The suite executions kept so far, in the order they arrived.
	 */
	public synchronized List<SuiteExecution> held() {
		return new ArrayList<>(held);
	}

	/**
	 * The number of uploads answered, whatever the answer.
	 */
	public synchronized int requests() {
		return requests;
	}

	private synchronized void single(HttpExchange exchange) throws IOException {
		if (!isPost(exchange))
			return;
		requests++;
		Map<String, Part> parts = parts(exchange);
		Part file = parts.get("file");
		Map<String, String> fields = fields(parts, null);
		if (file == null || file.fileName == null || fields == null) {
			respond(exchange, 400, "Needs the part file and the parts " + Arrays.toString(FIELDS));
			return;
		}
		String id = fields.get("suiteExecutionID");
		if (holds(id)) {
			respond(exchange, 409, "Suite execution " + id + " is already synced");
			return;
		}
		keep(new SuiteExecution(SINGLE_ENDPOINT, file.fileName.replaceFirst("\\.zip$", ""), fields, new ArrayList<>(entries(file.content).keySet())));
		respond(exchange, 200, "Saved suite execution " + id);
	}

	private synchronized void multi(HttpExchange exchange) throws IOException {
		if (!isPost(exchange))
			return;
		requests++;
		Map<String, Part> parts = parts(exchange);
		Part file = parts.get("file");
		Part details = parts.get("qualitiaProjectDetails");
		Map<?, ?> jobs;
		try {
			jobs = file == null || details == null ? null : (Map<?, ?>) new JSONParser().parse(details.text());
		} catch (ParseException | ClassCastException e) {
			jobs = null;
		}
		if (jobs == null) {
			respond(exchange, 400, "Needs the part file and the JSON part qualitiaProjectDetails");
			return;
		}
		Map<String, byte[]> zips = entries(file.content);
		List<SuiteExecution> received = new ArrayList<>();
		for (Map.Entry<?, ?> job : jobs.entrySet()) {
			String folderName = String.valueOf(job.getKey());
			Map<String, String> fields = job.getValue() instanceof Map ? fields(null, (Map<?, ?>) job.getValue()) : null;
			byte[] zip = zips.get(folderName + ".zip");
			if (fields == null || zip == null) {
				respond(exchange, 400, folderName + " needs the fields " + Arrays.toString(FIELDS) + " and the entry " + folderName + ".zip");
				return;
			}
			received.add(new SuiteExecution(MULTI_ENDPOINT, folderName, fields, new ArrayList<>(entries(zip).keySet())));
		}
		boolean conflict = false;
		for (SuiteExecution suite : received) {
			if (holds(suite.fields.get("suiteExecutionID")))
				conflict = true;
			else
				keep(suite);
		}
		respond(exchange, conflict ? 409 : 200, conflict ? "Some suite executions are already synced" : "Saved " + received.size() + " suite executions");
	}

	private boolean holds(String suiteExecutionID) {
		for (SuiteExecution suite : held)
			if (suite.fields.get("suiteExecutionID").equals(suiteExecutionID))
				return true;
		return false;
	}

	private void keep(SuiteExecution suite) {
		held.add(suite);
		System.out.println("QAS stand-in: saved " + suite.folderName + " " + suite.fields);
	}

	/**
	 * The five fields from the text parts or from a JSON object, or null if one is missing or empty.
	 */
	private static Map<String, String> fields(Map<String, Part> parts, Map<?, ?> json) {
		Map<String, String> fields = new LinkedHashMap<>();
		for (String name : FIELDS) {
			Object value = parts != null ? (parts.containsKey(name) ? parts.get(name).text() : null) : json.get(name);
			if (value == null || value.toString().isEmpty())
				return null;
			fields.put(name, value.toString());
		}
		return fields;
	}

	/**
	 * The files of a zip by entry name, in their order.
	 */
	private static Map<String, byte[]> entries(byte[] zip) throws IOException {
		Map<String, byte[]> entries = new LinkedHashMap<>();
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
			for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry())
				entries.put(entry.getName(), in.readAllBytes());
		}
		return entries;
	}

	/**
	 * One part of a multipart/form-data body.
	 */
	private static class Part {
		String fileName;
		Charset charset = StandardCharsets.UTF_8;
		byte[] content;

		String text() {
			return new String(content, charset);
		}
	}

	/**
	 * The parts of a multipart/form-data body by name; empty if the body is no such thing.
	 */
	private static Map<String, Part> parts(HttpExchange exchange) throws IOException {
		Map<String, Part> parts = new HashMap<>();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
		if (!boundary.find())
			return parts;
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write("\r\n".getBytes(StandardCharsets.ISO_8859_1));
		body.write(exchange.getRequestBody().readAllBytes());
		byte[] data = body.toByteArray();
		byte[] delimiter = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
		byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(data, delimiter, 0);
		while (at >= 0 && at + delimiter.length + 2 <= data.length && data[at + delimiter.length] != '-') {
			int start = at + delimiter.length + 2;
			int next = indexOf(data, delimiter, start);
			int contentStart = indexOf(data, headerEnd, start);
			if (next < 0 || contentStart < 0 || contentStart > next)
				break;
			String headers = new String(data, start, contentStart - start, StandardCharsets.ISO_8859_1);
			Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
			if (name.find()) {
				Part part = new Part();
				Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
				part.fileName = fileName.find() ? fileName.group(1) : null;
				Matcher charset = Pattern.compile("charset=([^;\\s]+)").matcher(headers);
				if (charset.find())
					part.charset = Charset.forName(charset.group(1));
				part.content = Arrays.copyOfRange(data, contentStart + headerEnd.length, next);
				parts.put(name.group(1), part);
			}
			at = next;
		}
		return parts;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++)
				if (data[i + j] != pattern[j])
					continue outer;
			return i;
		}
		return -1;
	}

	private static boolean isPost(HttpExchange exchange) throws IOException {
		if ("POST".equals(exchange.getRequestMethod()))
			return true;
		respond(exchange, 405, "Only POST");
		return false;
	}

	private static void respond(HttpExchange exchange, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 1) {
			System.err.println("Usage: QasStub <port>");
			System.exit(2);
		}
		QasStub stub = new QasStub(Integer.parseInt(args[0]));
		stub.start();
		System.out.println("Results server stand-in listening on " + stub.getURL());
	}
}
