/*
 * Gathers system properties from a properties file and from command-line entries whose keys start
 * with "-qsp:", and merges them into the shared map GLOBALS.mapOfJVMArgs. handleJVMProperties is
 * the entry point. It builds the file path, reads the file first and the command line second, so a
 * command-line value replaces a file value with the same key. When the merged map is not empty, a
 * default proxy Authenticator is registered if proxy credentials are present, and then every entry
 * is copied into the Java system properties.
 */
package com.dalletec.Libraries;

import com.dalletec.UtilLib.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

public class QualitiaJVMArgsHandler {

	/**
	 * The prefix is removed before storing; for example "-qsp:http.proxyHost" is stored as
	 * "http.proxyHost".
	 */
	public static final String QUALITIA_SYSTEM_JVM_PREFIX = "-qsp:";
    private String jvmPropertiesFilePath;
    /**
     * Stays null when the one-argument constructor is used; readJVMPropertiesFromCmdLine then logs
     * and returns without changes.
     */
    private Map<String, String> mapOfQualitiaCmdLineArgs;
    private static final Logger _LOGGER = Logger.getLogger(QualitiaJVMArgsHandler.class);


    public QualitiaJVMArgsHandler(String jvmPropertiesFilePath) {
        this.jvmPropertiesFilePath = jvmPropertiesFilePath;
    }

    /**
     * Initialize properties(JVM) file path, public constructor gets called by calling class
     */
    public QualitiaJVMArgsHandler(String jvmPropertiesFilePath, Map<String, String> mapOfQualitiaCmdLineArgs) {
        this(jvmPropertiesFilePath);
        this.mapOfQualitiaCmdLineArgs = mapOfQualitiaCmdLineArgs;
    }


    /**
     * Reads properties(JVM) values from provided file, path of which is provided from calling class
     * All the props read from file are added to GLOBALS.mapOfJVMArgs
     */
    private void readJVMPropertiesFromFile() throws IOException {
        Properties properties = new Properties();
        String msgToLog;

        // A missing file is not an error: it is logged and the shared map is left unchanged.
        if (!new File(jvmPropertiesFilePath).exists()) {
            msgToLog = "Qualitia System Properties(JVM args) file not found at " + jvmPropertiesFilePath + " .ignoring...";
            _LOGGER.info(msgToLog);
            DataLogger.writeToDebugLog(msgToLog);
            return;
        }
        msgToLog = "Qualitia System Properties(JVM args) file found at " + jvmPropertiesFilePath;
        _LOGGER.info(msgToLog);
        // An IOException here propagates to handleJVMProperties, which then skips the command-line
        // step.
        properties.load(new FileInputStream(jvmPropertiesFilePath));

        // Values loaded from a file are strings, so the casts hold; a key already in the shared
        // map is overwritten.
        for (Map.Entry jvmKeyValueFromFile : properties.entrySet()) {
            String key = (String) jvmKeyValueFromFile.getKey();
            String value = (String) jvmKeyValueFromFile.getValue();
            GLOBALS.mapOfJVMArgs.put(key, value);
        }
        _LOGGER.debug("Count of JVM props from file = " + properties.entrySet().size());
        _LOGGER.debug("JVM props from file = " + properties.keySet());
    }

