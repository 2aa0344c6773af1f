/*
 * Stand-in for the Selenium RC server (org.openqa.selenium.server.SeleniumServer of selenium-server 2.53.1, whose
 * jar clashes with Selenium 3 on the class path and whose launchers can't start the browsers here).
 * It listens on 127.0.0.1 at the configured port and answers the RC protocol that
 * com.thoughtworks.selenium.DefaultSelenium speaks: a form-encoded POST to /selenium-server/driver/ with the fields
 * cmd, 1, 2 and sessionId, answered by "OK", "OK,<value>" or "ERROR: <message>". getNewBrowserSession opens a local
 * Chromium through ChromeDriver and answers the new session's id; testComplete quits it; every other command is
 * handed to the session's com.thoughtworks.selenium.webdriven.WebDriverCommandProcessor, which does the work.
 * The session's browser URL must be an absolute URL: the processor resolves the URLs of "open" against it.
 * Only the "*googlechrome" browser is served. As with the RC server, the browser string may name the executable
 * after the browser ("*googlechrome /usr/bin/chromium"); otherwise ChromeDriver looks for it. ChromeDriver itself
 * is the webdriver.chrome.driver system property, or chromedriver on the PATH. Chromium's arguments are the
 * space-separated system property selenium.server.chromeArguments, "--headless" when it is not set.
 */
package org.openqa.selenium.server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.thoughtworks.selenium.SeleniumException;
import com.thoughtworks.selenium.webdriven.SeleneseCommand;
import com.thoughtworks.selenium.webdriven.WebDriverCommandProcessor;

/**
 * An RC server whose sessions are WebDriver-backed Chromium sessions.
 */
public class SeleniumServer {

	private static final Logger _LOGGER = Logger.getLogger(SeleniumServer.class);

	/** The system property with Chromium's space-separated arguments. */
	public static final String CHROME_ARGUMENTS_PROPERTY = "selenium.server.chromeArguments";

	private final RemoteControlConfiguration configuration;
	private final Map<String, WebDriverCommandProcessor> sessions = new ConcurrentHashMap<String, WebDriverCommandProcessor>();
	private HttpServer httpServer;

	/**
	 * @param configuration the port and settings of this server
	 */
	public SeleniumServer(RemoteControlConfiguration configuration) {
		this.configuration = configuration;
	}

