package com.dalletec.debug;

/**
 * The object a step acts on. In a Response it shows the locator that was used; in an InputStep
 * from the debugger host, objectid, locatorType and locatorValue replace the object's locators.
 */
public class UIObject {
	/** Object id, the key of the object map. */
	String objectid;
	/** Locator type, for example XPATH. */
	String locatorType;
	/** Locator value as stored, before variables are resolved. */
	String locatorValue;
	/** Locator value after variables are resolved. */
	String evalLocatorValue;
	/** Object class. */
	String objectClass;
	/** Object name. */
	String objectName;
	/** Object QClass. */
	String objectQClass;

	public String getObjectid() {
		return objectid;
	}

	public void setObjectid(String objectid) {
		this.objectid = objectid;
	}

	public String getLocatorType() {
		return locatorType;
	}

	public void setLocatorType(String locatorType) {
		this.locatorType = locatorType;
	}

	public String getLocatorValue() {
		return locatorValue;
	}

	public void setLocatorValue(String locatorValue) {
		this.locatorValue = locatorValue;
	}

	public String getEvalLocatorValue() {
		return evalLocatorValue;
	}

	public void setEvalLocatorValue(String evalLocatorValue) {
		this.evalLocatorValue = evalLocatorValue;
	}

	public String getObjectClass() {
		return objectClass;
	}

	public void setObjectClass(String objectClass) {
		this.objectClass = objectClass;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getObjectQClass() {
		return objectQClass;
	}

	public void setObjectQClass(String objectQClass) {
		this.objectQClass = objectQClass;
	}

	/**
	 * Returns the fields for the debugger log.
	 */
	@Override
	public String toString() {
		return "UIObject[objectid=" + objectid + ", objectName=" + objectName + ", locatorType=" + locatorType
				+ ", locatorValue=" + locatorValue + ", evalLocatorValue=" + evalLocatorValue + ", objectClass="
				+ objectClass + ", objectQClass=" + objectQClass + "]";
	}
}
