/*
 * Stand-in for a JIRA server, as far as the engine's defect filing (com.dalletec.jira) uses its REST
 * API v2. An HTTP server on 127.0.0.1 that serves:
 * - POST /rest/api/2/issue: basic auth; a JSON body {"fields":{"summary", "project":{"key"},
 *   "issuetype":{"name"}, "description", "priority":{"name"}, "labels":[...]}}. It keeps the issue and
 *   answers 201 {"id", "key", "self"}: ids count up from 10001, keys per project (PRJ-1, PRJ-2, ...).
 * - POST /rest/api/2/issue/{id or key}/attachments: basic auth, header X-Atlassian-Token: nocheck, a
 *   multipart/form-data body (chunked or not) with the field "file". It keeps each file with its name
 *   and answers 200 with the JSON list of the files added.
 * Wrong or missing credentials get 401, an id it never issued 404, a body that is not JSON or lacks
 * the project key, summary or issue type 400, a create request that is not application/json 415, an
 * upload without the XSRF header 403. JSON is read in the charset the Content-Type names, else UTF-8.
 *
 * Start: java -cp <classes> jirastub.JiraStub <port> <user> <password>
 */
package jirastub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The JIRA server; start() and stop() it, getURL() gives the address to use as JiraUrl, getIssues()
 * the issues created so far.
 */
public class JiraStub {

	private static final String ISSUE_PATH = "/rest/api/2/issue";
	private static final Pattern ATTACHMENTS_PATH = Pattern.compile(ISSUE_PATH + "/([^/]+)/attachments");

	private final ObjectMapper mapper = new ObjectMapper();
	private final HttpServer server;
	private final String user;
	private final String password;
	private final List<Issue> issues = new ArrayList<Issue>();
	private final Map<String, Integer> lastNumberByProject = new LinkedHashMap<String, Integer>();

	/**
	 * An issue as the stand-in keeps it.
	 */
	public static class Issue {
		private final String id;
		private final String key;
		private final JsonNode fields;
		private final Map<String, byte[]> attachments = new LinkedHashMap<String, byte[]>();

		Issue(String id, String key, JsonNode fields) {
			this.id = id;
			this.key = key;
			this.fields = fields;
		}

		public String getId() {
			return id;
		}

		public String getKey() {
			return key;
		}

		public String getProject() {
			return fields.path("project").path("key").asText(null);
		}

		public String getIssueType() {
			return fields.path("issuetype").path("name").asText(null);
		}

		public String getSummary() {
			return fields.path("summary").asText(null);
		}

		public String getDescription() {
			return fields.path("description").asText(null);
		}

		/**
		 * The priority's name, or null when the request named none.
		 */
		public String getPriority() {
			return fields.path("priority").path("name").asText(null);
		}

		public List<String> getLabels() {
			List<String> labels = new ArrayList<String>();
			for (JsonNode label : fields.path("labels"))
				labels.add(label.asText());
			return labels;
		}

		/**
		 * The attached files by name, in the order they came.
		 */
		public synchronized Map<String, byte[]> getAttachments() {
			return new LinkedHashMap<String, byte[]>(attachments);
		}
	}

	/**
	 * Binds 127.0.0.1:port (0 takes a free port); user and password are the credentials it accepts.
	 */
	public JiraStub(int port, String user, String password) throws IOException {
		this.user = user;
		this.password = password;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(ISSUE_PATH, this::handle);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * "http://127.0.0.1:&lt;port&gt;"
	 */
	public String getURL() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/**
	 * The issues created so far, oldest first.
	 */
	public synchronized List<Issue> getIssues() {
		return new ArrayList<Issue>(issues);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Matcher attachments = ATTACHMENTS_PATH.matcher(path);
			if (!"POST".equals(exchange.getRequestMethod()))
				respond(exchange, 405, errors("Method " + exchange.getRequestMethod() + " is not served"));
			else if (!(user + ":" + password).equals(basicCredentials(exchange)))
				respond(exchange, 401, errors("You are not authenticated. Authentication required to perform this operation."));
			else if (path.equals(ISSUE_PATH) || path.equals(ISSUE_PATH + "/"))
				createIssue(exchange);
			else if (attachments.matches())
				addAttachments(exchange, attachments.group(1));
			else
				respond(exchange, 404, errors("No resource at " + path));
		} finally {
			exchange.close();
		}
	}

	private void createIssue(HttpExchange exchange) throws IOException {
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		if (contentType == null || !contentType.toLowerCase().startsWith("application/json")) {
			respond(exchange, 415, errors("Unsupported media type " + contentType));
			return;
		}
		JsonNode fields;
		try {
			fields = mapper.readTree(new String(readBody(exchange), charsetOf(contentType))).path("fields");
		} catch (JsonProcessingException e) {
			respond(exchange, 400, errors(e.getOriginalMessage()));
			return;
		}
		ObjectNode fieldErrors = mapper.createObjectNode();
		if (fields.path("project").path("key").asText("").isEmpty())
			fieldErrors.put("project", "Specify a valid project ID or key");
		if (fields.path("summary").asText("").isEmpty())
			fieldErrors.put("summary", "You must specify a summary of the issue.");
		if (fields.path("issuetype").path("name").asText("").isEmpty())
			fieldErrors.put("issuetype", "Specify an issue type");
		if (fieldErrors.size() > 0) {
			ObjectNode answer = mapper.createObjectNode();
			answer.putArray("errorMessages");
			answer.set("errors", fieldErrors);
			respond(exchange, 400, answer.toString());
			return;
		}
		Issue issue = addIssue(fields);
		ObjectNode answer = mapper.createObjectNode();
		answer.put("id", issue.getId());
		answer.put("key", issue.getKey());
		answer.put("self", getURL() + ISSUE_PATH + "/" + issue.getId());
		respond(exchange, 201, answer.toString());
	}

