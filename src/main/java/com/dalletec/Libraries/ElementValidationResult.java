package com.dalletec.Libraries;

import org.openqa.selenium.WebElement;

/***
 * This class is used to store the information related to the element present or not.
 * If present then also its data are kept here. 
 */

public class ElementValidationResult 
{
	private WebElement webElement = null;
	private String updatedData = null;
	private String xpath = null;
	/**
	 * Stays -1 until setStatus is called. The other fields start null, so an unfilled result has
	 * no element, data or xpath.
	 */
	private long status = -1;
	
	public String getUpdatedData() 
	{
		return updatedData;
	}
	public long getStatus() 
	{
		return status;
	}
	public WebElement getWebElement() 
	{
		return webElement;
	}
	public void setStatus(long status) 
	{
		this.status = status;
	}
	public void setUpdatedData(String updatedData) 
	{
		this.updatedData = updatedData;
	}
	public void setWebElement(WebElement webElement) 
	{
		this.webElement = webElement;
	}
	public void setXpath(String xpath) 
	{
		this.xpath = xpath;
	}
	public String getXpath() 
	{
		return xpath;
	}
}
