package com.dalletec.dataholders;

import org.apache.log4j.Logger;

/**
 * Single shared holder for the proxy through which the JVM reaches a cloud provider (the bs.proxy*
 * keys). Every caller of getInstance reads and writes the same fields.
 */
public class ProxyDataHolder
{

	private static final Logger _LOGGER = Logger.getLogger(ProxyDataHolder.class);

	/**
	 * Stays null until the first getInstance call creates the one instance.
	 */
	private static ProxyDataHolder dataHolder=null;

	/**
	 * Every setting starts as an empty string, so the getters return "" rather than null until a
	 * setter runs; WebDriverHandler calls isEmpty() on them unchecked.
	 */
	private String proxyProtocolType	= "";		//http or https
	private String proxyHost			= "";
	private String proxyPort			= "";
	private String nonProxyHosts		= "";
	private String proxyUser			= "";
	private String proxyPassword		= "";

	private ProxyDataHolder()
	{
		/*
		 * As this class is a singleton class, not allowing it to create the object other than inside it.
		 */
	}

	/**
	 * Creates the instance lazily on the first call and returns that same object on every later
	 * call.
	 */
	public static ProxyDataHolder getInstance()
	{
		if(dataHolder==null)
		{
			_LOGGER.debug("Creating ProxyDataHolder object");
			dataHolder=new ProxyDataHolder();
		}
		return dataHolder;
	}

	public String getProxyProtocolType() {
		return proxyProtocolType;
	}

	/**
	 * Setters store values as given, with no trimming or check; WebDriverHandler accepts only http
	 * or https, in any case.
	 */
	public void setProxyProtocolType(String proxyProtocolType) {
		this.proxyProtocolType = proxyProtocolType;
	}

	public String getProxyHost() {
		return proxyHost;
	}

	public void setProxyHost(String proxyHost) {
		this.proxyHost = proxyHost;
	}

	public String getProxyPort() {
		return proxyPort;
	}

	public void setProxyPort(String proxyPort) {
		this.proxyPort = proxyPort;
	}

	public String getNonProxyHosts() {
		return nonProxyHosts;
	}

	public void setNonProxyHosts(String nonProxyHosts) {
		this.nonProxyHosts = nonProxyHosts;
	}

	public String getProxyUser() {
		return proxyUser;
	}

	public void setProxyUser(String proxyUser) {
		this.proxyUser = proxyUser;
	}

	public String getProxyPassword() {
		return proxyPassword;
	}

	public void setProxyPassword(String proxyPassword) {
		this.proxyPassword = proxyPassword;
	}
}
