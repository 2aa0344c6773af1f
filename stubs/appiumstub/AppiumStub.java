/*
 * Stand-in for an Appium server with one phone attached (neither can be had here). An HTTP server on
 * 127.0.0.1 that speaks the W3C WebDriver protocol with Appium's extensions, under /wd/hub or at the
 * root: session create, get and delete, timeouts (implicit waits are honoured), element(s) by id,
 * xpath, accessibility id, class name, -android uiautomator (a UiSelector chain) and, in web
 * contexts, css selector (simple ones), name, tag name and link text; element click, clear, value,
 * text, attribute, selected, enabled, displayed, name, rect; window rect, touch/perform (tap, press,
 * long press, wait, move, release), appium/device/hide_keyboard, appium/device/press_keycode, back,
 * contexts, context, window handles, window, frame, url, title, source and screenshot.
 * It answers from the phone's screen, read from a screen file (format in Screen) and changed by the
 * actions. A new session gets a fresh screen from the file. It is refused when platformName is not
 * the phone's platform, when the app is a local path with no file, when appPackage/bundleId or
 * appActivity are not the app's, when browserName is not the phone's browser, or while another
 * session runs.
 * The session's capabilities are the requested ones (without "appium:"), platformVersion and
 * deviceName taken from the phone when not requested.
 *
 * Start: java -cp <classes> appiumstub.AppiumStub <port> <screen.xml>   (then AppiumServerURL=<printed URL>);
 * -Dappiumstub.log=true prints each request and answer to stderr.
 */
package appiumstub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The server: start() and stop() it; getURL() is what AppiumServerURL takes.
 */
public class AppiumStub {

	private static final String ELEMENT_KEY = "element-6066-11e4-a52e-4f735466cecf";
	private static final Map<String, Integer> HTTP_STATUS = new HashMap<String, Integer>();
	static {
		for (String error : new String[] { "no such element", "stale element reference", "no such window", "no such context",
				"invalid session id", "unknown command", "no such frame" })
			HTTP_STATUS.put(error, 404);
		for (String error : new String[] { "invalid argument", "invalid selector", "element not interactable", "invalid element state" })
			HTTP_STATUS.put(error, 400);
		HTTP_STATUS.put("unknown method", 405);
	}

	private final HttpServer server;
	private final File screenFile;
	private Screen screen;
	private String sessionId;
	private JSONObject capabilities;
	private long implicitWait;

	/**
	 * Binds 127.0.0.1:port (0 takes a free port) for the phone the screen file describes.
	 */
	public AppiumStub(int port, File screenFile) throws Exception {
		this.screenFile = screenFile;
		this.screen = new Screen(screenFile);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * "http://127.0.0.1:<port>/wd/hub"
	 */
	public String getURL() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/wd/hub";
	}

	/**
	 * The string value of an XPath over the phone's whole screen file, hidden elements included,
	 * e.g. "//*[@resource-id='agree']/@checked".
	 */
	public synchronized String evaluate(String xpath) {
		return screen.evaluate(xpath);
	}

	public synchronized boolean isKeyboardShown() {
		return screen.isKeyboardShown();
	}

	/**
	 * The id of the running session, null when none runs.
	 */
	public synchronized String getSessionId() {
		return sessionId;
	}

	/**
	 * The capabilities of the last session created, as the client sent them.
	 */
	public synchronized Map<String, Object> getCapabilities() {
		return capabilities == null ? null : capabilities.toMap();
	}

