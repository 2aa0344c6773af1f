package com.dalletec.qualitiaio;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Checks the keys of a user's properties file against its master file under masterproperties/.
 */
public class PropertiesValidator
{

	private static final Logger _LOGGER = Logger.getLogger(PropertiesValidator.class);

	private static PropertiesValidator propertiesValidator = null;

	private PropertiesValidator()
	{
		/*
		 * As this class is a singleton class, not allowing it to create the object other than inside it.
		 */
	}

	/**
	 * Creates the instance lazily on the first call and returns that same object on every later
	 * call.
	 */
	public static PropertiesValidator getInstance()
	{
		if(propertiesValidator==null)
		{
			propertiesValidator=new PropertiesValidator();
		}
		return propertiesValidator;
	}

	/**
	 * Keeps the user entries whose keys the master lists, matched with exact case, each with the
	 * user's value; master values are never copied. Each other key is logged as a warning (key only,
	 * as values may be secrets) and left out.
	 * @param userProperties the user's entries; null is read as none
	 * @param masterProperties the accepted keys; null is read as none
	 * @return a new mutable map in the user's order, never null; neither argument is changed
	 */
	public Map<String, String> validateProperties(Map<String, String> userProperties, Map<String, String> masterProperties)
	{
		Map<String, String> validatedProperties=new LinkedHashMap<>();
		if(userProperties==null)
		{
			return validatedProperties;
		}
		for(Map.Entry<String, String> entry : userProperties.entrySet())
		{
			String key=entry.getKey();
			if(masterProperties!=null && masterProperties.containsKey(key))
			{
				validatedProperties.put(key, entry.getValue());
			}
			else
			{
				_LOGGER.warn("Property \""+key+"\" is not supported here and is ignored.");
			}
		}
		return validatedProperties;
	}
}
