/*
 * Part of the stand-in for an Appium server with a phone attached (see AppiumStub): the phone, its
 * app, web views and browser, read from a screen file and changed by what the client does.
 *
 * Screen file: <device platform="ANDROID|IOS" platformVersion deviceName width height app activity>
 *  - <app>: one element, the app's UI tree as Appium's page source shows it (Android: <hierarchy> of
 *    android.widget.* elements with class, resource-id, text, content-desc, checkable, checked,
 *    enabled, displayed...; iOS: <AppiumAUT> of XCUIElementType* elements with type, name, label,
 *    value, enabled, visible, selected). Missing class/type and state attributes get their defaults.
 *  - <webview context="WEBVIEW_..." [attachable="false"]> and <browser name="Chrome" context="CHROMIUM"
 *    [version]>: <page url title [handle]> elements holding an <html> page. Each page with a handle is
 *    an open window of the web view; the browser has one window showing its first page.
 * Attributes the phone acts on (never shown to the client):
 *  - hidden="true": not on screen, so not found, counted or shown.
 *  - click-shows / click-hides / longpress-shows / longpress-hides="XPATH" (with the element as
 *    context node, over the whole file): a click or long press shows or hides what they select,
 *    delay="ms" later. Back hides what the last click showed. click-copies="XPATH": a click copies
 *    the element's text into the text of what it selects (a drop-down item into its spinner).
 *  - onswipe="up|down|left|right" on a hidden element: the next swipe that way shows it.
 * A click toggles "checked" of a checkable Android element (a radio button or CheckedTextView is
 * checked and clears the others of its RadioGroup or list), "selected" of an iOS switch or check
 * box and "checked" of a web check box; it focuses an edit field (the keyboard shows) and follows a
 * web link. Typing appends to text (Android), value (iOS) or the value attribute (web); Android key
 * codes type letters, digits and spaces into the focused field. A web view needs a page with a
 * handle.
 */
package appiumstub;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringWriter;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The phone's state. AppiumStub calls it with the server locked, one request at a time.
 */
public class Screen {

	/** A W3C WebDriver error: its error code and message. */
	public static class Failure extends RuntimeException {
		private static final long serialVersionUID = 1L;
		public final String error;

		public Failure(String error, String message) {
			super(message);
			this.error = error;
		}
	}

	public static final String NATIVE = "NATIVE_APP";
	private static final List<String> STUB_ATTRIBUTES = Arrays.asList("hidden", "click-shows", "click-hides",
			"longpress-shows", "longpress-hides", "click-copies", "delay", "onswipe");

	private final Document doc;
	private final Element device;
	public final boolean android;
	public final int width;
	public final int height;
	private Element webRoot;
	private String context = NATIVE;
	private boolean keyboardShown;
	private Element focused;
	/** Current page of each window, by web context and handle. */
	private final Map<String, Map<String, Element>> windows = new HashMap<String, Map<String, Element>>();
	private final Map<String, String> currentWindow = new HashMap<String, String>();
	private final Map<String, List<Element>> history = new HashMap<String, List<Element>>();
	/** The elements each click showed, the last one last, for back. */
	private final List<List<Element>> opened = new ArrayList<List<Element>>();
	private final List<Object[]> pending = new ArrayList<Object[]>();
	private final Map<Element, String> ids = new IdentityHashMap<Element, String>();
	private final Map<String, Element> byId = new HashMap<String, Element>();