	private synchronized Issue addIssue(JsonNode fields) {
		String project = fields.path("project").path("key").asText();
		int number = lastNumberByProject.containsKey(project) ? lastNumberByProject.get(project) + 1 : 1;
		lastNumberByProject.put(project, number);
		Issue issue = new Issue(String.valueOf(10001 + issues.size()), project + "-" + number, fields);
		issues.add(issue);
		return issue;
	}

	private synchronized Issue findIssue(String idOrKey) {
		for (Issue issue : issues)
			if (issue.getId().equals(idOrKey) || issue.getKey().equals(idOrKey))
				return issue;
		return null;
	}

	private void addAttachments(HttpExchange exchange, String idOrKey) throws IOException {
		Issue issue = findIssue(idOrKey);
		if (issue == null) {
			respond(exchange, 404, errors("Issue Does Not Exist"));
			return;
		}
		if (!"nocheck".equals(exchange.getRequestHeaders().getFirst("X-Atlassian-Token"))) {
			respond(exchange, 403, "XSRF check failed");
			return;
		}
		String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
		if (!contentType.toLowerCase().startsWith("multipart/form-data") || !boundary.find()) {
			respond(exchange, 400, errors("The request is not multipart/form-data"));
			return;
		}
		Map<String, byte[]> files = fileParts(readBody(exchange), boundary.group(1));
		if (files.isEmpty()) {
			respond(exchange, 400, errors("No file in the field 'file'"));
			return;
		}
		ArrayNode answer = mapper.createArrayNode();
		synchronized (issue) {
			for (Map.Entry<String, byte[]> file : files.entrySet()) {
				issue.attachments.put(file.getKey(), file.getValue());
				answer.addObject().put("filename", file.getKey()).put("size", file.getValue().length);
			}
		}
		respond(exchange, 200, answer.toString());
	}

	/**
	 * The parts of a multipart body named "file" that carry a filename, by filename.
	 */
	private static Map<String, byte[]> fileParts(byte[] body, String boundary) {
		Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, delimiter, 0);
		while (at >= 0) {
			int partStart = at + delimiter.length;
			if (partStart + 2 > body.length || (body[partStart] == '-' && body[partStart + 1] == '-'))
				break;
			partStart += 2; // CRLF after the delimiter
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
			int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), partStart);
			if (headersEnd < 0 || next < 0 || headersEnd > next)
				break;
			String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
			Matcher name = Pattern.compile("(?i)content-disposition:.*?[; ]name=\"([^\"]*)\"").matcher(headers);
			Matcher fileName = Pattern.compile("(?i)content-disposition:.*?filename=\"([^\"]*)\"").matcher(headers);
			if (name.find() && "file".equals(name.group(1)) && fileName.find()) {
				byte[] content = new byte[next - headersEnd - 4];
				System.arraycopy(body, headersEnd + 4, content, 0, content.length);
				files.put(fileName.group(1), content);
			}
			at = next + 2;
		}
		return files;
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

	private static Charset charsetOf(String contentType) {
		Matcher charset = Pattern.compile("(?i)charset=\"?([^\";\\s]+)").matcher(contentType);
		return charset.find() ? Charset.forName(charset.group(1)) : StandardCharsets.UTF_8;
	}

	private static byte[] readBody(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = exchange.getRequestBody()) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				body.write(buffer, 0, n);
		}
		return body.toByteArray();
	}

	/**
	 * "user:password" of a basic Authorization header, or null.
	 */
	private static String basicCredentials(HttpExchange exchange) {
		String header = exchange.getRequestHeaders().getFirst("Authorization");
		if (header == null || !header.startsWith("Basic "))
			return null;
		try {
			return new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	private String errors(String message) {
		ObjectNode answer = mapper.createObjectNode();
		answer.putArray("errorMessages").add(message);
		answer.putObject("errors");
		return answer.toString();
	}

	private static void respond(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/**
	 * Serves until the process is ended: java jirastub.JiraStub &lt;port&gt; &lt;user&gt; &lt;password&gt;
	 */
	public static void main(String[] args) throws IOException {
		if (args.length != 3) {
			System.err.println("Usage: java jirastub.JiraStub <port> <user> <password>");
			System.exit(2);
		}
		JiraStub stub = new JiraStub(Integer.parseInt(args[0]), args[1], args[2]);
		stub.start();
		System.out.println("JIRA stand-in at " + stub.getURL());
	}
}