	public static void main(String[] args) throws Exception {
		AppiumStub stub = new AppiumStub(Integer.parseInt(args[0]), new File(args[1]));
		stub.start();
		System.out.println(stub.getURL());
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().replaceFirst("^/wd/hub", "").replaceAll("/+$", "");
		String method = exchange.getRequestMethod();
		JSONObject body = new JSONObject();
		Object value;
		int status = 200;
		try {
			byte[] bytes = readAll(exchange.getRequestBody());
			if (bytes.length > 0)
				body = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
			synchronized (this) {
				value = route(method, path.split("/"), body);
			}
		} catch (Screen.Failure f) {
			status = HTTP_STATUS.containsKey(f.error) ? HTTP_STATUS.get(f.error) : 500;
			value = new JSONObject().put("error", f.error).put("message", f.getMessage()).put("stacktrace", "");
		} catch (Exception e) {
			status = 500;
			value = new JSONObject().put("error", "unknown error").put("message", e.toString()).put("stacktrace", "");
		}
		byte[] answer = new JSONObject().put("value", value == null ? JSONObject.NULL : value).toString().getBytes(StandardCharsets.UTF_8);
		if (Boolean.getBoolean("appiumstub.log"))
			System.err.println("appiumstub: " + method + " " + path + " " + body + " -> " + status + " " + new String(answer, StandardCharsets.UTF_8));
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	/** path: "", "session", id, command... */
	private Object route(String method, String[] path, JSONObject body) throws Exception {
		if (path.length == 2 && path[1].equals("status"))
			return new JSONObject().put("ready", sessionId == null).put("message", "stand-in");
		if (path.length < 2 || !path[1].equals("session"))
			throw new Screen.Failure("unknown command", "Unknown command " + String.join("/", path));
		if (path.length == 2 && method.equals("POST"))
			return newSession(body);
		if (path.length < 3 || !path[2].equals(sessionId))
			throw new Screen.Failure("invalid session id", "No active session with id " + (path.length < 3 ? "" : path[2]));
		String command = method + " " + (path.length == 3 ? "" : String.join("/", java.util.Arrays.copyOfRange(path, 3, path.length)));
		if (command.equals("GET "))
			return sessionCapabilities();
		if (command.equals("DELETE ")) {
			sessionId = null;
			return null;
		}
		if (path.length > 4 && path[3].equals("element") && !path[4].equals("active"))
			return elementCommand(method, path, body);
		switch (command) {
		case "POST timeouts":
			if (body.has("implicit"))
				implicitWait = body.getLong("implicit");
			if ("implicit".equals(body.optString("type")))
				implicitWait = body.getLong("ms");
			return null;
		case "POST element":
			return elementJson(findOne(body, null));
		case "POST elements":
			return elementsJson(find(body, null));
		case "GET window/rect":
			return new JSONObject().put("x", 0).put("y", 0).put("width", screen.width).put("height", screen.height);
		case "POST touch/perform":
			touch(body.getJSONArray("actions"));
			return null;
		case "POST appium/device/hide_keyboard":
			screen.hideKeyboard();
			return null;
		case "POST appium/device/press_keycode":
			if (!screen.android)
				throw new Screen.Failure("unknown method", "Key codes are an Android feature");
			screen.pressKey(body.getInt("keycode"), body.optInt("metastate"));
			return null;
		case "POST back":
			screen.back();
			return null;
		case "GET contexts":
			return new JSONArray(screen.contexts());
		case "GET context":
			return screen.context();
		case "POST context":
			screen.setContext(body.getString("name"));
			return null;
		case "GET window/handles":
			return new JSONArray(screen.windowHandles());
		case "GET window":
			return screen.windowHandle();
		case "POST window":
			screen.switchWindow(body.has("handle") ? body.getString("handle") : body.getString("name"));
			return null;
		case "POST frame":
			if (!body.isNull("id"))
				throw new Screen.Failure("no such frame", "The page has no frames");
			return null;
		case "GET url":
			return screen.url();
		case "POST url":
			screen.navigate(body.getString("url"));
			return null;
		case "GET title":
			return screen.title();
		case "GET source":
			return screen.pageSource();
		case "GET screenshot":
			return Base64.getEncoder().encodeToString(screen.screenshot());
		default:
			throw new Screen.Failure("unknown command", "The stand-in does not know " + command);
		}
	}

	private Object elementCommand(String method, String[] path, JSONObject body) throws Exception {
		Element e = screen.element(path[4]);
		String command = method + " " + (path.length == 5 ? "" : String.join("/", java.util.Arrays.copyOfRange(path, 5, path.length)));
		if (command.startsWith("GET attribute/"))
			return screen.attribute(e, path[6]);
		switch (command) {
		case "POST element":
			return elementJson(findOne(body, e));
		case "POST elements":
			return elementsJson(find(body, e));
		case "POST click":
			screen.click(e);
			return null;
		case "POST clear":
			screen.clear(e);
			return null;
		case "POST value":
			String text = body.optString("text", null);
			if (text == null) {
				StringBuilder keys = new StringBuilder();
				for (Object key : body.getJSONArray("value"))
					keys.append(key);
				text = keys.toString();
			}
			screen.type(e, text);
			return null;
		case "GET text":
			return screen.text(e);
		case "GET selected":
			return screen.selected(e);
		case "GET enabled":
			return screen.enabled(e);
		case "GET displayed":
			return screen.displayed(e);
		case "GET name":
			return screen.tagName(e);
		case "GET rect":
			int[] rect = screen.rect(e);
			return new JSONObject().put("x", rect[0]).put("y", rect[1]).put("width", rect[2]).put("height", rect[3]);
		default:
			throw new Screen.Failure("unknown command", "The stand-in does not know element command " + command);
		}
	}

	/** Looks the locator up until something is found or the implicit wait has passed. */
	private List<Element> find(JSONObject body, Element under) throws InterruptedException {
		long end = System.currentTimeMillis() + implicitWait;
		while (true) {
			List<Element> found = screen.find(body.getString("using"), body.getString("value"), under);
			if (!found.isEmpty() || System.currentTimeMillis() >= end)
				return found;
			wait(Math.min(100, Math.max(1, end - System.currentTimeMillis())));
		}
	}

	private Element findOne(JSONObject body, Element under) throws InterruptedException {
		List<Element> found = find(body, under);
		if (found.isEmpty())
			throw new Screen.Failure("no such element", "An element could not be located on the page using the given search parameters ("
					+ body.getString("using") + "=" + body.getString("value") + ")");
		return found.get(0);
	}

	private JSONObject elementJson(Element e) {
		String id = screen.idOf(e);
		return new JSONObject().put(ELEMENT_KEY, id).put("ELEMENT", id);
	}

	private JSONArray elementsJson(List<Element> elements) {
		JSONArray array = new JSONArray();
		for (Element e : elements)
			array.put(elementJson(e));
		return array;
	}

	/** A touch gesture: tap, press/long press, waits, moves, release. */
	private void touch(JSONArray actions) throws InterruptedException {
		int[] start = null;
		int[] at = null;
		Element pressed = null;
		boolean longPress = false;
		for (int i = 0; i < actions.length(); i++) {
			JSONObject action = actions.getJSONObject(i);
			JSONObject options = action.optJSONObject("options") == null ? new JSONObject() : action.getJSONObject("options");
			Element element = options.has("element") ? screen.element(options.getString("element")) : null;
			int[] point = element != null ? center(element, options) : new int[] { options.optInt("x"), options.optInt("y") };
			switch (action.getString("action")) {
			case "tap":
				if (element != null)
					screen.click(element);
				break;
			case "press":
			case "longPress":
				start = point;
				at = point;
				pressed = element;
				longPress = action.getString("action").equals("longPress");
				break;
			case "wait":
				wait(Math.max(1, options.optLong("ms")));
				break;
			case "moveTo":
				at = point;
				break;
			case "release":
				if (start != null && (at[0] != start[0] || at[1] != start[1]))
					screen.swipe(start[0], start[1], at[0], at[1]);
				else if (pressed != null && longPress)
					screen.longPress(pressed);
				else if (pressed != null)
					screen.click(pressed);
				start = null;
				pressed = null;
				break;
			default:
				throw new Screen.Failure("invalid argument", "Unknown touch action " + action.getString("action"));
			}
		}
	}

	private int[] center(Element element, JSONObject options) {
		int[] rect = screen.rect(element);
		if (options.has("x"))
			return new int[] { rect[0] + options.getInt("x"), rect[1] + options.getInt("y") };
		return new int[] { rect[0] + rect[2] / 2, rect[1] + rect[3] / 2 };
	}

	private Object newSession(JSONObject body) throws Exception {
		JSONObject caps = new JSONObject();
		JSONObject w3c = body.optJSONObject("capabilities");
		if (w3c != null) {
			copyCapabilities(w3c.optJSONObject("alwaysMatch"), caps);
			JSONArray firstMatch = w3c.optJSONArray("firstMatch");
			if (firstMatch != null && firstMatch.length() > 0)
				copyCapabilities(firstMatch.getJSONObject(0), caps);
		}
		if (caps.length() == 0)
			copyCapabilities(body.optJSONObject("desiredCapabilities"), caps);
		String refusal = refusal(caps);
		if (refusal != null)
			throw new Screen.Failure("session not created", "A new session could not be created. Details: " + refusal);
		screen = new Screen(screenFile);
		if (!caps.optString("browserName").isEmpty())
			screen.openBrowser();
		capabilities = new JSONObject(caps.toString());
		implicitWait = 0;
		sessionId = UUID.randomUUID().toString();
		return new JSONObject().put("sessionId", sessionId).put("capabilities", sessionCapabilities());
	}

	private static void copyCapabilities(JSONObject from, JSONObject to) {
		if (from == null)
			return;
		for (Iterator<String> keys = from.keys(); keys.hasNext();) {
			String key = keys.next();
			to.put(key.startsWith("appium:") ? key.substring("appium:".length()) : key, from.get(key));
		}
	}

	/** Why the phone can't start this session, or null. */
	private String refusal(JSONObject caps) {
		String platform = screen.attribute("platform");
		if (sessionId != null)
			return "A session is already running on this device";
		if (!caps.optString("platformName").equalsIgnoreCase(platform))
			return "The device's platform is " + platform + ", not '" + caps.optString("platformName") + "'";
		String browser = caps.optString("browserName");
		if (!browser.isEmpty())
			return screen.browser() != null && screen.browser().getAttribute("name").equalsIgnoreCase(browser) ? null
					: "The browser '" + browser + "' is not installed on the device";
		String app = caps.optString("app");
		if (new File(app).isAbsolute() && !new File(app).isFile())
			return "The application at '" + app + "' does not exist or is not accessible";
		String appId = caps.optString(screen.android ? "appPackage" : "bundleId", screen.attribute("app"));
		if (!appId.equals(screen.attribute("app")))
			return "The app '" + appId + "' is not installed on the device";
		String activity = caps.optString("appActivity");
		if (screen.android && !activity.isEmpty() && !(screen.attribute("app") + screen.attribute("activity")).endsWith(activity)
				&& !screen.attribute("activity").equals(activity))
			return "Activity used to start app doesn't exist or cannot be launched: " + activity;
		return null;
	}

	private JSONObject sessionCapabilities() {
		JSONObject caps = new JSONObject(capabilities.toString());
		for (String key : new String[] { "platformVersion", "deviceName" })
			if (!caps.has(key))
				caps.put(key, screen.attribute(key));
		if (!caps.optString("browserName").isEmpty() && screen.browser().hasAttribute("version"))
			caps.put("version", screen.browser().getAttribute("version"));
		return caps;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}
}