	public Screen(File file) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		doc = factory.newDocumentBuilder().parse(file);
		device = doc.getDocumentElement();
		android = !"IOS".equalsIgnoreCase(device.getAttribute("platform"));
		width = Integer.parseInt(device.getAttribute("width"));
		height = Integer.parseInt(device.getAttribute("height"));
		for (Element e : descendants(first(device, "app")))
			fillDefaults(e);
	}

	public String attribute(String name) {
		return device.getAttribute(name);
	}

	/** The browser element of the file, or null when the phone has none. */
	public Element browser() {
		return first(device, "browser");
	}

	/** Starts the browser: its context becomes the current one, on its first page. */
	public void openBrowser() {
		Element browser = browser();
		String handle = browser.hasAttribute("handle") ? browser.getAttribute("handle") : "CDwindow-1";
		Map<String, Element> shown = new LinkedHashMap<String, Element>();
		shown.put(handle, first(browser, "page"));
		windows.put(browser.getAttribute("context"), shown);
		currentWindow.put(browser.getAttribute("context"), handle);
		setContext(browser.getAttribute("context"));
	}

	public boolean isKeyboardShown() {
		return keyboardShown;
	}

	// ---- lookups

	/**
	 * Finds the elements a W3C / Appium locator selects on the current screen (native app or page
	 * of the current window), under the given element when it is not null.
	 */
	public List<Element> find(String using, String value, Element under) {
		applyDue();
		Map<Node, Element> originals = new IdentityHashMap<Node, Element>();
		Element root = visibleCopy(currentRoot(), originals);
		Node contextNode = root.getOwnerDocument();
		if (under != null) {
			checkShown(under);
			for (Map.Entry<Node, Element> entry : originals.entrySet())
				if (entry.getValue() == under)
					contextNode = entry.getKey();
		}
		String prefix = under == null ? "//" : ".//";
		String xpath = toXPath(using, value, prefix);
		List<Element> found = new ArrayList<Element>();
		for (Node node : select(xpath, contextNode))
			if (originals.containsKey(node))
				found.add(originals.get(node));
		return found;
	}

	private String toXPath(String using, String value, String prefix) {
		String v = literal(value);
		if (using.equals("xpath"))
			return value;
		if (webRoot != null) {
			switch (using) {
			case "id": return prefix + "*[@id=" + v + "]";
			case "name": return prefix + "*[@name=" + v + "]";
			case "class name": return prefix + "*[contains(concat(' ', normalize-space(@class), ' '), " + literal(" " + value + " ") + ")]";
			case "tag name": return prefix + value;
			case "link text": return prefix + "a[normalize-space(.)=" + v + "]";
			case "partial link text": return prefix + "a[contains(., " + v + ")]";
			case "css selector": return cssToXPath(value, prefix);
			default: throw new Failure("invalid selector", "Locator strategy '" + using + "' is not supported in a web context");
			}
		}
		if (android) {
			switch (using) {
			case "id":
				String packaged = value.contains(":id/") ? value : attribute("app") + ":id/" + value;
				return prefix + "*[@resource-id=" + v + " or @resource-id=" + literal(packaged) + "]";
			case "accessibility id": return prefix + "*[@content-desc=" + v + "]";
			case "class name": return prefix + "*[@class=" + v + "]";
			case "-android uiautomator": return prefix + "*" + uiSelectorToPredicates(value);
			default: throw new Failure("invalid selector", "Locator strategy '" + using + "' is not supported for this session");
			}
		}
		switch (using) {
		case "id":
		case "accessibility id": return prefix + "*[@name=" + v + "]";
		case "class name": return prefix + "*[@type=" + v + "]";
		default: throw new Failure("invalid selector", "Locator strategy '" + using + "' is not supported for this session");
		}
	}

	/** new UiSelector().text("x").checked(true)... as XPath predicates. */
	private String uiSelectorToPredicates(String selector) {
		String s = selector.trim();
		if (!s.startsWith("new UiSelector()"))
			throw new Failure("invalid selector", "Only 'new UiSelector()' chains are understood: " + selector);
		Matcher call = Pattern.compile("\\.(\\w+)\\((\"((?:[^\"\\\\]|\\\\.)*)\"|[^)]*)\\)").matcher(s.substring("new UiSelector()".length()));
		StringBuilder predicates = new StringBuilder();
		int end = 0;
		while (call.find()) {
			if (call.start() != end)
				throw new Failure("invalid selector", "Cannot read the UiSelector " + selector);
			end = call.end();
			String method = call.group(1);
			String arg = call.group(3) != null ? call.group(3).replace("\\\"", "\"") : call.group(2).trim();
			String v = literal(arg);
			Map<String, String> attributes = new HashMap<String, String>();
			attributes.put("text", "text");
			attributes.put("resourceId", "resource-id");
			attributes.put("className", "class");
			attributes.put("description", "content-desc");
			attributes.put("packageName", "package");
			if (attributes.containsKey(method))
				predicates.append("[@" + attributes.get(method) + "=" + v + "]");
			else if (method.endsWith("Contains") && attributes.containsKey(method.replace("Contains", "")))
				predicates.append("[contains(@" + attributes.get(method.replace("Contains", "")) + ", " + v + ")]");
			else if (method.endsWith("StartsWith") && attributes.containsKey(method.replace("StartsWith", "")))
				predicates.append("[starts-with(@" + attributes.get(method.replace("StartsWith", "")) + ", " + v + ")]");
			else if (Arrays.asList("checked", "checkable", "enabled", "selected", "clickable", "focused", "scrollable").contains(method))
				predicates.append("[@" + method + "=" + v + "]");
			else if (method.equals("index"))
				predicates.append("[count(preceding-sibling::*)=" + Integer.parseInt(arg) + "]");
			else
				throw new Failure("invalid selector", "UiSelector method '" + method + "' is not supported");
		}
		if (end != s.length() - "new UiSelector()".length())
			throw new Failure("invalid selector", "Cannot read the UiSelector " + selector);
		return predicates.toString();
	}

	/** tag, #id, .class, [attr='v'] and their combinations, one simple selector. */
	private String cssToXPath(String css, String prefix) {
		Matcher m = Pattern.compile("([a-zA-Z][\\w-]*|\\*)?((?:#[\\w-]+|\\.[\\w-]+|\\[[\\w-]+(?:=['\"][^'\"]*['\"])?\\])*)").matcher(css.trim());
		if (!m.matches() || css.trim().isEmpty())
			throw new Failure("invalid selector", "Only simple CSS selectors are understood: " + css);
		StringBuilder xpath = new StringBuilder(prefix + (m.group(1) == null ? "*" : m.group(1)));
		Matcher part = Pattern.compile("#([\\w-]+)|\\.([\\w-]+)|\\[([\\w-]+)(?:=['\"]([^'\"]*)['\"])?\\]").matcher(m.group(2));
		while (part.find()) {
			if (part.group(1) != null)
				xpath.append("[@id=" + literal(part.group(1)) + "]");
			else if (part.group(2) != null)
				xpath.append("[contains(concat(' ', normalize-space(@class), ' '), " + literal(" " + part.group(2) + " ") + ")]");
			else
				xpath.append("[@" + part.group(3) + (part.group(4) == null ? "" : "=" + literal(part.group(4))) + "]");
		}
		return xpath.toString();
	}

	/** An XPath string literal for any text. */
	private static String literal(String text) {
		if (!text.contains("'"))
			return "'" + text + "'";
		if (!text.contains("\""))
			return "\"" + text + "\"";
		return "concat('" + text.replace("'", "', \"'\", '") + "')";
	}

	private static List<Node> select(String xpath, Object contextNode) {
		try {
			NodeList nodes = (NodeList) XPathFactory.newInstance().newXPath().evaluate(xpath, contextNode, XPathConstants.NODESET);
			List<Node> list = new ArrayList<Node>();
			for (int i = 0; i < nodes.getLength(); i++)
				list.add(nodes.item(i));
			return list;
		} catch (XPathExpressionException e) {
			throw new Failure("invalid selector", "Invalid XPath '" + xpath + "': " + e.getMessage());
		}
	}

	/** Evaluates an XPath as a string over the whole screen file, hidden elements included. */
	public String evaluate(String xpath) {
		applyDue();
		try {
			return XPathFactory.newInstance().newXPath().evaluate(xpath, doc);
		} catch (XPathExpressionException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public String idOf(Element element) {
		String id = ids.get(element);
		if (id == null) {
			id = "el-" + (ids.size() + 1);
			ids.put(element, id);
			byId.put(id, element);
		}
		return id;
	}

	public Element element(String id) {
		applyDue();
		Element element = byId.get(id);
		if (element == null)
			throw new Failure("no such element", "No element with id " + id);
		checkShown(element);
		return element;
	}

	private void checkShown(Element element) {
		Element root = currentRoot();
		for (Node n = element; n != null; n = n.getParentNode()) {
			if (n instanceof Element && "true".equals(((Element) n).getAttribute("hidden")))
				break;
			if (n == root)
				return;
		}
		throw new Failure("stale element reference", "The element is no longer on the screen");
	}

	// ---- element data

	public String text(Element e) {
		if (webRoot != null)
			return visibleCopy(e, new IdentityHashMap<Node, Element>()).getTextContent().replaceAll("\\s+", " ").trim();
		if (android)
			return e.getAttribute("text");
		return !e.getAttribute("value").isEmpty() ? e.getAttribute("value") : e.getAttribute("label");
	}

	/** The attribute's value; null when an element has no such attribute. */
	public String attribute(Element e, String name) {
		if (webRoot != null)
			return e.hasAttribute(name) ? e.getAttribute(name) : null;
		if (android) {
			Map<String, String> names = new HashMap<String, String>();
			names.put("className", "class");
			names.put("resourceId", "resource-id");
			names.put("contentDescription", "content-desc");
			names.put("longClickable", "long-clickable");
			if (name.equals("name"))
				return e.getAttribute("content-desc").isEmpty() ? e.getAttribute("text") : e.getAttribute("content-desc");
			String xmlName = names.containsKey(name) ? names.get(name) : name;
			if (!Arrays.asList("class", "resource-id", "content-desc", "text", "checkable", "checked", "clickable", "enabled",
					"focusable", "focused", "long-clickable", "password", "scrollable", "selected", "displayed", "bounds",
					"package", "index").contains(xmlName))
				throw new Failure("no such element", "'" + name + "' attribute is unknown for the element");
			if (xmlName.equals("package"))
				return attribute("app");
			return e.hasAttribute(xmlName) ? e.getAttribute(xmlName) : xmlName.matches("text|content-desc|resource-id|bounds") ? "" : "false";
		}
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}

	public boolean selected(Element e) {
		if (webRoot != null)
			return e.hasAttribute("checked") || e.hasAttribute("selected");
		return "true".equals(e.getAttribute("selected"));
	}

	public boolean enabled(Element e) {
		return !"false".equals(e.getAttribute("enabled")) && !e.hasAttribute("disabled");
	}

	public boolean displayed(Element e) {
		return !"false".equals(e.getAttribute(android || webRoot != null ? "displayed" : "visible"));
	}

	public String tagName(Element e) {
		return webRoot != null ? e.getTagName() : android ? e.getAttribute("class") : e.getAttribute("type");
	}

	/** x, y, width, height from Android bounds "[x1,y1][x2,y2]" or iOS x, y, width, height. */
	public int[] rect(Element e) {
		Matcher bounds = Pattern.compile("\\[(\\d+),(\\d+)\\]\\[(\\d+),(\\d+)\\]").matcher(e.getAttribute("bounds"));
		if (bounds.matches()) {
			int x = Integer.parseInt(bounds.group(1));
			int y = Integer.parseInt(bounds.group(2));
			return new int[] { x, y, Integer.parseInt(bounds.group(3)) - x, Integer.parseInt(bounds.group(4)) - y };
		}
		int[] rect = new int[4];
		String[] names = { "x", "y", "width", "height" };
		for (int i = 0; i < 4; i++)
			rect[i] = e.hasAttribute(names[i]) ? Integer.parseInt(e.getAttribute(names[i])) : 0;
		return rect;
	}

	// ---- actions

	public void click(Element e) {
		interactable(e);
		if (!enabled(e))
			return;
		String type = tagName(e);
		if (webRoot != null) {
			if (e.getTagName().equals("input") && e.getAttribute("type").matches("checkbox|radio")) {
				if (e.hasAttribute("checked") && e.getAttribute("type").equals("checkbox"))
					e.removeAttribute("checked");
				else
					e.setAttribute("checked", "checked");
			}
			if (e.getTagName().equals("a") && e.hasAttribute("href"))
				navigate(URI.create(url()).resolve(e.getAttribute("href")).toString());
		} else if (android && "true".equals(e.getAttribute("checkable"))) {
			Element group = type.contains("RadioButton") ? ancestor(e, "RadioGroup") : (Element) e.getParentNode();
			if (type.matches(".*(RadioButton|CheckedTextView).*") && group != null) {
				for (Element button : descendants(group))
					if (button.getAttribute("class").equals(type))
						button.setAttribute("checked", "false");
				e.setAttribute("checked", "true");
			} else
				e.setAttribute("checked", String.valueOf(!"true".equals(e.getAttribute("checked"))));
		} else if (!android && type.matches("XCUIElementType(Switch|CheckBox)")) {
			boolean on = !"true".equals(e.getAttribute("selected"));
			e.setAttribute("selected", String.valueOf(on));
			e.setAttribute("value", on ? "1" : "0");
		}
		if (editable(e))
			focus(e);
		effects(e, "click");
	}

	public void longPress(Element e) {
		interactable(e);
		effects(e, "longpress");
	}

	public void clear(Element e) {
		interactable(e);
		if (!editable(e))
			throw new Failure("invalid element state", "The element is not editable");
		e.setAttribute(editAttribute(), "");
	}

	public void type(Element e, String text) {
		interactable(e);
		if (!editable(e))
			throw new Failure("element not interactable", "Keys can't be typed into a " + tagName(e));
		focus(e);
		e.setAttribute(editAttribute(), e.getAttribute(editAttribute()) + text);
	}

	/** Android key codes: letters, digits, space and DEL edit the focused field; BACK goes back. */
	public void pressKey(int code, int metaState) {
		if (code == 4) {
			back();
			return;
		}
		if (code == 66) {
			keyboardShown = false;
			return;
		}
		if (focused == null || !isOnScreen(focused))
			return;
		String text = focused.getAttribute("text");
		if (code >= 29 && code <= 54) {
			char letter = (char) ('a' + code - 29);
			text += (metaState & 1) != 0 ? Character.toUpperCase(letter) : letter;
		} else if (code >= 7 && code <= 16)
			text += (char) ('0' + code - 7);
		else if (code == 62)
			text += " ";
		else if (code == 67 && !text.isEmpty())
			text = text.substring(0, text.length() - 1);
		focused.setAttribute("text", text);
	}

	public void hideKeyboard() {
		if (!keyboardShown)
			throw new Failure("unknown error", "Soft keyboard not present, cannot hide keyboard");
		keyboardShown = false;
	}

	/** The keyboard closes first; then a web view goes back a page, the app closes what the last click showed. */
	public void back() {
		if (keyboardShown) {
			keyboardShown = false;
		} else if (webRoot != null) {
			List<Element> pages = history.get(context + " " + currentWindow.get(context));
			if (pages != null && !pages.isEmpty())
				show(pages.remove(pages.size() - 1));
		} else if (!opened.isEmpty()) {
			for (Element e : opened.remove(opened.size() - 1))
				e.setAttribute("hidden", "true");
		}
	}

	/** A finger moving from (x1, y1) to (x2, y2): the first hidden element waiting for that swipe shows. */
	public void swipe(int x1, int y1, int x2, int y2) {
		int dx = x2 - x1;
		int dy = y2 - y1;
		if (dx == 0 && dy == 0)
			return;
		String direction = Math.abs(dy) >= Math.abs(dx) ? (dy < 0 ? "up" : "down") : (dx < 0 ? "left" : "right");
		for (Element e : descendants(currentRoot()))
			if (direction.equals(e.getAttribute("onswipe")) && "true".equals(e.getAttribute("hidden"))) {
				e.removeAttribute("hidden");
				return;
			}
	}

	private void interactable(Element e) {
		if (!displayed(e))
			throw new Failure("element not interactable", "The element is not visible, so it can't be used");
	}

	private boolean editable(Element e) {
		String type = tagName(e);
		if (webRoot != null)
			return type.equals("textarea") || (type.equals("input") && !e.getAttribute("type").matches("checkbox|radio|submit|button"));
		return android ? type.matches(".*(EditText|AutoCompleteTextView).*") : type.matches("XCUIElementType(TextField|SecureTextField|TextView|SearchField)");
	}

	private String editAttribute() {
		return webRoot != null || !android ? "value" : "text";
	}

	private void focus(Element e) {
		if (focused != null && webRoot == null && android)
			focused.setAttribute("focused", "false");
		focused = e;
		if (webRoot == null && android)
			e.setAttribute("focused", "true");
		keyboardShown = true;
	}

	private void effects(Element e, String gesture) {
		long delay = e.hasAttribute("delay") ? Long.parseLong(e.getAttribute("delay")) : 0;
		for (String change : new String[] { "copies", "shows", "hides" }) {
			String xpath = e.getAttribute(gesture + "-" + change);
			if (xpath.isEmpty())
				continue;
			List<Element> targets = new ArrayList<Element>();
			for (Node n : select(xpath, e))
				if (n instanceof Element)
					targets.add((Element) n);
			if (change.equals("shows") && gesture.equals("click"))
				opened.add(targets);
			pending.add(new Object[] { System.currentTimeMillis() + delay, targets, change, text(e) });
		}
		applyDue();
	}

	/** Applies the shows and hides whose delay has passed. */
	public void applyDue() {
		for (int i = 0; i < pending.size(); i++) {
			Object[] change = pending.get(i);
			if ((Long) change[0] > System.currentTimeMillis())
				continue;
			for (Object target : (List<?>) change[1]) {
				if (change[2].equals("hides"))
					((Element) target).setAttribute("hidden", "true");
				else if (change[2].equals("shows"))
					((Element) target).removeAttribute("hidden");
				else if (webRoot == null)
					((Element) target).setAttribute(android ? "text" : "label", (String) change[3]);
				else
					((Element) target).setTextContent((String) change[3]);
			}
			pending.remove(i--);
		}
	}

	// ---- contexts, windows, pages

	public List<String> contexts() {
		List<String> contexts = new ArrayList<String>();
		contexts.add(NATIVE);
		for (Element e : children(device))
			if ((e.getTagName().equals("webview") && !"true".equals(e.getAttribute("hidden")))
					|| (e.getTagName().equals("browser") && windows.containsKey(e.getAttribute("context"))))
				contexts.add(e.getAttribute("context"));
		return contexts;
	}

	public String context() {
		return context;
	}

	public void setContext(String name) {
		applyDue();
		Element web = webContext(name);
		if (!name.equals(NATIVE) && (!contexts().contains(name) || "false".equals(web.getAttribute("attachable"))))
			throw new Failure("no such context", "No such context found: " + name);
		context = name;
		if (web != null && !windows.containsKey(name)) {
			Map<String, Element> shown = new LinkedHashMap<String, Element>();
			for (Element page : children(web))
				if (page.hasAttribute("handle"))
					shown.put(page.getAttribute("handle"), page);
			windows.put(name, shown);
			currentWindow.put(name, shown.keySet().iterator().next());
		}
		webRoot = web == null ? null : windows.get(name).get(currentWindow.get(name));
	}

	private Element webContext(String name) {
		for (Element e : children(device))
			if (name.equals(e.getAttribute("context")))
				return e;
		return null;
	}

	public List<String> windowHandles() {
		if (webRoot == null)
			return Arrays.asList(NATIVE);
		return new ArrayList<String>(windows.get(context).keySet());
	}

	public String windowHandle() {
		return webRoot == null ? NATIVE : currentWindow.get(context);
	}

	public void switchWindow(String handle) {
		if (webRoot == null || !windows.get(context).containsKey(handle))
			throw new Failure("no such window", "No window with handle " + handle);
		currentWindow.put(context, handle);
		webRoot = windows.get(context).get(handle);
	}

	public String url() {
		return web().getAttribute("url");
	}

	public String title() {
		return web().getAttribute("title");
	}

	/** Shows the page of that URL in the current window. */
	public void navigate(String url) {
		Element current = web();
		for (Element page : children(webContext(context)))
			if (page.getAttribute("url").equals(url)) {
				String key = context + " " + currentWindow.get(context);
				if (!history.containsKey(key))
					history.put(key, new ArrayList<Element>());
				history.get(key).add(current);
				show(page);
				return;
			}
		throw new Failure("unknown error", "net::ERR_NAME_NOT_RESOLVED: " + url);
	}

	private void show(Element page) {
		windows.get(context).put(currentWindow.get(context), page);
		webRoot = page;
	}

	private Element web() {
		if (webRoot == null)
			throw new Failure("unknown method", "This is only possible in a web context, not in " + context);
		return webRoot;
	}

	private Element currentRoot() {
		return firstChild(webRoot != null ? webRoot : first(device, "app"));
	}

	private boolean isOnScreen(Element e) {
		try {
			checkShown(e);
			return true;
		} catch (Failure f) {
			return false;
		}
	}

	// ---- page source and screenshot

	public String pageSource() throws Exception {
		Element copy = visibleCopy(currentRoot(), new IdentityHashMap<Node, Element>());
		StringWriter out = new StringWriter();
		javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(copy.getOwnerDocument()), new StreamResult(out));
		return out.toString();
	}

	/** A PNG of the screen: a line for each shown element with a text, indented by its depth. */
	public byte[] screenshot() throws Exception {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		g.setColor(Color.BLACK);
		int size = Math.max(12, width / 30);
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, size));
		int y = size * 2;
		for (Element e : descendants(visibleCopy(currentRoot(), new IdentityHashMap<Node, Element>()))) {
			String label = webRoot != null ? ownText(e) : android ? (e.getAttribute("text").isEmpty() ? e.getAttribute("content-desc") : e.getAttribute("text"))
					: (e.getAttribute("label").isEmpty() ? e.getAttribute("value") : e.getAttribute("label"));
			if (label.trim().isEmpty())
				continue;
			String box = "true".equals(e.getAttribute("checkable")) ? ("true".equals(e.getAttribute("checked")) ? "[x] " : "[ ] ") : "";
			int depth = 0;
			for (Node n = e.getParentNode(); n instanceof Element; n = n.getParentNode())
				depth++;
			g.drawString(box + label.trim(), 10 + depth * size / 2, y);
			y += size * 3 / 2;
		}
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	private static String ownText(Element e) {
		StringBuilder text = new StringBuilder();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n.getNodeType() == Node.TEXT_NODE)
				text.append(n.getNodeValue());
		if (e.getTagName().equals("input"))
			text.append(e.getAttribute("value"));
		return text.toString();
	}

	// ---- tree helpers

	/** A copy of the element without the hidden parts and the stand-in's attributes, in a new document. */
	private static Element visibleCopy(Element root, Map<Node, Element> originals) {
		try {
			Document copy = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			copy.appendChild(copyOf(root, copy, originals));
			return copy.getDocumentElement();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Node copyOf(Element source, Document copy, Map<Node, Element> originals) {
		Element element = copy.createElement(source.getTagName());
		originals.put(element, source);
		NamedNodeMap attributes = source.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++)
			if (!STUB_ATTRIBUTES.contains(attributes.item(i).getNodeName()))
				element.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		for (Node n = source.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && !"true".equals(((Element) n).getAttribute("hidden")))
				element.appendChild(copyOf((Element) n, copy, originals));
			else if (n.getNodeType() == Node.TEXT_NODE)
				element.appendChild(copy.createTextNode(n.getNodeValue()));
		}
		return element;
	}

	private void fillDefaults(Element e) {
		if (e.getTagName().matches("hierarchy|AppiumAUT"))
			return;
		if (android) {
			if (!e.hasAttribute("class"))
				e.setAttribute("class", e.getTagName());
			for (String flag : new String[] { "checkable", "checked", "focused", "selected" })
				if (!e.hasAttribute(flag))
					e.setAttribute(flag, "false");
			for (String flag : new String[] { "enabled", "displayed" })
				if (!e.hasAttribute(flag))
					e.setAttribute(flag, "true");
		} else {
			if (!e.hasAttribute("type"))
				e.setAttribute("type", e.getTagName());
			for (String flag : new String[] { "enabled", "visible" })
				if (!e.hasAttribute(flag))
					e.setAttribute(flag, "true");
		}
	}

	private static Element ancestor(Element e, String classPart) {
		for (Node n = e.getParentNode(); n instanceof Element; n = n.getParentNode())
			if (((Element) n).getAttribute("class").contains(classPart))
				return (Element) n;
		return null;
	}

	private static List<Element> descendants(Element root) {
		List<Element> all = new ArrayList<Element>();
		if (root == null)
			return all;
		NodeList nodes = root.getElementsByTagName("*");
		for (int i = 0; i < nodes.getLength(); i++)
			all.add((Element) nodes.item(i));
		return all;
	}

	private static List<Element> children(Element parent) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				list.add((Element) n);
		return list;
	}

	private static Element first(Element parent, String tag) {
		for (Element e : children(parent))
			if (e.getTagName().equals(tag))
				return e;
		return null;
	}

	private static Element firstChild(Element parent) {
		List<Element> list = children(parent);
		return list.isEmpty() ? null : list.get(0);
	}
}
