package com.dalletec.qualitiaio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Reads a properties file (a provider file, a capabilities file or a master file) into a map of
 * key to value.
 */
public class PropertiesReader
{

	private static final Logger _LOGGER = Logger.getLogger(PropertiesReader.class);

	private static PropertiesReader propertiesReader = null;

	private PropertiesReader()
	{
		/*
		 * As this class is a singleton class, not allowing it to create the object other than inside it.
		 */
	}

	/**
	 * Creates the instance lazily on the first call and returns that same object on every later
	 * call.
	 */
	public static PropertiesReader getInstance()
	{
		if(propertiesReader==null)
		{
			propertiesReader=new PropertiesReader();
		}
		return propertiesReader;
	}

	/**
	 * Reads a master file from the class path (as getResourceAsStream returns it) and closes the
	 * stream.
	 * @param inputStream the master file; null when the resource does not exist
	 * @return a new mutable map, never null
	 * @throws FileNotFoundException if inputStream is null
	 * @throws IOException if the stream cannot be read
	 */
	public Map<String, String> getMap(InputStream inputStream) throws IOException
	{
		if(inputStream==null)
		{
			throw new FileNotFoundException("The master properties file does not exist on the class path.");
		}
		try(InputStream is=inputStream)
		{
			return read(is);
		}
	}

	/**
	 * Reads a user's properties file.
	 * @param file the properties file
	 * @return a new mutable map, never null
	 * @throws FileNotFoundException if the file does not exist or cannot be opened
	 * @throws IOException if the file cannot be read
	 */
	public Map<String, String> getMap(File file) throws IOException
	{
		_LOGGER.debug("Reading properties file "+file.getAbsolutePath());
		try(InputStream is=new FileInputStream(file))
		{
			return read(is);
		}
	}

	/**
	 * Parses the text as java.util.Properties does (comments, key=value or key:value, escapes) and
	 * keeps the entries in file order. Keys keep their case, as callers look them up by exact
	 * spelling (slw.useW3C, pm.securityToken, to.URI). Values are trimmed, so "key=" and a value of
	 * blanks both give "", which callers treat as "not set".
	 */
	private Map<String, String> read(InputStream is) throws IOException
	{
		final Map<String, String> map=new LinkedHashMap<>();
		Properties properties=new Properties()
		{
			private static final long serialVersionUID = 1L;

			@Override
			public synchronized Object put(Object key, Object value)
			{
				// A key given twice keeps its first place and its last value, as Properties does.
				map.put((String) key, ((String) value).trim());
				return super.put(key, value);
			}
		};
		properties.load(is);
		return map;
	}
}
