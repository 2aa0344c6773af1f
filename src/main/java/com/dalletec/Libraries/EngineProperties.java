/*
 * Reads engine settings once, when the class is first used, from the classpath resource
 * engine.properties, and answers lookups by key through getProperty. The string constants are key
 * names to pass to it. If the resource is missing or fails to load, the set stays empty or only
 * partly filled, and lookups of absent keys return null.
 */
package com.dalletec.Libraries;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class EngineProperties
{
    private static Properties p;

    public static final String DWNLD_MIME_EXCEPTIONS = "dwnld-mime-exception";
    public static final String DWNLD_ZIP_HEIGHT_RANGE = "dwnld-zip-height-range";
    public static final String DWNLD_EXE_HEIGHT_RANGE = "dwnld-exe-height-range";
    public static final String DWNLD_DELAY = "dwnld-delay";
    
    public static final String DEFAULT_IMPLICIT_TIMEOUT_IN_SECONDS = "default-implicit-timeout-in-seconds";
    public static final String DEFAULT_EXPLICIT_TIMEOUT_IN_SECONDS = "default-explicit-timeout-in-seconds";
    public static final String DEFAULT_POLLING_INTERVAL_IN_MILLI_SECONDS = "default-polling-interval-in-milli-seconds";
    
    public static final String VALIDATION_MOBILE_APP_PATH_TO_LAUNCH_APP = "validation-mobile-app-path-to-launch-app";
    
    private static Logger _LOGGER = Logger.getLogger(EngineProperties.class);

    private EngineProperties()
    {
    }

    static
    {
        try
        {
            // Assigned before the resource is opened, so getProperty works on an empty set instead
            // of throwing NullPointerException when loading fails.
            p = new Properties();

            // An instance is built only to reach a class loader; the private constructor keeps
            // other code from creating one.
            EngineProperties eps = new EngineProperties();
            InputStream input = eps.getClass().getClassLoader().getResourceAsStream("engine.properties");

            // A null stream means the resource is not on the classpath; that case is skipped with
            // no log line.
            if (input != null)
	            {
                try
                {
                    p.load(input);
                }
                finally
                {
                    // Closed in finally so the stream is released even when load throws; that
                    // exception then goes to the catch below.
                    input.close();
                }
	            }
            
        }
        catch (Exception e)
        {
            
            _LOGGER.error("Exception loading engine.properties. Some Actions will fail", e);
        }
    }
    
    /**
     * Returns null for any key absent from the file, so callers must supply their own default.
     */
    public static String getProperty(String key)
    {
        return p.getProperty(key);
    }
}