    public void readJVMPropertiesFromCmdLine() {
        if(mapOfQualitiaCmdLineArgs == null) {
            _LOGGER.debug("Unexpected null value found. Unable to read Qualitia command line arguments. Encountered Null value in command line arguments.");
            return;
        }

        // Local copy used only to log which keys came from the command line; 3 is just an initial
        // capacity.
        Map<String, String> cmdLineJVMProps = new HashMap<>(3);

        for (Map.Entry<String, String> cmdLineArgKeyValue : mapOfQualitiaCmdLineArgs.entrySet()) {
            // Keys without the prefix are ignored.
            if (cmdLineArgKeyValue.getKey().startsWith(QUALITIA_SYSTEM_JVM_PREFIX)) {
                // replace removes every occurrence of the prefix, not only the leading one, so
                // "-qsp:a-qsp:b" becomes "ab".
                String prefixedRemovedKey = cmdLineArgKeyValue.getKey().replace(QUALITIA_SYSTEM_JVM_PREFIX, "");
                String value = cmdLineArgKeyValue.getValue();
                // Runs after the file was read, so the same key from the file is replaced here.
                GLOBALS.mapOfJVMArgs.put(prefixedRemovedKey, value);
                cmdLineJVMProps.put(prefixedRemovedKey, value);
            }
        }

        _LOGGER.debug("JVM Props from command line = " + cmdLineJVMProps.keySet());
        _LOGGER.debug("Count of JVM Props from command line = " + cmdLineJVMProps.size());
    }


    /**
     * Decide the source of jvm props, i.e "from file" or "from cmd"
     * Registers proxy authentication with JDK if it is specified
     */
    public static void handleJVMProperties(Map<String, String> cmdLineArgsMap) {
        // The path is recomputed on each call as the DCAP properties directory plus
        // "/qualitiasystem.properties", and stored globally.
        GLOBALS.QUALITIA_JVM_PROPERTIES_PATH = GLOBALS.DCAP_PROPERTIES_PATH + "/" + "qualitiasystem.properties";

        QualitiaJVMArgsHandler jvmArgsReader = null;

        try {
            // With no command-line map, only the file is read.
            if (cmdLineArgsMap == null) {
                jvmArgsReader = new QualitiaJVMArgsHandler(GLOBALS.QUALITIA_JVM_PROPERTIES_PATH);

                jvmArgsReader.readJVMPropertiesFromFile();
            }
            else {
                jvmArgsReader = new QualitiaJVMArgsHandler(GLOBALS.QUALITIA_JVM_PROPERTIES_PATH, cmdLineArgsMap);

                _LOGGER.info("Loading jvm properties from file if any");
                jvmArgsReader.readJVMPropertiesFromFile();
                _LOGGER.info("Overriding jvm properties from cmd line if any");
                jvmArgsReader.readJVMPropertiesFromCmdLine();
            }

        } catch (IOException e) {

            // jvmArgsReader is set here because the IOException can only come from reading the
            // file after construction.
            _LOGGER.debug("Unable to read qualitia System Properties(JVM args) file. Please verify that it exists at " + jvmArgsReader.getJvmPropertiesFilePath());

        } finally {

            // finally runs after an IOException as well, so whatever the shared map holds is still
            // applied.
            if (GLOBALS.mapOfJVMArgs.size()==0){
                _LOGGER.info("No JVM properties are passed from command line or file.");
            }
            else {
                jvmArgsReader.setSystemPropertiesToJVM();
            }
        }
    }

    /**
     * Set the Property values into JVM, these values are used in other API for further processing
     */
    private void setSystemPropertiesToJVM() {
        // Proxy credentials are registered before any property is set, and both are read from the
        // same shared map.
        _LOGGER.debug("Following total number of " + GLOBALS.mapOfJVMArgs.size()+" properties will be set to JVM: "+ GLOBALS.mapOfJVMArgs.keySet());

        if (isProxyAuthenticationPropertyAvailable()) {
            doProxyAuthentication();
        }

        for (Map.Entry<String, String> jvmProp : GLOBALS.mapOfJVMArgs.entrySet()) {
            _LOGGER.debug("Setting property to Java system Key=" + jvmProp.getKey() + " Value=" + maskIfSecret(jvmProp.getKey(), jvmProp.getValue()));
            System.setProperty(jvmProp.getKey(), jvmProp.getValue());
            // The value is read back only for logging, and it is masked like the value that was
            // set.
            _LOGGER.debug("Getting same property from Java system for verification Key="+jvmProp.getKey() +" Value="+maskIfSecret(jvmProp.getKey(), System.getProperty(jvmProp.getKey())));
        }
        _LOGGER.debug("Completed setting properties to JVM");
    }

