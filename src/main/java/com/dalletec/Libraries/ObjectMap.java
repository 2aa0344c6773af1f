package com.dalletec.Libraries;

import com.dalletec.UtilLib.XMLUtil;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The object repository of a suite, read from Objects.xml under xmlPath:
 * <pre>
 * &lt;Objects&gt;
 *   &lt;Object ObjectId="7" ObjectName="User" ObjectClass="WebEdit" QClass="com.dalletec.Wrappers.WebEdit"
 *           Technology="WEB" ParentId="6" TimeOut="-1" PollingInterval="-1" SmartLocator="false" ObjectData=""&gt;
 *     &lt;Locator LocatorType="ID" LocatorValue="user"/&gt;
 *   &lt;/Object&gt;
 * &lt;/Objects&gt;
 * </pre>
 * ParentId names the frame object the object was learned under. Mobile locator types carry the
 * platform, such as Android_ID or IOS_XPATH.
 */
public class ObjectMap {

	public static final String FILE_NAME = "Objects.xml";

	private final Map<String, ObjectInfo> objects = new HashMap<String, ObjectInfo>();

	public ObjectMap(String filePath) throws Exception {
		XMLUtil xml = new XMLUtil(filePath);
		NodeList objectNodes = xml.evaluateXPath("/Objects/Object");
		for (int i = 0; i < objectNodes.getLength(); i++) {
			Element object = (Element) objectNodes.item(i);
			ObjectInfo info = new ObjectInfo(object.getAttribute("ObjectId").trim(), object.getAttribute("ObjectName"),
					object.getAttribute("ObjectClass"), object.getAttribute("QClass"));
			if (object.hasAttribute("Technology"))
				info.setTechnology(CONSTANTS.ObjectTechnology.valueOf(object.getAttribute("Technology").trim().toUpperCase()));
			info.setParentFrameId(xml.getAttribute(object, "ParentId"));
			if (object.hasAttribute("TimeOut"))
				info.setTimeOut(Long.parseLong(object.getAttribute("TimeOut").trim()));
			if (object.hasAttribute("PollingInterval"))
				info.setPollingInterval(Long.parseLong(object.getAttribute("PollingInterval").trim()));
			info.setSmartLocator(Boolean.parseBoolean(object.getAttribute("SmartLocator")));
			String data = xml.getAttribute(object, "ObjectData");
			info.setValidationData(data == null || data.isEmpty() ? null : data);
			NodeList locators = xml.evaluateXPath("Locator", object);
			for (int n = 0; n < locators.getLength(); n++) {
				Element locator = (Element) locators.item(n);
				info.getLocators().put(locator.getAttribute(CONSTANTS.LOCATOR_TYPE_OLD_MAP).trim().toUpperCase(),
						locator.getAttribute(CONSTANTS.LOCATOR_VALUE));
			}
			objects.put(info.getObjectID(), info);
		}
	}

	/**
	 * @return the object, or null for "-1", a blank or an unknown ID
	 */
	public ObjectInfo getObjectProperties(String id) {
		return id == null ? null : objects.get(id.trim());
	}

	public Map<String, ObjectInfo> getObjectMap() {
		return objects;
	}
}