	/**
	 * Starts listening on 127.0.0.1 at the configured port.
	 * 
	 * @throws IOException when the port can't be bound, e.g. it is taken
	 */
	public void start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), configuration.getPort()), 0);
		server.createContext("/selenium-server/driver/", this::handle);
		server.start();
		httpServer = server;
		_LOGGER.info("Selenium RC server listening on 127.0.0.1:" + configuration.getPort());
	}

	/**
	 * Stops listening and quits the browsers of the sessions still open. Stopping a stopped server does nothing.
	 */
	public void stop() {
		if (httpServer == null)
			return;
		httpServer.stop(0);
		httpServer = null;
		for (String sessionId : sessions.keySet())
			endSession(sessionId);
		_LOGGER.info("Selenium RC server on port " + configuration.getPort() + " stopped");
	}

	private void handle(HttpExchange exchange) throws IOException {
		String reply;
		try {
			Map<String, String> fields = parseForm(exchange.getRequestURI().getRawQuery());
			fields.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			reply = execute(fields);
		} catch (Exception e) {
			_LOGGER.debug("RC command failed", e);
			reply = "ERROR: " + (e.getMessage() != null ? e.getMessage() : e.toString());
		}
		byte[] body = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(body);
		}
	}

	/**
	 * Runs one command; its arguments are the fields "1", "2", ... in order.
	 */
	private String execute(Map<String, String> fields) {
		String cmd = fields.get("cmd");
		List<String> args = new ArrayList<String>();
		for (int i = 1; fields.containsKey(String.valueOf(i)); i++)
			args.add(fields.get(String.valueOf(i)));
		String sessionId = fields.get("sessionId");
		String log = "RC command " + cmd + " " + args + " session=" + sessionId;
		if (configuration.isDebugMode())
			_LOGGER.info(log);
		else
			_LOGGER.debug(log);

		if ("getNewBrowserSession".equals(cmd))
			return "OK," + newSession(args);
		WebDriverCommandProcessor processor = sessionId == null ? null : sessions.get(sessionId);
		if (processor == null)
			return "ERROR: No session with id " + sessionId + "; has it been started, or already stopped?";
		if ("testComplete".equals(cmd)) {
			endSession(sessionId);
			return "OK";
		}
		SeleneseCommand<?> command = processor.getMethod(cmd);
		if (command != null && !(command instanceof ListAnswer))
			processor.addMethod(cmd, new ListAnswer(command));
		String result = processor.doCommand(cmd, args.toArray(new String[0]));
		return result == null ? "OK" : "OK," + result;
	}

	/**
	 * Opens Chromium for the browser string (args[0], or the forced one) and the base URL (args[1]).
	 * 
	 * @return the new session's id
	 */
	private String newSession(List<String> args) {
		String forced = configuration.getForcedBrowserMode();
		String browser = (forced != null && !forced.trim().isEmpty()) ? forced : (args.isEmpty() ? "" : args.get(0));
		String[] nameAndPath = browser.trim().split("\\s+", 2);
		if (!nameAndPath[0].equalsIgnoreCase("*googlechrome"))
			throw new SeleniumException("Browser " + browser + " is not served here; only *googlechrome is");

		final ChromeOptions options = new ChromeOptions();
		if (nameAndPath.length > 1)
			options.setBinary(nameAndPath[1]);
		String arguments = System.getProperty(CHROME_ARGUMENTS_PROPERTY, "--headless").trim();
		if (!arguments.isEmpty())
			options.addArguments(arguments.split("\\s+"));
		options.setAcceptInsecureCerts(configuration.trustAllSSLCertificates());

		// ChromeDriver leaves its driver process running when the browser can't be opened; it is stopped here.
		final ChromeDriverService service = ChromeDriverService.createDefaultService();
		WebDriverCommandProcessor processor = new WebDriverCommandProcessor(args.size() > 1 ? args.get(1) : "", () -> {
			try {
				return new ChromeDriver(service, options);
			} catch (RuntimeException e) {
				service.stop();
				throw e;
			}
		});
		try {
			processor.start();
			// The RC command for a whole-page screenshot; the browser's viewport screenshot is what WebDriver gives.
			processor.addMethod("captureEntirePageScreenshotToString", processor.getMethod("captureScreenshotToString"));
			processor.doCommand("setTimeout", new String[] { String.valueOf(configuration.getTimeoutInSeconds() * 1000L) });
		} catch (RuntimeException e) {
			processor.stop();
			throw e;
		}
		String sessionId = UUID.randomUUID().toString().replace("-", "");
		sessions.put(sessionId, processor);
		_LOGGER.info("RC session " + sessionId + " opened in " + browser);
		return sessionId;
	}

	private void endSession(String sessionId) {
		WebDriverCommandProcessor processor = sessions.remove(sessionId);
		if (processor != null) {
			processor.stop();
			_LOGGER.info("RC session " + sessionId + " ended");
		}
	}

	/**
	 * Runs a command and answers a list as RC does: one value, the items joined by commas, each "," and "\"
	 * within an item escaped by "\". Other answers pass as they are.
	 */
	private static final class ListAnswer extends SeleneseCommand<Object> {

		private final SeleneseCommand<?> command;

		ListAnswer(SeleneseCommand<?> command) {
			this.command = command;
		}

		@Override
		public void setDefaultTimeout(long defaultTimeout) {
			command.setDefaultTimeout(defaultTimeout);
		}

		@Override
		public Object apply(WebDriver driver, String[] args) {
			Object result = command.apply(driver, args);
			if (!(result instanceof String[]))
				return result;
			StringJoiner csv = new StringJoiner(",");
			for (String item : (String[]) result)
				csv.add(item.replace("\\", "\\\\").replace(",", "\\,"));
			return csv.toString();
		}

		@Override
		protected Object handleSeleneseCommand(WebDriver driver, String locator, String value) {
			return apply(driver, new String[] { locator, value });
		}
	}

	private static Map<String, String> parseForm(String form) {
		Map<String, String> fields = new HashMap<String, String>();
		if (form == null || form.isEmpty())
			return fields;
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return fields;
	}
}