    /**
     * Hides values of password properties in log output
     */
    private static String maskIfSecret(String key, String value) {
        // Case-insensitive substring match: "https.proxyPassword" logs as "****", while
        // "http.proxyUser" logs its value.
        return key != null && key.toLowerCase().contains("password") ? "****" : value;
    }

    /**
     * Checks if any proxy property is available or not
     *
     * @return true or false
     */
    private boolean isProxyAuthenticationPropertyAvailable() {
        // One key of the four is enough, even a lone password; doProxyAuthentication then only
        // logs which half of a pair is missing.
        return GLOBALS.mapOfJVMArgs.containsKey("http.proxyUser") || GLOBALS.mapOfJVMArgs.containsKey("https.proxyUser")
                || GLOBALS.mapOfJVMArgs.containsKey("http.proxyPassword") || GLOBALS.mapOfJVMArgs.containsKey("https.proxyPassword");
    }

    /**
     * Do authentication for http or https proxy
     */
    private void doProxyAuthentication() {

        final String httpProxyUser = GLOBALS.mapOfJVMArgs.get("http.proxyUser");
        final String httpProxyPassword = GLOBALS.mapOfJVMArgs.get("http.proxyPassword");

        final String httpsProxyUser = GLOBALS.mapOfJVMArgs.get("https.proxyUser");
        final String httpsProxyPassword = GLOBALS.mapOfJVMArgs.get("https.proxyPassword");

        // An Authenticator is installed only for a complete pair, and it answers only proxy
        // requests, returning null for server requests.
        if(!StringUtil.isNullorEmpty(httpProxyUser) && !StringUtil.isNullorEmpty(httpProxyPassword)){
            Authenticator.setDefault(new Authenticator() {
                protected PasswordAuthentication getPasswordAuthentication() {
                    return getRequestorType() == RequestorType.PROXY ? new PasswordAuthentication(httpProxyUser, httpProxyPassword.toCharArray()) : null;
                }
            });
            _LOGGER.debug("http.proxyPassword successfully authenticated.");
        }
        else if(StringUtil.isNullorEmpty(httpProxyUser) && !StringUtil.isNullorEmpty(httpProxyPassword))
        {
            _LOGGER.debug("http.proxyUser is not specified.");
        }
        else if(StringUtil.isNullorEmpty(httpProxyPassword)&&!StringUtil.isNullorEmpty(httpProxyUser))
        {
            _LOGGER.debug("http.proxyPassword is not specified.");
        }

        // setDefault replaces the process-wide Authenticator. When both pairs are complete, the
        // https pair answers every proxy's request; a server's request gets no credentials.
        if(!StringUtil.isNullorEmpty(httpsProxyUser) && !StringUtil.isNullorEmpty(httpsProxyPassword)){
            Authenticator.setDefault(new Authenticator() {
                protected PasswordAuthentication getPasswordAuthentication() {
                    return getRequestorType() == RequestorType.PROXY ? new PasswordAuthentication(httpsProxyUser, httpsProxyPassword.toCharArray()) : null;
                }
            });
            _LOGGER.debug("https.proxyPassword successfully authenticated.");
        }
        else if(StringUtil.isNullorEmpty(httpsProxyUser) && !StringUtil.isNullorEmpty(httpsProxyPassword))
        {
            _LOGGER.debug("https.proxyUser is not specified.");
        }
        else if(StringUtil.isNullorEmpty(httpsProxyPassword) && !StringUtil.isNullorEmpty(httpsProxyUser))
        {
            _LOGGER.debug("https.proxyPassword is not specified.");
        }
    }

    /**
     * @return the jvmPropertiesFilePath
     */
    public String getJvmPropertiesFilePath() {
        return jvmPropertiesFilePath;
    }

}
