package com.dalletec.Libraries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An object of the object repository: its class, its locators by type and how long to wait for
 * it. Web locator types are ID, XPATH, LINK, CSS and NAME; mobile ones are kept as
 * Android_&lt;type&gt; and IOS_&lt;type&gt; (CONSTANTS.LOCATOR_TYPE_ANDROID, LOCATOR_TYPE_IOS). The
 * locator values may hold {variables}; FwUtil.resolveObjectProperties fills their evaluated values
 * before each step.
 */
public class ObjectInfo {

	/**
	 * Why the locator of the object could not be resolved.
	 */
	public String ObjectMsg = "";

	private String objectID;
	private String objectName;
	private String objectClass;
	private String qClass;
	private CONSTANTS.ObjectTechnology technology = CONSTANTS.ObjectTechnology.WEB;
	private String parentFrameId;
	private long timeOut = -1;
	private long pollingInterval = -1;
	private boolean smartLocator;
	private String validationData;
	/** Locator values by upper-case type, in the order they were learned. */
	private Map<String, String> locators = new LinkedHashMap<String, String>();
	private Map<String, String> evaluatedLocators = new HashMap<String, String>();

	public ObjectInfo(String objectID, String objectName, String objectClass, String qClass) {
		this.objectID = objectID;
		this.objectName = objectName;
		this.objectClass = objectClass;
		this.qClass = qClass;
	}

	public String getObjectID() {
		return objectID;
	}

	public String getObjectName() {
		return objectName;
	}

	public String getObjectClass() {
		return objectClass;
	}

	public String getQClass() {
		return qClass;
	}

	public CONSTANTS.ObjectTechnology getTechnology() {
		return technology;
	}

	public void setTechnology(CONSTANTS.ObjectTechnology technology) {
		this.technology = technology;
	}

	/**
	 * @return the ID of the frame object this object was learned under, or null
	 */
	public String getParentFrameId() {
		return parentFrameId;
	}

	public void setParentFrameId(String parentFrameId) {
		this.parentFrameId = parentFrameId;
	}

	/**
	 * @return the time-out in seconds, -1 for the configured one
	 */
	public long getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(long timeOut) {
		this.timeOut = timeOut;
	}

	/**
	 * @return the polling interval in milliseconds, -1 for the configured one
	 */
	public long getPollingInterval() {
		return pollingInterval;
	}

	public void setPollingInterval(long pollingInterval) {
		this.pollingInterval = pollingInterval;
	}

	public boolean getSmartLocator() {
		return smartLocator;
	}

	public void setSmartLocator(boolean smartLocator) {
		this.smartLocator = smartLocator;
	}

	public String getValidationData() {
		return validationData;
	}

	public void setValidationData(String validationData) {
		this.validationData = validationData;
	}

	/**
	 * @return the locator value of the type as learned, null if the object has none
	 */
	public String getLocator(String type) {
		return type == null ? null : locators.get(type.toUpperCase());
	}

	/**
	 * @return the learned value of the web locator in use
	 */
	public String getLocator() {
		return getLocator(getLocatorType());
	}

	public Map<String, String> getLocators() {
		return locators;
	}

	/**
	 * Replaces all locators of the object.
	 */
	public void setLocators(HashMap<String, String> newLocators) {
		removeLocators();
		for (Map.Entry<String, String> locator : newLocators.entrySet())
			locators.put(locator.getKey().toUpperCase(), locator.getValue());
	}

	public void removeLocators() {
		locators.clear();
		evaluatedLocators.clear();
	}

	/**
	 * Sets a locator whose value needs no resolving, such as the XPATH SmartLocator found.
	 */
	public void setLocator(String type, String value) {
		locators.put(type.toUpperCase(), value);
		evaluatedLocators.put(type.toUpperCase(), value);
	}

	/**
	 * Records the value of a locator once its variables are resolved; null when they could not be.
	 */
	public void setEvaluatedLocator(String type, String value) {
		evaluatedLocators.put(type.toUpperCase(), value);
	}

	private String firstLocatorType(String types, String prefix) {
		for (String type : types.split(",")) {
			if (locators.containsKey(type.toUpperCase()))
				return type.substring(prefix.length()).toUpperCase();
		}
		return null;
	}

	private static String platformPrefix(CONSTANTS.MobilePlatformName platform) {
		return platform == CONSTANTS.MobilePlatformName.ANDROID ? "Android_" : "IOS_";
	}

	/**
	 * @return the web locator type in use (the first of CONSTANTS.LOCATOR_TYPE the object has), or null
	 */
	public String getLocatorType() {
		return firstLocatorType(CONSTANTS.LOCATOR_TYPE, "");
	}

	/**
	 * @return the locator type in use on the platform without its prefix, such as "ID" or "UI AUTOMATOR"
	 */
	public String getLocatorType(CONSTANTS.MobilePlatformName platform) {
		return firstLocatorType(platform == CONSTANTS.MobilePlatformName.ANDROID ? CONSTANTS.LOCATOR_TYPE_ANDROID
				: CONSTANTS.LOCATOR_TYPE_IOS, platformPrefix(platform));
	}

	/**
	 * @return the resolved value of the web locator in use, null when it could not be resolved
	 */
	public String getEvaluatedLocatorValue() {
		String type = getLocatorType();
		return type == null ? null : evaluatedLocators.get(type);
	}

	public String getEvaluatedLocatorValue(CONSTANTS.MobilePlatformName platform) {
		String type = getLocatorType(platform);
		return type == null ? null : evaluatedLocators.get((platformPrefix(platform) + type).toUpperCase());
	}
}
