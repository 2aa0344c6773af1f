/*
 * Assembles a test-run configuration from ./config/qualitia.properties and the command line, runs
 * the suite through a Controller, and turns the results into a browsable HTML report. main fills a
 * list of QualitiaProperty entries from the file and lets CmdLineProcessor overlay it. When a
 * cloud web or mobile environment is selected, the matching handle*Properties method layers that
 * provider's settings into a data holder and copies browser, device or platform names back into
 * the list. The filtered list is written to a UUID-named .properties file under ./temp, and that
 * path goes to webdriverExecution or seleniumExecution. Afterwards a .qtmp file with the same base
 * name is read for the report folder, generateReport merges per-test timings into
 * SummaryReport.xml, and the counts go to the CI handler. State is shared through GLOBALS statics
 * and the static holder fields, so main must set paths and holders before the handlers that read
 * them run.
 */
package com.dalletec.Driver;

import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.CmdLineProcessor;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.ErrorReport;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.Messages;
import com.dalletec.Libraries.QualitiaJVMArgsHandler;
import com.dalletec.Libraries.QualitiaProperty;
import com.dalletec.Libraries.QualitiaSeleniumServer;
import com.dalletec.Libraries.SauceLabsREST;
import com.dalletec.UtilLib.BuildProperties;
import com.dalletec.UtilLib.StringUtil;
import com.dalletec.UtilLib.XMLUtil;
import com.dalletec.dataholders.BrowserStackDataHolder;
import com.dalletec.dataholders.PerfectoMobileDataHolder;
import com.dalletec.dataholders.PerfectoWebDataHolder;
import com.dalletec.dataholders.ProxyDataHolder;
import com.dalletec.dataholders.SauceMobileDataHolder;
import com.dalletec.dataholders.SauceWebDataHolder;
import com.dalletec.dataholders.TestObjectDataHolder;
import com.dalletec.exceptions.AppNotLaunchedException;
import com.dalletec.exceptions.AppiumNotRunningException;
import com.dalletec.exceptions.InvalidLogPathException;
import com.dalletec.exceptions.SeNotRunningException;
import com.dalletec.exceptions.SeRefusedConnectionException;
import com.dalletec.qualitiaio.PropertiesReader;
import com.dalletec.qualitiaio.PropertiesValidator;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.WildcardFileFilter;
import org.apache.commons.lang3.SystemUtils;
import org.apache.log4j.Logger;
import org.json.JSONObject;
import org.openqa.selenium.server.SeleniumServer;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Every member is static. The class is instantiated only to reach its class loader and
 * getResourceAsStream for the bundled master property files.
 */
public class QualitiaOffline {

	/**
	 * Default report folder, relative to the working directory because getQualitiaRoot returns
	 * ".". It is written as ReportPath into the temp properties, receives error.xml when a run
	 * fails early, and is the source of the page assets copied into a custom report folder.
	 */
	public static final String COMMON_REPORTER =  getQualitiaRoot()+ "/" + "Common" + "/" + "Reporter";
	private static final Logger _LOGGER = Logger.getLogger(QualitiaOffline.class);

	/**
	 * Built from whatever GLOBALS.CONFIG_CITOOL holds when the class loads, then rebuilt in main
	 * once CI_Tool has been read from the merged properties. Every error raised before that
	 * rebuild, including those from the provider handlers, goes through the handler built at class
	 * load.
	 */
	private static CIHandler CIH = CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);
	/**
	 * The three web holders stay null unless main selects their environment. The
	 * make*PropertiesGlobal and overrideQualitiaWith* methods for that provider write through the
	 * field, so main assigns it before calling the handler. generateReport also reads
	 * sauceWebDataHolder when the environment is SAUCE.
	 */
	private static SauceWebDataHolder sauceWebDataHolder = null;
	private static BrowserStackDataHolder browserStackDataHolder = null;
	private static PerfectoWebDataHolder perfectoWebDataHolder = null;
	/**
	 * Runs the suite that the temp properties file configures.
	 */
	private static Controller callController = new Controller();
	
	/**
	 * Runs the steps in a fixed order: paths, file properties, command-line overlay, provider
	 * setup, temp file, execution, then report. Any exception that escapes these steps reaches the
	 * outer catch, which writes error.xml and its .js companion into COMMON_REPORTER but neither
	 * renders nor opens a report.
	 */
	public static void main(String[] args) {

		// Stays null when execution reports success, and also when ToolName is neither WEBDRIVER
		// nor SELENIUM, because then no execution method runs.
		ErrorReport errReport = null;

		String startMessage = "<</>>"
				+ " <<" + CONSTANTS.NEWLINE + ">>" + " <<" + CONSTANTS.USER_DIR + ">>"
				+ " <<" + SystemUtils.USER_HOME + ">>" + " <<" + CONSTANTS.JAVA_HOME + ">>";
		_LOGGER.trace(startMessage);
		try {
			// These globals must be set first: getProperties opens files under
			// DCAP_PROPERTIES_PATH, each provider handler builds its default file path from it,
			// and the temp file goes under OFFLINE_TEMP_PATH. With the root ".", they resolve to
			// ./temp and ./config.
			GLOBALS.CONFIG_QUALITIAROOT = getQualitiaRoot();
			GLOBALS.OFFLINE_TEMP_PATH = getQualitiaRoot()+ "/" + "temp";
			GLOBALS.DCAP_PROPERTIES_PATH = getQualitiaRoot()+ "/" + "config";
			QualitiaOffline offline = new QualitiaOffline();
			// getResource returns null when no masterproperties resource is on the classpath, and
			// calling getPath on it then throws, which sends the run to the outer catch before any
			// property is read.
			_LOGGER.debug("Current path >>" + offline.getClass().getClassLoader().getResource("masterproperties").getPath());
			GLOBALS.DCAP_MASTER_PROPERTIES_PATH = offline.getClass().getClassLoader().getResource("masterproperties").getPath();

			// Only the file name of this path matters to getProperties, which always opens the
			// name inside DCAP_PROPERTIES_PATH.
			String strConfigPath = GLOBALS.DCAP_PROPERTIES_PATH + "/" + "qualitia.properties";
			_LOGGER.debug("Config filepath >>" + strConfigPath);

			// Read default Properties
			List<QualitiaProperty> referenceProperties = readQualitiaProperties(
					strConfigPath);
			
			// process command line arguments
			CmdLineProcessor clp = new CmdLineProcessor();
			// readQualitiaProperties fills values from the file. It returns null after logging
			// when ToolName is missing or the file cannot be read.
			_LOGGER.debug("Calling convertToMap() by passing parameter command line arguments.");
			// The whole map is kept even though args is stripped below. The provider handlers
			// later read their custom file names, such as saucefilename, and their capability
			// overrides from it.
			Map<String, String> cmdLineArgsMap = clp.convertToMap(args);
			
			// process environment variables
			Map<String, String> cmdLineEnvironmentalArgsMap = clp.processEnvironmentalArgs(cmdLineArgsMap);
			_LOGGER.debug("before removing environment variables from args.");
			// args is narrowed step by step: environment variables, JVM properties, then each
			// provider's arguments. Only what remains reaches processArguments, while the values
			// removed here stay available through cmdLineArgsMap.
			args = clp.removeEnvironmentVariablesFromArgs(args);
			_LOGGER.debug("after removing environment variables from args.");
			
			// process JVM properties
			_LOGGER.debug("before handle jvm properties");
			// JVM properties are taken from the map, not from args, so stripping them from args
			// afterwards does not lose them.
			QualitiaJVMArgsHandler.handleJVMProperties(cmdLineArgsMap);
			_LOGGER.debug("after handle jvm properties.");
			args = clp.removeJVMPropertiesFromArgs(args);
			_LOGGER.debug("after removing jvm properties from args");
			
			// remove Sauce, BrowserStack, TestObject, PerfectoWeb, SauceMobile, PerfectoMobile arguments
			args = clp.removeSauceArguments(args);
			// The provider arguments were already captured in cmdLineArgsMap. Removing them here
			// keeps processArguments from treating them as general properties.
			args = clp.removeBrowserStackArguments(args);
			args = clp.removeTestObjectArguments(args);
			args = clp.removePerfectoWebArguments(args);
			args = clp.removeSauceMobileArguments(args);
			args = clp.removePerfectoMobileArguments(args);
			
			// process other command line arguments
			clp.processArguments(args, referenceProperties);
			// From here on the list returned by the processor replaces the one read from the file,
			// so every read below sees command-line values where they were given.
			referenceProperties = clp.getQualitiaCmdProps();
			// ToolName picks the execution path below and the tool-specific names written to the
			// temp file. readPropertyValue returns "" when no entry has this name.
			GLOBALS.CONFIG_TOOLNAME = readPropertyValue("ToolName", referenceProperties).trim();
			// An empty or missing value leaves the web environment already held in GLOBALS
			// unchanged.
			String webExecutionEnvironment = readPropertyValue("ExecutionEnvironment", referenceProperties);
			
			// process mobile execution environment
			String mobileExecutionEnvironment = readPropertyValue("MobileExecutionEnvironment", referenceProperties);
			// Only a non-empty value selects a mobile environment. With an empty value, no mobile
			// handler below runs unless GLOBALS already holds one.
			if (mobileExecutionEnvironment != null && !mobileExecutionEnvironment.isEmpty()) {
				// The text is upper-cased to match the enum constants, e.g. "sauce" becomes SAUCE.
				// A value that matches no constant makes valueOf throw IllegalArgumentException,
				// which the outer catch records in error.xml.
				GLOBALS.mobileExecutionEnvironment = CONSTANTS.MobileExecutionEnvironment.valueOf(mobileExecutionEnvironment.toUpperCase());
			}
			
			// process web execution environment
			if(webExecutionEnvironment != null && webExecutionEnvironment.equals("") == false){
				// The web environment comparisons below are case-insensitive, so "sauce" and
				// "Sauce" select the same branch.
				GLOBALS.WEB_EXECUTION_ENVIROMENT = webExecutionEnvironment;
			}
			
			// if execution environment is Sauce Labs then
			if (GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.Sauce.getEnvironment())) {
				
				_LOGGER.debug("Calling handleSauceProperties() by passing parameters: command line argumnets and lstQualtiaProps.");
				// The holder must be assigned before handleSauceWebProperties runs, because
				// makeSaucePropertiesGlobal writes through this static field.
				sauceWebDataHolder = SauceWebDataHolder.getInstance();
				handleSauceWebProperties(cmdLineArgsMap, referenceProperties);
				// The upload comes after the merge, because it needs the credentials, file path,
				// file name and overwrite flag that the layered Sauce settings put into the
				// holder. A failed upload is only logged, so the run continues.
				if (sauceWebDataHolder.isUseUpload()) {
					uploadFileInSauce();
				}
			} else if (GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.BrowserStack.getEnvironment())) {
				
				_LOGGER.debug("Calling handleSauceProperties() by passing parameters: command line argumnets and lstQualtiaProps.");
				// Assigned before the handler runs, for the same reason as the Sauce holder:
				// makeBrowserStackPropertiesGlobal writes through the static field.
				browserStackDataHolder = BrowserStackDataHolder.getInstance();
				handleBrowserStackProperties(cmdLineArgsMap, referenceProperties);
			} else if (GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase(CONSTANTS.ExecutionEnvironment.PerfectoWeb.getEnvironment())) {
				
				_LOGGER.debug("Calling handlePerfectoWebProperties() by passing parameters: command line argumnets and lstQualtiaProps.");
				// Assigned before the handler, because makePerfectoWebPropertiesGlobal and the URL
				// check read and write through the static field.
				perfectoWebDataHolder = PerfectoWebDataHolder.getInstance();
				handlePerfectoWebProperties(cmdLineArgsMap, referenceProperties);
			}
			
			// if mobile execution environment is Sauce then
			if (GLOBALS.mobileExecutionEnvironment == CONSTANTS.MobileExecutionEnvironment.SAUCE) {
				
				// handle mobile properties
				handleSauceMobileProperties(cmdLineArgsMap, referenceProperties);
			} else if (GLOBALS.mobileExecutionEnvironment == CONSTANTS.MobileExecutionEnvironment.TESTOBJECT) {
				// Web and mobile setup are independent, so a run can configure one web provider
				// above and one mobile provider here. Each overrides a different set of names in
				// the shared list.
				handleTestObjectProperties(cmdLineArgsMap, referenceProperties);
			}  else if (GLOBALS.mobileExecutionEnvironment == CONSTANTS.MobileExecutionEnvironment.PERFECTO) {
				handlePerfectoMobileProperties(cmdLineArgsMap, referenceProperties);
			}
			
			// CI_Tool is read only after all provider handlers have run. readPropertyValue turns
			// any value other than JENKINS, HUDSON or TEAMCITY into DEFAULT.
			GLOBALS.CONFIG_CITOOL = readPropertyValue("CI_Tool", referenceProperties);
			// From here on, build output and error messages go through the handler for the
			// configured tool.
			CIH = CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);
			
			// save prop to temp
			String tempFileName = UUID.randomUUID().toString().replace("-", "");
			// Without dashes, a random UUID gives a 32-character hex base name, so each run gets
			// distinct temp file names. The .properties file and the .qtmp file share that base.
			String tmpPropertiesFilePath = GLOBALS.OFFLINE_TEMP_PATH + "/" + tempFileName + ".properties";
			// main never writes the .qtmp file itself. getExecutionReportPath only reads it after
			// execution, so whether it exists depends on what the execution step produced.
			String qtmpFilePath = GLOBALS.OFFLINE_TEMP_PATH + "/" + tempFileName + ".qtmp";
			_LOGGER.debug("qtmpFilePath >>"+qtmpFilePath);
			_LOGGER.debug("reference properties size = " + referenceProperties.size());
			_LOGGER.debug("reference properties list = " + referenceProperties);
			// Only names accepted by getExecutionArgsMap are written. A write failure is rethrown
			// as an Exception, and the outer catch then records it in error.xml.
			writePropertyFile(referenceProperties, tmpPropertiesFilePath);
			_LOGGER.debug("reference properties written successfully in temp/guid.properties");

			// Any other ToolName runs nothing and leaves errReport null. What follows then depends
			// only on whether a .qtmp file exists.
			if (GLOBALS.CONFIG_TOOLNAME.equalsIgnoreCase("WEBDRIVER")) {

				//Call webdriver execution
				errReport = webdriverExecution(tmpPropertiesFilePath, cmdLineEnvironmentalArgsMap);
			} else if (GLOBALS.CONFIG_TOOLNAME.equalsIgnoreCase("SELENIUM")) {

				//Start Se Server and execute
				errReport = seleniumExecution(tmpPropertiesFilePath, cmdLineEnvironmentalArgsMap);
			}

			// Returns null when the .qtmp file is missing, "" to mean the default folder, or
			// otherwise the canonical path of the folder named on its first line.
			String absReportPath = getExecutionReportPath(qtmpFilePath);
			// A run that failed before it wrote the .qtmp file, such as one whose Selenium server
			// could not start, keeps its error report in the default report folder.
			if (absReportPath == null && errReport != null)
				absReportPath = "";
			// null here means there is neither a .qtmp file nor an error report, so only the else
			// branch's log lines run.
			if (absReportPath != null) {

				// In the default folder with no error, nothing is rendered here, and control goes
				// straight to the results sync below. In the default folder with an error, the
				// error report is rendered and the method returns.
				if (absReportPath == "") {//means qualtiaRoot/Common/Reporter
					absReportPath = COMMON_REPORTER;
					if (errReport != null) {
						try {
							// error.xml is saved before rendering. generateReport prefers
							// report.txt plus SummaryReport.xml, but falls back to error.xml and
							// returns the error.html page.
							XMLUtil.saveXmlDocToFile(new Class[] { ErrorReport.class }, absReportPath + "/" + "error.xml", errReport);
							createAndPublishReport(absReportPath, referenceProperties);
						} catch (Exception ex) {
							_LOGGER.error("Exception while logging Error report. Error report may not have been logged");
						}
						_LOGGER.error("Qualitia Offline Exiting due to error in execution");
						CIH.logErrorMessage("ERROR", "Errors in execution. Qualitia Offline will now exit");
						// Returning here skips the results sync that the custom-folder branch
						// still reaches.
						return;
					}
				} else {
					// In a custom folder an error does not stop the run: error.xml is saved beside
					// any results, and the assets are still copied and a report is attempted.
					if (errReport != null) {
						try {
							XMLUtil.saveXmlDocToFile(new Class[] { ErrorReport.class }, absReportPath + "/" + "error.xml", errReport);
						} catch (Exception ex) {
							_LOGGER.error("Exception while logging Error report. Error report may not have been logged");
						}
						_LOGGER.error("Qualitia Offline Exiting due to error in execution");
						CIH.logErrorMessage("ERROR", "Errors in execution.");
					}
					// The report pages and their scripts live only in COMMON_REPORTER, so they are
					// copied next to the XML files in the custom folder before rendering.
					boolean copySuccessful = copyReportFilesToLogPath(COMMON_REPORTER, absReportPath);

					if (copySuccessful) {
						createAndPublishReport(absReportPath, referenceProperties);
					} else {
						_LOGGER.error("Error in copying report. Report cannot be generated.");
						CIH.writeToBuildOutput("Report cannot be generated.");
					}

				}
				
				// Results are synced for every CI_Tool value except null and TFS, in both the
				// custom-folder case and the default-folder case without an error.
				if(GLOBALS.CONFIG_CITOOL != null && (!GLOBALS.CONFIG_CITOOL.equalsIgnoreCase("TFS"))){
					// sync offline execution results with QAS
					new SyncOfflineResultsWithQAS();
					SyncOfflineResultsWithQAS.syncResultWithQAS(CIH);
				}

			} else {
				// Reached only when neither a .qtmp file nor an error report exists, e.g. when
				// ToolName matched neither tool.
				_LOGGER.error("qtmp file not generated. Please validate config properties");
				CIH.writeToBuildOutput("qtmp file not generated. Please validate config properties.");
			}
		} catch (Exception ex) {
			// Catches failures from any earlier step, including the SeNotRunningException thrown
			// by provider handlers for missing settings.
			_LOGGER.error(ex.getMessage(), ex);
			CIH.logErrorMessage("ERROR", ex.getMessage());
			// A run that can't start, for example for want of a provider setting, keeps the reason
			// in the error report of the default report folder.
			try {
				// Passing null makes logErrorReport build a fresh report stamped with the globals
				// known so far. The exception's class name and message become the error's name and
				// description.
				XMLUtil.saveXmlDocToFile(new Class[] { ErrorReport.class }, COMMON_REPORTER + "/" + "error.xml",
						logErrorReport(null, ex, ex.getMessage(), "The run could not start."));
				// The .js companion is what the report page reads. No HTML is generated or opened
				// on this path.
				writeReportData(new File(COMMON_REPORTER, "error.xml"));
			} catch (Exception e) {
				_LOGGER.error("Exception while logging Error report. Error report may not have been logged", e);
			}
		}

	}

	/**
	 * Sends the configured file to Sauce storage through SauceLabsREST. Every failure is logged
	 * and sent to the CI handler but never thrown, so main goes on to execution either way.
	 */
	private static void uploadFileInSauce() {
		
		_LOGGER.debug("uploadFileInSauce()++");
		
		// get the user name and access keys
		final SauceLabsREST rest = new SauceLabsREST(sauceWebDataHolder.getUserName(), sauceWebDataHolder.getAccessKey());
		
		// get the filename from configuration
		String filePath = sauceWebDataHolder.getUploadFilePath();
		_LOGGER.info("Uploading " + filePath + " in Sauce...");

		// get the filename in sauce
		String fileName = sauceWebDataHolder.getUploadFileName();
		
		// Stays null when no custom_file_path was configured.
		File file = null;
		// An empty message means success. The same variable gathers the upload failure and is
		// checked after the try.
		String errorMessage = "";
		// An empty custom_file_path names no file, so it is reported like a file that does not exist.
		if (filePath != null) {
			file = new File(filePath);
			
			// check if the file exists or not
			if (!file.exists()) {
				// A missing file returns before any network call.
				errorMessage = "The file to be uploaded in Sauce does not exist.";
				_LOGGER.error(errorMessage);
				CIH.logErrorMessage("ERROR", errorMessage);
				_LOGGER.debug("uploadFileInSauce()--");
				return;
			}
		}
		
		// if file name is not provided in the configuration then get the file name from the file object itself
		if (fileName == null || fileName.isEmpty()) {
			// getName takes the last path segment, e.g. a path ending in /builds/app.zip gives
			// app.zip.
			fileName = file.getName();
		}
		
		Boolean overwrite = sauceWebDataHolder.isOverwriteexe();
		try {
			_LOGGER.debug("Calling uploadFile() by passing parameters: file=" + filePath + ", fileName=" + fileName
					+ ", overwrite=" + overwrite.toString());
			// The response text is only logged; its content is not checked.
			String uploadedFileResponse = rest.uploadFile(file, fileName, overwrite);
			_LOGGER.info("Uploaded file response===>" + uploadedFileResponse);
		} catch (IOException e) {
			// Both catches build the same message, with the exception's string form after a
			// newline.
			errorMessage = "Error occurred while uploading file in Sauce.\n" + e;
		} catch (Exception e) {
			errorMessage = "Error occurred while uploading file in Sauce.\n" + e;
		}
		
		// An upload failure ends the method here. The caller cannot tell success from failure,
		// because neither returns anything.
		if (!errorMessage.isEmpty()) {
			_LOGGER.error(errorMessage);
			CIH.logErrorMessage("ERROR",errorMessage);
			_LOGGER.debug("uploadFileInSauce()-- The file " + filePath + " could not be uploaded in Sauce.");
			return;
		}
		_LOGGER.debug("uploadFileInSauce()-- The file " + filePath + " uploaded in Sauce successfully.");
	}

	/**
	 * @param cmdLineArgsMap the command line arguments in a Map.
	 * @param lstQualtiaProps all the Qualitia properties in all.
	 * @throws Exception if the Sauce properties are missing or invalid.
	 */
	private static void handleSauceWebProperties(Map<String, String> cmdLineArgsMap, final List<QualitiaProperty> lstQualtiaProps) throws Exception {
		
		// Builds the Sauce web settings in layers, each applied through makeSaucePropertiesGlobal
		// so that later layers overwrite earlier ones. The bundled master file supplies the URL
		// suffix and the reference for validation, then come the default
		// ./config/sauce.properties, an optional custom file named by saucefilename, and finally
		// the raw command-line map. A missing master file, URL key or default file, an empty user
		// name or access key, or W3C mode without slw.url each throw SeNotRunningException after
		// logging.
		_LOGGER.debug("handleSauceProperties()++");

		// define the default file path
		String defaultSauceDCAPFilePath = "";
		
		// define the custom file path
		String customSauceDCAPFilePath = "";

		// define the Sauce Labs URL
		String sauceURL = "";

		Map<String, String> sauceMap = null;
		Map<String, String> masterSauceMap = null;
		
		// set the default Sauce file path
		defaultSauceDCAPFilePath = GLOBALS.DCAP_PROPERTIES_PATH + "/" + "sauce" + ".properties";
		// The default file is required: without it the method throws instead of falling back to
		// the custom file or the command line.
		_LOGGER.info("Default Sauce file path= " + defaultSauceDCAPFilePath);

		// set the custom sauce file path.
		if (cmdLineArgsMap != null && !cmdLineArgsMap.isEmpty() && cmdLineArgsMap.containsKey("saucefilename")) {
			// The path stays "" when the key is absent, and new File("") never exists, so the
			// custom layer is then skipped.
			customSauceDCAPFilePath = cmdLineArgsMap.get("saucefilename");
			_LOGGER.info("Custom Sauce file path= " + customSauceDCAPFilePath);
		}

		// read the Sauce master properties
		PropertiesReader saucePropReader = PropertiesReader.getInstance();
		QualitiaOffline offline = new QualitiaOffline();
		// The leading slash resolves the name from the classpath root, and the stream is null when
		// the resource is absent.
		final InputStream inputStream = offline.getClass().getResourceAsStream("/masterproperties/saucemaster.properties");
		if (inputStream != null) {
			_LOGGER.debug("Calling getMap() by passing parameter master Sauce file inputStream.");
			masterSauceMap = saucePropReader.getMap(inputStream);

			if (masterSauceMap.containsKey("custom_sauce_labs_url")) {

				sauceURL = masterSauceMap.get("custom_sauce_labs_url");
				// first deal with default Sauce dcap
				File defaultSauceFile = new File(defaultSauceDCAPFilePath);
				if (defaultSauceFile.exists()) {
					_LOGGER.debug("Calling getMap() by passing default Sauce file to get properties in Map.");
					sauceMap = saucePropReader.getMap(defaultSauceFile);
					PropertiesValidator validator = PropertiesValidator.getInstance();
					_LOGGER.debug("Calling validateProperties() by passing parameters: default Sauce Map and master Sauce Map.");
					// The map returned by validateProperties, not the raw file map, is what gets
					// applied.
					sauceMap = validator.validateProperties(sauceMap, masterSauceMap);
					_LOGGER.debug("Calling makeSaucePropertiesGlobal() by passing parameters: default Sauce Map and Sauce URL=" + sauceURL);
					// Each application also rebuilds the holder's URL from the credentials held so
					// far, so the final URL reflects the last layer that set a user name or key.
					makeSaucePropertiesGlobal(sauceMap, sauceURL);

					// see if custom file path contains the properties
					File customSauceFile = new File(customSauceDCAPFilePath);
					if (customSauceFile.exists()) {
						// Any read failure leaves sauceMap holding the default file's validated
						// map, which is then validated and applied again, so an unreadable custom
						// file changes nothing.
						try {
							_LOGGER.debug("Calling getMap() by passing custom Sauce file to get properties in Map.");
							sauceMap = saucePropReader.getMap(customSauceFile);
						} catch (FileNotFoundException e) {
							// do nothing.
						} catch (IOException e) {
							// do nothing.
						} catch (Exception e) {
							// do nothing.
						}
						validator = PropertiesValidator.getInstance();
						_LOGGER.debug("Calling validateProperties() by passing parameters: custom Sauce Map and master Sauce Map.");
						sauceMap = validator.validateProperties(sauceMap, masterSauceMap);
						_LOGGER.debug("Calling makeSaucePropertiesGlobal() by passing parameters: custom Sauce Map and Sauce URL=" + sauceURL);
						makeSaucePropertiesGlobal(sauceMap, sauceURL);
					}
					
					// see if command line arguments contain properties
					if (cmdLineArgsMap != null) {
						_LOGGER.debug("Calling makeSaucePropertiesGlobal() by passing parameters: command line arguments Sauce Map and Sauce URL=" + sauceURL);
						// The command-line map is applied without validation, so any key it shares
						// with the Sauce names, such as custom_username or browser, overrides both
						// files.
						makeSaucePropertiesGlobal(cmdLineArgsMap, sauceURL);
					}
					
					// if user entered the URL directly
					if (sauceWebDataHolder.getUserProvidedURL() != null && !sauceWebDataHolder.getUserProvidedURL().isEmpty()) {
						// A user-provided slw.url replaces the built URL entirely, yet the user
						// name and access key are still required below.
						sauceWebDataHolder.setURL(sauceWebDataHolder.getUserProvidedURL());
					}

					// throw exception if property does not exist
					String sauceUserName = sauceWebDataHolder.getUserName();
					// The credential checks run on the final merged values, so they pass whether a
					// file or the command line supplied them.
					if (sauceUserName == null || sauceUserName.equalsIgnoreCase("")) {
						String errorMessage = Messages.getProperty(Messages.SAUCE_USERNAME_NOT_EXIST);
						_LOGGER.error(errorMessage);
						CIH.logErrorMessage("ERROR",errorMessage);
						throw new SeNotRunningException(errorMessage);
					}

					// throw exception if property does not exist
					String sauceAccessKey = sauceWebDataHolder.getAccessKey();
					if (sauceAccessKey == null || sauceAccessKey.equalsIgnoreCase("")) {
						String errorMessage = Messages.getProperty(Messages.SAUCE_ACCESSKEY_NOT_EXIST);
						_LOGGER.error(errorMessage);
						CIH.logErrorMessage("ERROR",errorMessage);
						throw new SeNotRunningException(errorMessage);
					}

					if (sauceWebDataHolder.getUseW3C() && (sauceWebDataHolder.getUserProvidedURL() == null || sauceWebDataHolder.getUserProvidedURL().isEmpty())) {
						String errorMessage = "Sauce Labs url is not provided. Please set slw.url property.";
						_LOGGER.error(errorMessage);
						CIH.logErrorMessage("ERROR", errorMessage);
						throw new SeNotRunningException(errorMessage);
					}
					
					_LOGGER.debug("Calling overrideQualitiaWithSauce() by passing parameter: lstQualtiaProps");
					// Runs only after every check has passed, so a configuration that fails never
					// changes the property list.
					overrideQualitiaWithSauce(lstQualtiaProps);
				} else {
					String errorMessage = "Default Sauce file does not exist. File:" + defaultSauceFile.getAbsolutePath();
					_LOGGER.error(errorMessage);
					CIH.logErrorMessage("ERROR", errorMessage);
					throw new SeNotRunningException(errorMessage);
				}
			} else {
				String masterFileName = "";
				String errorMessage = "Can not create the Sauce URL. " + masterFileName + " does not contain the property \"custom_sauce_labs_url\".";
				_LOGGER.error(errorMessage);
				CIH.logErrorMessage("ERROR", errorMessage);
				throw new SeNotRunningException(errorMessage);
			}
		} else {
			String errorMessage = "The Sauce master file does not exist.";
			_LOGGER.error(errorMessage);
			CIH.logErrorMessage("ERROR", errorMessage);
			throw new SeNotRunningException(errorMessage);
		}
				
		_LOGGER.debug("handleSauceProperties()--");
	}

	private static void handleBrowserStackProperties(Map<String, String> cmdLineArgsMap, List<QualitiaProperty> lstQualtiaProps) throws Exception {

		// Applies the same layering as the Sauce handler, for ./config/browserstack.properties and
		// a custom file named by browserstackfilename. A custom_browserstack_url value from the
		// default file, the custom file or the command line wins as the hub URL. Otherwise the URL
		// is built from the master template, and only on that path are the user name and access
		// key required.
		_LOGGER.debug(">> handleBrowserStackProperties()");
		// define the default file path
		String defaultBrowserStackDCAPFilePath = "";

		// define the custom file path
		String customBrowserStackDCAPFilePath = "";

		// define the BrowserStack URL
		String browserStackURL = "";

		Map<String, String> browserStackMap = null;
		Map<String, String> masterBrowserStackMap = null;

		// get the default BrowserStack DCAP file path
		defaultBrowserStackDCAPFilePath = GLOBALS.DCAP_PROPERTIES_PATH + "/" + "browserstack" + ".properties";
		_LOGGER.info("Default BrowserStack DCAP file path= " + defaultBrowserStackDCAPFilePath);

		// set the custom BrowserStack DCAP file path.
		if (cmdLineArgsMap != null && !cmdLineArgsMap.isEmpty() && cmdLineArgsMap.containsKey("browserstackfilename")) {
			customBrowserStackDCAPFilePath = cmdLineArgsMap.get("browserstackfilename");
			_LOGGER.info("Custom BrowserStack file path= " + customBrowserStackDCAPFilePath);
		}

		// read the BrowserStack master properties
		PropertiesReader browserstackPropReader = PropertiesReader.getInstance();
		QualitiaOffline offline = new QualitiaOffline();
		final InputStream inputStream = offline.getClass().getResourceAsStream("/masterproperties/browserstackmaster.properties");
		if (inputStream != null) {
			_LOGGER.debug("Calling getMap() by passing parameter master BrowserStack file inputStream.");
			masterBrowserStackMap = browserstackPropReader.getMap(inputStream);
			
			// The master file must hold the URL template under this key. The same key in a user
			// layer is stored instead as the user-entered URL by makeBrowserStackPropertiesGlobal.
			if (masterBrowserStackMap.containsKey("custom_browserstack_url")) {

				// first deal with default BrowserStack properties
				browserStackURL = masterBrowserStackMap.get("custom_browserstack_url");
				File defaultBrowserStackFile = new File(defaultBrowserStackDCAPFilePath);
				if (defaultBrowserStackFile.exists()) {
					_LOGGER.debug("Calling getMap() by passing default BrowserStack file to get properties in Map.");
					browserStackMap = browserstackPropReader.getMap(defaultBrowserStackFile);
					PropertiesValidator validator = PropertiesValidator.getInstance();
					_LOGGER.debug("Calling validateProperties() by passing parameters: default BrowserStack Map and BrowserStack Sauce Map.");
					browserStackMap = validator.validateProperties(browserStackMap, masterBrowserStackMap);
					_LOGGER.debug("Calling makeSaucePropertiesGlobal() by passing parameters: default Sauce Map and Sauce URL=" + browserStackURL);
					// Unlike the Sauce path, applying a layer does not build a URL; the URL is
					// settled once, after all layers are in.
					makeBrowserStackPropertiesGlobal(browserStackMap);
					
					File customBrowserStackFile = new File(customBrowserStackDCAPFilePath);
					if (customBrowserStackFile.exists()) {
						try {
							_LOGGER.debug("Calling getMap() by passing custom BrowserStack file to get properties in Map.");
							browserStackMap = browserstackPropReader.getMap(customBrowserStackFile);
						} catch (FileNotFoundException e) {
							// do nothing
						} catch (IOException e) {
							// do nothing
						} catch (Exception e) {
							// do nothing
						}
						validator = PropertiesValidator.getInstance();
						_LOGGER.debug("Calling validateProperties() by passing parameters: custom BrowserStack Map and master BrowserStack Map.");
						browserStackMap = validator.validateProperties(browserStackMap, masterBrowserStackMap);
						_LOGGER.debug("Calling makeBrowserStackPropertiesGlobal() by passing parameters: custom BrowserStack Map and Sauce URL=" + browserStackURL);
						makeBrowserStackPropertiesGlobal(browserStackMap);
					}
					
					if (cmdLineArgsMap != null) {
						_LOGGER.debug("Calling makeBrowserStackPropertiesGlobal() by passing parameters: command line arguments Sauce Map and BrowserStack URL=" + browserStackURL);
						makeBrowserStackPropertiesGlobal(cmdLineArgsMap);
					}
					
					// A user-entered URL skips the credential checks entirely, unlike the Sauce
					// handler, which checks the credentials in every case.
					if (browserStackDataHolder.getUserEnteredURL() != null && !browserStackDataHolder.getUserEnteredURL().isEmpty()) {
						
						browserStackDataHolder.setURL(browserStackDataHolder.getUserEnteredURL());
					} else {
						
						// throw exception if property does not exist
						String browserStackUserName = browserStackDataHolder.getUserName();
						// The user name is checked before the template is filled, because replace
						// would throw on a null replacement.
						if (browserStackUserName == null || browserStackUserName.equalsIgnoreCase("")) {
							String errorMessage = Messages.getProperty(Messages.BROWSERSTACK_USERNAME_NOT_EXIST);
							_LOGGER.error(errorMessage);
							CIH.logErrorMessage("ERROR", 
									errorMessage);
							throw new SeNotRunningException(errorMessage);
						}

						// throw exception if property does not exist
						String sauceAccessKey = browserStackDataHolder.getAccessKey();
						if (sauceAccessKey == null || sauceAccessKey.equalsIgnoreCase("")) {
							String errorMessage = Messages.getProperty(Messages.BROWSERSTACK_ACCESSKEY_NOT_EXIST);
							_LOGGER.error(errorMessage);
							CIH.logErrorMessage("ERROR", 
									errorMessage);
							throw new SeNotRunningException(errorMessage);
						}
						
						// get the URL
						String URL = browserStackURL.replace("USERNAME", browserStackDataHolder.getUserName())
						.replace("AUTOMATE_KEY", browserStackDataHolder.getAccessKey());
						browserStackDataHolder.setURL(URL);
					}
					_LOGGER.debug("Calling overrideQualitiaWithBrowserStack() by passing parameter: lstQualtiaProps");
					// Copies only the chosen browser into SBrowserType, after the URL is settled.
					overrideQualitiaWithBrowserStack(lstQualtiaProps);
				} else {
					String errorMessage = "Default BrowserStack file does not exist. File:" + defaultBrowserStackFile.getAbsolutePath();
					_LOGGER.error(errorMessage);
					CIH.logErrorMessage("ERROR", 
							errorMessage);
					throw new SeNotRunningException(errorMessage);
				}
			} else {
				String errorMessage = "Can not create the BrowserStack URL. BrowserStack master DCAP file does not contain the property \"custom_browserstack_url\".";
				_LOGGER.error(errorMessage);
				CIH.logErrorMessage("ERROR", 
						errorMessage);
				throw new SeNotRunningException(errorMessage);
			}
		} else {
			String errorMessage = "The BrowserStack master file does not exist.";
			_LOGGER.error(errorMessage);
			CIH.logErrorMessage("ERROR", 
					errorMessage);
			throw new SeNotRunningException(errorMessage);
		}

		_LOGGER.debug("<< handleBrowserStackProperties()");
	}
	
	private static void handlePerfectoWebProperties(Map<String, String> cmdLineArgsMap, List<QualitiaProperty> lstQualtiaProps) throws Exception {
		
		// Layers ./config/perfectoweb.properties, an optional custom file named by
		// perfectowebfilename, and the command-line map into the PerfectoWeb holder. No URL is
		// built here: pw.url must come from one of the layers, or the method throws
		// SeNotRunningException.
		_LOGGER.debug(">> handlePerfectoWebProperties()");
		
		String defaultPerfectoWebDCAPFilePath = "";
		String customPerfectoWebDCAPFilePath = "";
		String perfectoWebURL = "";
		Map<String, String> perfectoWebMap = null;
		Map<String, String> masterPerfectoWebMap = null;

		// get the default PerfectoWeb DCAP file path
		defaultPerfectoWebDCAPFilePath = GLOBALS.DCAP_PROPERTIES_PATH + "/" + "perfectoweb" + ".properties";
		_LOGGER.info("Default PerfectoWeb DCAP file path= " + defaultPerfectoWebDCAPFilePath);

		// set the custom PerfectoWeb DCAP file path.
		if (cmdLineArgsMap != null && !cmdLineArgsMap.isEmpty() && cmdLineArgsMap.containsKey("perfectowebfilename")) {
			customPerfectoWebDCAPFilePath = cmdLineArgsMap.get("perfectowebfilename");
			_LOGGER.info("Custom PerfectoWeb file path= " + customPerfectoWebDCAPFilePath);
		}

		// read the PerfectoWeb master properties
		PropertiesReader perfectoWebPropReader = PropertiesReader.getInstance();
		QualitiaOffline offline = new QualitiaOffline();
		final InputStream inputStream = offline.getClass().getResourceAsStream("/masterproperties/perfectowebmaster.properties");
		masterPerfectoWebMap = perfectoWebPropReader.getMap(inputStream);
		perfectoWebURL = masterPerfectoWebMap.get("pw.url");
		// first deal with default PerfectoWeb properties
		File defaultPerfectoWebFile = new File(defaultPerfectoWebDCAPFilePath);
		// The default file is required even when the custom file or the command line would supply
		// every value.
		if (!defaultPerfectoWebFile.exists()) {
			
			String errorMessage = "Default PerfectoWeb file does not exist. File:" + defaultPerfectoWebFile.getAbsolutePath();
			_LOGGER.error(errorMessage);
			CIH.logErrorMessage("ERROR", errorMessage);
			throw new SeNotRunningException(errorMessage);
		}
		
		// The master map read above is the reference that each file layer is validated against.
		perfectoWebMap = perfectoWebPropReader.getMap(defaultPerfectoWebFile);
		PropertiesValidator validator = PropertiesValidator.getInstance();
		
		perfectoWebMap = validator.validateProperties(perfectoWebMap, masterPerfectoWebMap);
		
		_LOGGER.debug("Making default Perfecto web capabilities global...");
		makePerfectoWebPropertiesGlobal(perfectoWebMap);
		
		File customPerfectoWebFile = new File(customPerfectoWebDCAPFilePath);
		if (customPerfectoWebFile.exists()) {
			
			// A read failure leaves the default map in place, which is then validated and applied
			// a second time without changing anything.
			try {
				perfectoWebMap = perfectoWebPropReader.getMap(customPerfectoWebFile);
			} catch (Exception e) {
				// do nothing
			} 
			
			validator = PropertiesValidator.getInstance();
			perfectoWebMap = validator.validateProperties(perfectoWebMap, masterPerfectoWebMap);
			_LOGGER.debug("Making custom file path Perfecto web capabilities global...");
			makePerfectoWebPropertiesGlobal(perfectoWebMap);
		}
		
		// make command line arguments global
		if (cmdLineArgsMap != null) {
			
			_LOGGER.debug("Making command line arguments Perfecto web capabilities global...");
			makePerfectoWebPropertiesGlobal(cmdLineArgsMap);
		}
		
		// pw.url from any layer satisfies this check, because makePerfectoWebPropertiesGlobal
		// copies it straight into the holder.
		String perfectoURL = perfectoWebDataHolder.getURL();
		
		if (StringUtil.isNullorEmpty(perfectoURL)) {
			
			String errorMessage = Messages.PERFECTO_WEB_URL_DOES_NOT_EXIST;
			_LOGGER.error(errorMessage);
			CIH.logErrorMessage("ERROR", errorMessage);
			throw new SeNotRunningException(errorMessage);
		}
		_LOGGER.debug("Calling overrideQualitiaWithPerfectoWeb() by passing parameter: lstQualtiaProps");
		overrideQualitiaWithPerfectoWeb(lstQualtiaProps);
		_LOGGER.debug("<< handlePerfectoWebProperties()");
	}
	
	private static void handleSauceMobileProperties(Map<String, String> cmdLineArgsMap, List<QualitiaProperty> lstQualtiaProps) throws Exception {

		// Unlike the web handlers, the mobile handlers keep the holder in a local variable and
		// pass it to the make and override methods, so no static field has to be set first.
		SauceMobileDataHolder sauceMobileDataHolder = SauceMobileDataHolder.getInstance();
		
		// Same layering for ./config/saucemobile.properties and a custom file named by
		// saucemobilefilename. The URL is rebuilt on each layer as https plus credentials plus the
		// master suffix, and a user-provided slm.url replaces it and skips the credential checks.
		_LOGGER.debug(">> handleSauceMobileProperties()");
		
		// define the default file path
		String defaultSauceMobileDCAPFilePath = "";
		
		// define the custom file path
		String customSauceMobileDCAPFilePath = "";

		// define the Sauce Mobile URL
		String sauceMobileURL = "";

		Map<String, String> sauceMobileMap = null;
		Map<String, String> masterSauceMobileMap = null;
		
		// set the default Sauce Mobile file path
		defaultSauceMobileDCAPFilePath = GLOBALS.DCAP_PROPERTIES_PATH + "/" + "saucemobile" + ".properties";
		_LOGGER.info("Default SauceMobile DCAP file path= " + defaultSauceMobileDCAPFilePath);

		// set the custom SauceMobile dcap file path.
		if (cmdLineArgsMap != null && !cmdLineArgsMap.isEmpty() && cmdLineArgsMap.containsKey("saucemobilefilename")) {
			// The path stays "" when the key is absent, and new File("") never exists, so the
			// custom layer is then skipped.
			customSauceMobileDCAPFilePath = cmdLineArgsMap.get("saucemobilefilename");
			_LOGGER.info("Custom SauceMobile file path= " + customSauceMobileDCAPFilePath);
		}

		// read the SauceMobile master properties
		PropertiesReader sauceMobilePropReader = PropertiesReader.getInstance();
		QualitiaOffline offline = new QualitiaOffline();
		final InputStream inputStream = offline.getClass().getResourceAsStream("/masterproperties/saucemobilemaster.properties");
		if (inputStream != null) {
			masterSauceMobileMap = sauceMobilePropReader.getMap(inputStream);
			if (masterSauceMobileMap.containsKey("custom_sauce_labs_url")) {

				sauceMobileURL = masterSauceMobileMap.get("custom_sauce_labs_url");
				// first deal with default SauceMobile properties
				File defaultSauceMobileFile = new File(defaultSauceMobileDCAPFilePath);
				if (defaultSauceMobileFile.exists()) {
					_LOGGER.debug("Calling getMap() by passing default SauceMobile file to get properties in Map.");
					sauceMobileMap = sauceMobilePropReader.getMap(defaultSauceMobileFile);
					PropertiesValidator validator = PropertiesValidator.getInstance();
					_LOGGER.debug("Calling validateProperties() by passing parameters: default SauceMobile Map and SauceMobile Map.");
					sauceMobileMap = validator.validateProperties(sauceMobileMap, masterSauceMobileMap);
					_LOGGER.debug("Calling makeSauceMobilePropertiesGlobal() by passing parameters: default SauceMobile Map and SauceMobile URL=" + sauceMobileURL);
					// Each call rebuilds the URL from the holder's current credentials, so the
					// last layer that sets a user name or key decides the final URL.
					makeSauceMobilePropertiesGlobal(sauceMobileDataHolder, sauceMobileMap, sauceMobileURL);

					// see if custom file path contains the properties
					File customSauceMobileFile = new File(customSauceMobileDCAPFilePath);
					if (customSauceMobileFile.exists()) {
						try {
							_LOGGER.debug("Calling getMap() by passing custom SauceMobile file to get properties in Map.");
							sauceMobileMap = sauceMobilePropReader.getMap(customSauceMobileFile);
						} catch (FileNotFoundException e) {
							// do nothing.
						} catch (IOException e) {
							// do nothing.
						} catch (Exception e) {
							// do nothing.
						}
						validator = PropertiesValidator.getInstance();
						_LOGGER.debug("Calling validateProperties() by passing parameters: custom SauceMobile Map and master SauceMobile Map.");
						sauceMobileMap = validator.validateProperties(sauceMobileMap, masterSauceMobileMap);
						_LOGGER.debug("Calling makeBrowserStackPropertiesGlobal() by passing parameters: custom SauceMobile Map and SauceMobile URL=" + sauceMobileURL);
						makeSauceMobilePropertiesGlobal(sauceMobileDataHolder, sauceMobileMap, sauceMobileURL);
					}
					
					// see if command line arguments contain properties
					if (cmdLineArgsMap != null) {
						_LOGGER.debug("Calling makeSauceMobilePropertiesGlobal() by passing parameters: command line arguments SauceMobile Map and SauceMobile URL=" + sauceMobileURL);
						// Applied without validation, so command-line keys such as deviceName or
						// custom_accesskey override both files.
						makeSauceMobilePropertiesGlobal(sauceMobileDataHolder, cmdLineArgsMap, sauceMobileURL);
					}
					
					// user entered the URL
					if (sauceMobileDataHolder.getUserProvidedURL() != null && !sauceMobileDataHolder.getUserProvidedURL().isEmpty()) {
						// With a user-provided URL the credentials are not checked at all.
						sauceMobileDataHolder.setURL(sauceMobileDataHolder.getUserProvidedURL());
					} else {
						// throw exception if property does not exist
						String sauceMobileUserName = sauceMobileDataHolder.getUserName();
						// Here the message constants are used directly, where the web Sauce
						// handler looks its messages up through Messages.getProperty.
						if (sauceMobileUserName == null || sauceMobileUserName.equalsIgnoreCase("")) {
							String errorMessage = Messages.SAUCE_MOBILE_USERNAME_DOES_NOT_EXIST;
							_LOGGER.error(errorMessage);
							CIH.logErrorMessage("ERROR", 
									errorMessage);
							throw new SeNotRunningException(errorMessage);
						}

						// throw exception if property does not exist
						String sauceMobileAccessKey = sauceMobileDataHolder.getAccessKey();
						if (sauceMobileAccessKey == null || sauceMobileAccessKey.equalsIgnoreCase("")) {
							String errorMessage = Messages.SAUCE_MOBILE_ACCESSKEY_DOES_NOT_EXIST;
							_LOGGER.error(errorMessage);
							CIH.logErrorMessage("ERROR", 
									errorMessage);
							throw new SeNotRunningException(errorMessage);
						}
					}
					
					_LOGGER.debug("Calling overrideQualitiaWithSauceMobile() by passing parameter: lstQualtiaProps");
					overrideQualitiaBySauceMobile(sauceMobileDataHolder, lstQualtiaProps);
				} else {
					String errorMessage = "Default SauceMobile file does not exist. File:" + defaultSauceMobileFile.getAbsolutePath();
					_LOGGER.error(errorMessage);
					CIH.logErrorMessage("ERROR", 
							errorMessage);
					throw new SeNotRunningException(errorMessage);
				}
			} else {
				String errorMessage = "Can not create the SauceMobile URL. SauceMobile master DCAP file does not contain the property \"custom_sauce_labs_url\".";
				_LOGGER.error(errorMessage);
				CIH.logErrorMessage("ERROR", 
						errorMessage);
				throw new SeNotRunningException(errorMessage);
			}
		} else {
			String errorMessage = "The SauceMobile master file does not exist.";
			_LOGGER.error(errorMessage);
			CIH.logErrorMessage("ERROR", 
					errorMessage);
			throw new SeNotRunningException(errorMessage);
		}
				
		_LOGGER.debug("<< handleSauceMobileProperties()");
	}
	
	private static void handleTestObjectProperties(Map<String, String> cmdLineArgsMap, List<QualitiaProperty> lstQualtiaProps) throws Exception {

		// The holder is taken up front and passed to every make and override call below.
		TestObjectDataHolder testObjectDataHolder = TestObjectDataHolder.getInstance();

		// Layers ./config/testobject.properties, an optional custom file named by
		// testobjectfilename, and the command-line map, then overrides the mobile names in the
		// list. No URL or credential check follows. In the custom layer, failures in reading,
		// validating or applying are all swallowed, and an exception inside
		// makeTestObjectPropertiesGlobal leaves in place the keys applied before it.
		_LOGGER.debug(">> handleTestObjectProperties()");

		// define the default file path
		String defaultTestObjectDCAPFilePath = "";

		// define the custom file path
		String customTestObjectDCAPFilePath = "";

		Map<String, String> testObjectMap = null;
		Map<String, String> masterTestObjectMap = null;

		// set the default TestObject file path
		defaultTestObjectDCAPFilePath = GLOBALS.DCAP_PROPERTIES_PATH + "/" + "testobject" + ".properties";
		_LOGGER.info("Default TestObject DCAP file path= " + defaultTestObjectDCAPFilePath);

		// set the custom TestObject dcap file path.
		if (cmdLineArgsMap != null && !cmdLineArgsMap.isEmpty() && cmdLineArgsMap.containsKey("testobjectfilename")) {
			customTestObjectDCAPFilePath = cmdLineArgsMap.get("testobjectfilename");
			_LOGGER.info("Custom TestObject file path= " + customTestObjectDCAPFilePath);
		}

		// read the TestObject master properties
		PropertiesReader testObjectPropReader = PropertiesReader.getInstance();
		QualitiaOffline offline = new QualitiaOffline();
		final InputStream inputStream = offline.getClass().getResourceAsStream("/masterproperties/testobjectmaster.properties");
		
		// Without the master file nothing can be validated, so the method stops before touching
		// the holder.
		if (inputStream != null) {

			masterTestObjectMap = testObjectPropReader.getMap(inputStream);
		} else {
			String errorMessage = "The TestObject master file does not exist.";
			_LOGGER.error(errorMessage);
			CIH.logErrorMessage("ERROR", 
					errorMessage);
			throw new SeNotRunningException(errorMessage);
		}
		
		// first deal with default TestObject properties
		File defaultTestObjectFile = new File(defaultTestObjectDCAPFilePath);
		// The default file is required even when the custom file or the command line would supply
		// every value.
		if (!defaultTestObjectFile.exists()) {
			
			String errorMessage = "Default TestObject file does not exist. File:" + defaultTestObjectFile.getAbsolutePath();
			_LOGGER.error(errorMessage);
			CIH.logErrorMessage("ERROR", 
					errorMessage);
			throw new SeNotRunningException(errorMessage);
		} 
		testObjectMap = testObjectPropReader.getMap(defaultTestObjectFile);
		PropertiesValidator validator = PropertiesValidator.getInstance();
		testObjectMap = validator.validateProperties(testObjectMap, masterTestObjectMap);
		makeTestObjectPropertiesGlobal(testObjectDataHolder, testObjectMap);

		// if custom file path contains the properties
		File customTestObjectFile = new File(customTestObjectDCAPFilePath);
		// The whole read-validate-apply sequence sits inside the try, unlike the other handlers,
		// where only the read is guarded.
		if (customTestObjectFile.exists()) {
			try{
				testObjectMap = testObjectPropReader.getMap(customTestObjectFile);
				validator = PropertiesValidator.getInstance();
				testObjectMap = validator.validateProperties(testObjectMap, masterTestObjectMap);
				makeTestObjectPropertiesGlobal(testObjectDataHolder, testObjectMap);
			} catch (FileNotFoundException e) {
				// do nothing.
			}catch (IOException e) {
				// do nothing.
			}catch (Exception e) {
				// do nothing.
			}
			
		}
		
		// make command line arguments global
		if (cmdLineArgsMap != null) {
			// Command-line keys must carry the same to. prefix as the files to take effect.
			makeTestObjectPropertiesGlobal(testObjectDataHolder, cmdLineArgsMap);
		}
		overrideQualitiaPropertiesByTestObjectProperties(testObjectDataHolder, lstQualtiaProps);
		_LOGGER.debug("<< handleTestObjectProperties()");
	}
	
	private static void handlePerfectoMobileProperties(Map<String, String> cmdLineArgsMap, List<QualitiaProperty> lstQualtiaProps) throws Exception {

		// The holder is taken up front and passed to every make and override call below.
		PerfectoMobileDataHolder perfectoMobileDataHolder = PerfectoMobileDataHolder.getInstance();

		// Layers ./config/perfectomobile.properties, a custom file named by
		// perfectomobilefilename, and the command-line map, then requires a non-empty pm.url. Read
		// failures in the custom layer are not caught here and propagate to main's outer catch.
		_LOGGER.debug(">> handlePerfectoMobileProperties()");

		// define the default file path
		String defaultPerfectoMobileDCAPFilePath = "";

		// define the custom file path
		String customPerfectoMobileDCAPFilePath = "";

		Map<String, String> perfectoMobileMap = null;
		Map<String, String> masterPerfectoMobileMap = null;

		// set the default PerfectoMobile file path
		defaultPerfectoMobileDCAPFilePath = GLOBALS.DCAP_PROPERTIES_PATH + "/" + "perfectomobile" + ".properties";
		_LOGGER.info("Default PerfectoMobile DCAP file path= " + defaultPerfectoMobileDCAPFilePath);

		// set the custom PerfectoMobile dcap file path.
		if (cmdLineArgsMap != null && !cmdLineArgsMap.isEmpty() && cmdLineArgsMap.containsKey("perfectomobilefilename")) {
			customPerfectoMobileDCAPFilePath = cmdLineArgsMap.get("perfectomobilefilename");
			_LOGGER.info("Custom PerfectoMobile file path= " + customPerfectoMobileDCAPFilePath);
		}

		// read the PerfectoMobile master properties
		PropertiesReader perfectoMobilePropReader = PropertiesReader.getInstance();
		QualitiaOffline offline = new QualitiaOffline();
		final InputStream inputStream = offline.getClass().getResourceAsStream("/masterproperties/perfectomobilemaster.properties");
		
		if (inputStream != null) {

			masterPerfectoMobileMap = perfectoMobilePropReader.getMap(inputStream);
		} else {
			String errorMessage = "The PerfectoMobile master file does not exist.";
			_LOGGER.error(errorMessage);
			CIH.logErrorMessage("ERROR", 
					errorMessage);
			throw new SeNotRunningException(errorMessage);
		}
		
		// check if url exists in master properties file.
		if (!masterPerfectoMobileMap.containsKey("pm.url")) {

			// The master file must contain pm.url. The URL actually used, though, is whatever
			// pm.url the layers leave in the holder.
			String errorMessage = "Cannot create the PerfectoMobile URL. PerfectoMobile master DCAP file does not contain the property \"pm.url\".";
			_LOGGER.error(errorMessage);
			CIH.logErrorMessage("ERROR", 
					errorMessage);
			throw new SeNotRunningException(errorMessage);
		}
		
		// check if default file exists
		File defaultPerfectoMobileFile = new File(defaultPerfectoMobileDCAPFilePath);
		// The default file is required even when the custom file or the command line would supply
		// every value.
		if (!defaultPerfectoMobileFile.exists()) {
			String errorMessage = "Default PerfectoMobile file does not exist. File:" + defaultPerfectoMobileFile.getAbsolutePath();
			_LOGGER.error(errorMessage);
			CIH.logErrorMessage("ERROR", 
					errorMessage);
			throw new SeNotRunningException(errorMessage);
		}
		
		_LOGGER.debug("Calling getMap() by passing default PerfectoMobile file to get properties in Map.");
		perfectoMobileMap = perfectoMobilePropReader.getMap(defaultPerfectoMobileFile);
		PropertiesValidator validator = PropertiesValidator.getInstance();
		_LOGGER.debug("Calling validateProperties() by passing parameters: default PerfectoMobile Map and PerfectoMobile Map.");
		perfectoMobileMap = validator.validateProperties(perfectoMobileMap, masterPerfectoMobileMap);
		_LOGGER.debug("Calling makePerfectoMobilePropertiesGlobal() by passing parameters: default PerfectoMobile Map");
		makePerfectoMobilePropertiesGlobal(perfectoMobileDataHolder, perfectoMobileMap);

		// if custom file path contains the properties
		File customPerfectoMobileFile = new File(customPerfectoMobileDCAPFilePath);
		if (customPerfectoMobileFile.exists()) {
			_LOGGER.debug("Calling getMap() by passing custom PerfectoMobile file to get properties in Map.");
			// Not guarded, so an unreadable custom file aborts the whole setup, unlike the Sauce
			// and BrowserStack handlers.
			perfectoMobileMap = perfectoMobilePropReader.getMap(customPerfectoMobileFile);
			validator = PropertiesValidator.getInstance();
			_LOGGER.debug("Calling validateProperties() by passing parameters: custom PerfectoMobile Map and master PerfectoMobile Map.");
			perfectoMobileMap = validator.validateProperties(perfectoMobileMap, masterPerfectoMobileMap);
			_LOGGER.debug("Calling makeBrowserStackPropertiesGlobal() by passing parameters: custom PerfectoMobile Map");
			makePerfectoMobilePropertiesGlobal(perfectoMobileDataHolder, perfectoMobileMap);
		}
		
		// make command line arguments global
		if (cmdLineArgsMap != null) {
			_LOGGER.debug("Calling makePerfectoMobilePropertiesGlobal() by passing parameters: command line arguments PerfectoMobile Map");
			makePerfectoMobilePropertiesGlobal(perfectoMobileDataHolder, cmdLineArgsMap);
		}
		
		// pm.url from any layer satisfies this check, because makePerfectoMobilePropertiesGlobal
		// copies it straight into the holder.
		String perfectoMobileURL = perfectoMobileDataHolder.getURL();
		
		if (StringUtil.isNullorEmpty(perfectoMobileURL)) {
			String errorMessage = Messages.PERFECTO_MOBILE_URL_DOES_NOT_EXIST;
			_LOGGER.error(errorMessage);
			CIH.logErrorMessage("ERROR", errorMessage);
			throw new SeNotRunningException(errorMessage);
		}
		
		_LOGGER.debug("Calling overrideQualitiaWithPerfectoMobile() by passing parameter: lstQualtiaProps");
		// Runs only after the URL check has passed, so a failing configuration leaves the list
		// untouched.
		overrideQualitiaByPerfectoMobile(perfectoMobileDataHolder, lstQualtiaProps);
		
		_LOGGER.debug("<< handlePerfectoMobileProperties()");
	}
	
	/**
	 * @param lstQualtiaProps the Qualitia properties in all.
	 */
	private static void overrideQualitiaWithSauce(final List<QualitiaProperty> lstQualtiaProps) {
		
		// Only SBrowserType is overridden. writeProperties updates existing entries and never adds
		// one, and addCommonProps always supplies SBrowserType.
		_LOGGER.debug("overrideQualitiaWithSauce()++");
		Map<String, String> sauceMap = new HashMap<String, String>();
		
		String browserName = sauceWebDataHolder.getBrowser();
		if (browserName != null && !browserName.isEmpty()) {
			_LOGGER.info("Put SBrowserType=" + browserName + " entry in sauceMap.");
			sauceMap.put("SBrowserType", browserName);
		}
		
		_LOGGER.info("Overriding Qualitia properties with Sauce properties...");
		_LOGGER.debug("Calling writeProperties() by passing parameters: sauceMap and lstQualtiaProps");
		// An empty browser leaves the map empty, so SBrowserType keeps its earlier value.
		writeProperties(sauceMap, lstQualtiaProps);
		_LOGGER.info("Overriding Qualitia properties with Sauce properties completed.");
		_LOGGER.debug("overrideQualitiaWithSauce()--");
	}

	/**
	 * @param lstQualtiaProps the Qualitia properties in all.
	 */
	private static void overrideQualitiaWithBrowserStack(final List<QualitiaProperty> lstQualtiaProps) {
		
		// Copies the BrowserStack browser into SBrowserType, the same single name the Sauce
		// override sets.
		_LOGGER.debug(">> overrideQualitiaWithBrowserStack()");
		
		// create a Map to contain the BrowserStack properties
		Map<String, String> browserStackMap = new HashMap<String, String>();
		
		String browserName = browserStackDataHolder.getBrowser();
		if (browserName != null && !browserName.isEmpty()) {
			_LOGGER.info("Put SBrowserType=" + browserName + " entry in browserStackMap.");
			browserStackMap.put("SBrowserType", browserName);
		}
		
		// write into lstQualtiaProps
		_LOGGER.info("Overriding Qualitia properties with BrowserStack properties...");
		_LOGGER.debug("Calling writeProperties() by passing parameters: browserStackMap and lstQualtiaProps");
		writeProperties(browserStackMap, lstQualtiaProps);
		_LOGGER.info("Overriding Qualitia properties with BrowserStack properties completed.");
		
		_LOGGER.debug("<< overrideQualitiaWithBrowserStack()");
	}
	
	/**
	 * @param lstQualtiaProps the Qualitia properties in all.
	 */
	private static void overrideQualitiaWithPerfectoWeb(final List<QualitiaProperty> lstQualtiaProps) {
		
		// Reads the browser through getBrowserName, which pw.browserName fills, and sets it as
		// SBrowserType.
		_LOGGER.debug(">> overrideQualitiaWithPerfectoWeb()");
		
		Map<String, String> perfectoWebMap = new HashMap<String, String>();
		
		String browserName = perfectoWebDataHolder.getBrowserName();
		if (!StringUtil.isNullorEmpty(browserName)) {
			_LOGGER.info("Put SBrowserType=" + browserName + " entry in perfectoWebMap.");
			perfectoWebMap.put("SBrowserType", browserName);
		}
		
		_LOGGER.info("Overriding Qualitia properties by PerfectoWeb properties...");
		writeProperties(perfectoWebMap, lstQualtiaProps);
		_LOGGER.info("Overriding Qualitia properties by PerfectoWeb properties completed.");
		
		_LOGGER.debug("<< overrideQualitiaWithPerfectoWeb()");
	}
	
	/**
	 * @param sauceMobileDataHolder the SauceMobileDataHolder singleton class
	 * @param lstQualtiaProps the Qualitia properties in all.
	 */
	private static void overrideQualitiaBySauceMobile(final SauceMobileDataHolder sauceMobileDataHolder, final List<QualitiaProperty> lstQualtiaProps) {
		
		// Maps holder values to names in the list: browser to MobileBrowserName, device to
		// DeviceName, platform to MobilePlatform. Each is set only when non-empty and only if an
		// entry with that exact name already exists.
		_LOGGER.debug(">> overrideQualitiaWithSauceMobile()");
		
		// create a Map to contain the SauceMobile properties
		Map<String, String> sauceMobileMap = new HashMap<String, String>();
		
		String mobileBrowserName = sauceMobileDataHolder.getBrowserName();
		if (mobileBrowserName != null && !mobileBrowserName.isEmpty()) {
			_LOGGER.info("Put MobileBrowserName=" + mobileBrowserName + " entry in sauceMobileMap.");
			sauceMobileMap.put("MobileBrowserName", mobileBrowserName);
		}
		
		String deviceName = sauceMobileDataHolder.getDeviceName();
		if (deviceName != null && !deviceName.isEmpty()) {
			_LOGGER.info("Put DeviceName=" + deviceName + " entry in sauceMobileMap.");
			sauceMobileMap.put("DeviceName", deviceName);
		}
		
		String platformName = sauceMobileDataHolder.getPlatformName();
		if (platformName != null && !platformName.isEmpty()) {
			_LOGGER.info("Put PlatformName=" + platformName + " entry in sauceMobileMap.");
			// The platform goes under MobilePlatform, the name that addWebdriverProps lists, not
			// PlatformName.
			sauceMobileMap.put("MobilePlatform", platformName);
		}

		// write into lstQualtiaProps
		_LOGGER.info("Overriding Qualitia properties by BrowserStack properties...");
		_LOGGER.debug("Calling writeProperties() by passing parameters: sauceMobileMap and lstQualtiaProps");
		writeProperties(sauceMobileMap, lstQualtiaProps);
		_LOGGER.info("Overriding Qualitia properties by SauceMobile properties completed.");
				
		_LOGGER.debug("<< overrideQualitiaWithSauceMobile()");
	}
	
	/**
	 * @param testObjectDataHolder the TestObjectDataHolder singleton class
	 * @param lstQualtiaProps the Qualitia properties in all.
	 */
	private static void overrideQualitiaPropertiesByTestObjectProperties(final TestObjectDataHolder testObjectDataHolder, final List<QualitiaProperty> lstQualtiaProps) {
		
		// Same mapping as the Sauce mobile override, reading values that came from the
		// to.-prefixed keys.
		_LOGGER.debug(">> overrideQualitiaWithTestObject()");
		
		// create a Map to contain the properties
		Map<String, String> testObjectMap = new HashMap<String, String>();
		
		String mobileBrowserName = testObjectDataHolder.getBrowserName();
		if (mobileBrowserName != null && !mobileBrowserName.isEmpty()) {
			_LOGGER.info("Put MobileBrowserName=" + mobileBrowserName + " entry in testObjectMap.");
			testObjectMap.put("MobileBrowserName", mobileBrowserName);
		}
		
		String deviceName = testObjectDataHolder.getDeviceName();
		if (deviceName != null && !deviceName.isEmpty()) {
			_LOGGER.info("Put DeviceName=" + deviceName + " entry in testObjectMap.");
			testObjectMap.put("DeviceName", deviceName);
		}
		
		String platformName = testObjectDataHolder.getPlatformName();
		if (platformName != null && !platformName.isEmpty()) {
			_LOGGER.info("Put PlatformName=" + platformName + " entry in testObjectMap.");
			testObjectMap.put("MobilePlatform", platformName);
		}

		// write into lstQualtiaProps
		_LOGGER.info("Overriding Qualitia properties by BrowserStack properties...");
		_LOGGER.debug("Calling writeProperties() by passing parameters: testObjectMap and lstQualtiaProps");
		writeProperties(testObjectMap, lstQualtiaProps);
		_LOGGER.info("Overriding Qualitia properties by TestObject properties completed.");
				
		_LOGGER.debug("<< overrideQualitiaWithTestObject()");
	}
	
	/**
	 * @param perfectoMobileDataHolder the PerfectoMobileDataHolder singleton class
	 * @param lstQualtiaProps the Qualitia properties in all.
	 */
	private static void overrideQualitiaByPerfectoMobile(final PerfectoMobileDataHolder perfectoMobileDataHolder, final List<QualitiaProperty> lstQualtiaProps) {
		
		// Same mapping as the Sauce mobile override, reading values that came from the
		// pm.-prefixed keys.
		_LOGGER.debug(">> overrideQualitiaWithSauceMobile()");
		
		// create a Map to contain the PerfectoMobile properties
		Map<String, String> perfectoMobileMap = new HashMap<String, String>();
		
		String mobileBrowserName = perfectoMobileDataHolder.getBrowserName();
		if (mobileBrowserName != null && !mobileBrowserName.isEmpty()) {
			_LOGGER.info("Put MobileBrowserName=" + mobileBrowserName + " entry in perfectoMobileMap.");
			perfectoMobileMap.put("MobileBrowserName", mobileBrowserName);
		}
		
		String deviceName = perfectoMobileDataHolder.getDeviceName();
		if (deviceName != null && !deviceName.isEmpty()) {
			_LOGGER.info("Put DeviceName=" + deviceName + " entry in perfectoMobileMap.");
			perfectoMobileMap.put("DeviceName", deviceName);
		}
		
		String platformName = perfectoMobileDataHolder.getPlatformName();
		if (platformName != null && !platformName.isEmpty()) {
			_LOGGER.info("Put PlatformName=" + platformName + " entry in perfectoMobileMap.");
			perfectoMobileMap.put("MobilePlatform", platformName);
		}

		// write into lstQualtiaProps
		_LOGGER.info("Overriding Qualitia properties by BrowserStack properties...");
		_LOGGER.debug("Calling writeProperties() by passing parameters: perfectoMobileMap and lstQualtiaProps");
		writeProperties(perfectoMobileMap, lstQualtiaProps);
		_LOGGER.info("Overriding Qualitia properties by SauceMobile properties completed.");
				
		_LOGGER.debug("<< overrideQualitiaWithSauceMobile()");
	}
	
	/**
	 * Copy all properties from sauce.properties file to sauceLabsDataHolder singleton class.
	 * @param validatedProperties contains all properties from sauce.properties file
	 * @param sauceURL the sauce URL
	 */
	private static void makeSaucePropertiesGlobal(Map<String, String> validatedProperties, String sauceURL) {
		
		// Each key is applied only when present with a non-empty value, so a later layer that
		// lacks a key or leaves it blank keeps the earlier layer's setting. The URL, by contrast,
		// is rebuilt on every call.
		_LOGGER.debug("makeSaucePropertiesGlobal()++");
		_LOGGER.info("Making Sauce properties global by setting them in SauceLabsDataHolder singleton class...");
		
		// Boolean.parseBoolean gives true only for "true" in any letter case; any other non-empty
		// text, e.g. "yes", sets false.
		if (validatedProperties.containsKey("slw.useW3C")) {
			String value = validatedProperties.get("slw.useW3C");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setUseW3C(Boolean.parseBoolean(value));
			}
		}
		
		if (validatedProperties.containsKey("slw.url")) {
			String value = validatedProperties.get("slw.url");
			if (value != null && !value.isEmpty()) {
				// Stored as the user-provided URL, not as the URL itself; the handler decides
				// afterwards whether it replaces the built one.
				sauceWebDataHolder.setUserProvidedURL(value);
			}
		}
		
		if (validatedProperties.containsKey("custom_username")) {
			String value = validatedProperties.get("custom_username");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setUserName(value);
			}
		}
		
		if (validatedProperties.containsKey("custom_accesskey")) {
			String value = validatedProperties.get("custom_accesskey");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setAccessKey(value);
			}
		}
		
		// make the URL
		String sauceLabsURL = "http://" + sauceWebDataHolder.getUserName() + ":" + sauceWebDataHolder.getAccessKey() + sauceURL;
		sauceWebDataHolder.setURL(sauceLabsURL);
		
		if (validatedProperties.containsKey("platform")) {
			String value = validatedProperties.get("platform");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setPlatform(value);
			}
		}
		
		if (validatedProperties.containsKey("browser")) {
			String value = validatedProperties.get("browser");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setBrowser(value);
			}
		}
		
		if (validatedProperties.containsKey("version")) {
			String value = validatedProperties.get("version");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setVersion(value);
			}
		}
		
		if (validatedProperties.containsKey("seleniumVersion")) {
			String value = validatedProperties.get("seleniumVersion");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setSeleniumVersion(value);
			}
		}
		
		if (validatedProperties.containsKey("chromedriverVersion")) {
			String value = validatedProperties.get("chromedriverVersion");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setChromeDriverVersion(value);
			}
		}
		
		if (validatedProperties.containsKey("iedriverVersion")) {
			String value = validatedProperties.get("iedriverVersion");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setIEDriverVersion(value);
			}
		}
		
		if (validatedProperties.containsKey("recordVideo")) {
			String value = validatedProperties.get("recordVideo");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setRecordVideo(Boolean.parseBoolean(value));
			}
		}
		
		// generateReport writes DownloadVideoLink only when this flag and recordVideo are both
		// true and the environment is SAUCE.
		if (validatedProperties.containsKey("custom_downloadvideo")) {
			String value = validatedProperties.get("custom_downloadvideo");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setDownloadVideo(Boolean.parseBoolean(value));
			}
		}
		
		if (validatedProperties.containsKey("webdriverremotequietexceptions")) {
			String value = validatedProperties.get("webdriverremotequietexceptions");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setWebdriverRemoteQuietExceptions(Boolean.parseBoolean(value));
			}
		}
		
		// The timeouts are kept as text; no number is parsed here.
		if (validatedProperties.containsKey("maxDuration")) {
			String value = validatedProperties.get("maxDuration");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setMaxduration(value);
			}
		}
		
		if (validatedProperties.containsKey("commandTimeout")) {
			String value = validatedProperties.get("commandTimeout");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setCommandTimeout(value);
			}
		}
		
		if (validatedProperties.containsKey("idleTimeout")) {
			String value = validatedProperties.get("idleTimeout");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setIdleTimeout(value);
			}
		}
		
		if (validatedProperties.containsKey("custom_use_prerun")) {
			String value = validatedProperties.get("custom_use_prerun");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setUsePrerun(Boolean.parseBoolean(value));
			}
		}
		
		if (validatedProperties.containsKey("custom_exe_name")) {
			String value = validatedProperties.get("custom_exe_name");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setPrerunExeName(value);
			}
		}
		
		if (validatedProperties.containsKey("args")) {
			String value = validatedProperties.get("args");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setArgs(value);
			}
		}
		
		if (validatedProperties.containsKey("background")) {
			String value = validatedProperties.get("background");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setBackground(Boolean.parseBoolean(value));
			}
		}
		
		if (validatedProperties.containsKey("timeout")) {
			String value = validatedProperties.get("timeout");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setTimeout(value);
			}
		}
		
		// main calls uploadFileInSauce only when this ends up true after all layers are applied.
		if (validatedProperties.containsKey("custom_use_upload")) {
			String value = validatedProperties.get("custom_use_upload");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setUseUpload(Boolean.parseBoolean(value));
			}
		}
		
		// The local path that uploadFileInSauce checks for existence before sending.
		if (validatedProperties.containsKey("custom_file_path")) {
			String value = validatedProperties.get("custom_file_path");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setUploadFilePath(value);
			}
		}
		
		if (validatedProperties.containsKey("custom_file_name")) {
			String value = validatedProperties.get("custom_file_name");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setUploadFileName(value);
			}
		}
		
		// The overwrite flag is passed to SauceLabsREST.uploadFile.
		if (validatedProperties.containsKey("custom_overwrite_file_if_exist")) {
			String value = validatedProperties.get("custom_overwrite_file_if_exist");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setOverwriteexe(Boolean.parseBoolean(value));
			}
		}
		
		if (validatedProperties.containsKey("slw.screenResolution")) {
			String value = validatedProperties.get("slw.screenResolution");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setScreenResolution(value);
			}
		}
		
		if (validatedProperties.containsKey("slw.tunnelIdentifier")) {
			String value = validatedProperties.get("slw.tunnelIdentifier");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setTunnelIdentifier(value);
			}
		}
		
		if (validatedProperties.containsKey("slw.parentTunnel")) {
			String value = validatedProperties.get("slw.parentTunnel");
			if (value != null && !value.isEmpty()) {
				sauceWebDataHolder.setParentTunnel(value);
			}
		}
		
		_LOGGER.info("Making Sauce properties global completed.");
		_LOGGER.debug("makeSaucePropertiesGlobal()--");
	}
	
	/**
	 * Copy all properties from sauce.properties file to sauceMobileDataHolder singleton class.
	 * @param sauceMobileDataHolder the singleton class which holds the properties.
	 * @param validatedProperties contains all properties from sauceMobileDataHolder.properties file
	 * @param sauceMobileURL the Sauce Mobile URL
	 */
	private static void makeSauceMobilePropertiesGlobal(SauceMobileDataHolder sauceMobileDataHolder, Map<String, String> validatedProperties, String sauceMobileURL) {

		// Same present-and-non-empty rule as the web Sauce method, but the URL is rebuilt with
		// https, and the device capabilities use their own key names.
		_LOGGER.debug(">> makeSauceMobilePropertiesGlobal()");
		_LOGGER.info("Making SauceMobile properties global by setting them in SauceMobileDataHolder singleton class...");

		// env properties
		if (validatedProperties.containsKey("slm.url")) {
			String value = validatedProperties.get("slm.url");
			if (value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setUserProvidedURL(value);
			}
		}
		
		if (validatedProperties.containsKey("custom_username")) {
			String value = validatedProperties.get("custom_username");
			if (value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setUserName(value);
			}
		}
		
		if (validatedProperties.containsKey("custom_accesskey")) {
			String value = validatedProperties.get("custom_accesskey");
			if (value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setAccessKey(value);
			}
		}
		
		String URL = "https://" + sauceMobileDataHolder.getUserName() + ":" + sauceMobileDataHolder.getAccessKey() + sauceMobileURL;
		sauceMobileDataHolder.setURL(URL);
		
		//dcap related
		if(validatedProperties.containsKey("browserName")) {
			String value = validatedProperties.get("browserName");
			if(value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setBrowserName(value);
			}
		}
		
		if(validatedProperties.containsKey("deviceName")) {
			String value = validatedProperties.get("deviceName");
			if(value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setDeviceName(value);
			}
		}

		if(validatedProperties.containsKey("platformVersion")) {
			String value = validatedProperties.get("platformVersion");
			if(value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setPlatformVersion(value);
			}
		}
		
		// Both MobilePlatform and platformName fill the same field, and platformName is applied
		// second, so it wins when one map holds both.
		if (validatedProperties.containsKey("MobilePlatform")) {
			String value = validatedProperties.get("MobilePlatform");
			if (value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setPlatformName(value);
			}
		}
		if (validatedProperties.containsKey("platformName")) {
			String value = validatedProperties.get("platformName");
			if (value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setPlatformName(value);
			}
		}
		
		if(validatedProperties.containsKey("appiumVersion")) {
			String value = validatedProperties.get("appiumVersion");
			if(value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setAppiumVersion(value);
			}
		}

		if(validatedProperties.containsKey("deviceOrientation")) {
			String value = validatedProperties.get("deviceOrientation");
			if(value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setDeviceOrientation(value);
			}
		}
		
		if(validatedProperties.containsKey("automationName")) {
			String value = validatedProperties.get("automationName");
			if(value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setAutomationName(value);
			}
		}
		
		if(validatedProperties.containsKey("custom_overwriteAppInSauceStorage")) {
			String value = validatedProperties.get("custom_overwriteAppInSauceStorage");
			if(value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setOverwriteAppInSauceStorage(Boolean.parseBoolean(value));
			}
		}
		
		if(validatedProperties.containsKey("recordVideo")) {
			String value = validatedProperties.get("recordVideo");
			if(value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setRecordVideo(Boolean.parseBoolean(value));
			}
		}
		
		if(validatedProperties.containsKey("maxDuration")) {
			String value = validatedProperties.get("maxDuration");
			if(value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setMaxduration(value);
			}
		}
		
		if(validatedProperties.containsKey("commandTimeout")) {
			String value = validatedProperties.get("commandTimeout");
			if(value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setCommandTimeout(value);
			}
		}
		
		if(validatedProperties.containsKey("idleTimeout")) {
			String value = validatedProperties.get("idleTimeout");
			if(value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setIdleTimeout(value);
			}
		}
		
		if(validatedProperties.containsKey("deviceType")) {
			String value = validatedProperties.get("deviceType");
			if(value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setDeviceType(value);
			}
		}
		
		if(validatedProperties.containsKey("slm.appUploadType")) {
			String value = validatedProperties.get("slm.appUploadType");
			if(value != null && !value.isEmpty()) {
				sauceMobileDataHolder.setAppUploadType(value);
			}
		}
		
		if(validatedProperties.containsKey("slm.maxAttemptsToUploadAppFile")) {
			String value = validatedProperties.get("slm.maxAttemptsToUploadAppFile");
			if(value != null && !value.isEmpty()) {
				// Integer.valueOf throws NumberFormatException for non-numeric text such as "3x",
				// and the exception propagates out of the handler.
				sauceMobileDataHolder.setMaxAttemptsToUploadAppFile(Integer.valueOf(value));
			}
		}
		
		_LOGGER.info("Making SauceMobile properties global completed.");
		_LOGGER.debug("<< makeSauceMobilePropertiesGlobal()");
	}
	
	/**
	 * @param testObjectDataHolder the singleton class which contains all TestObject EP.
	 * @param validatedProperties all TestObject properties.
	 */
	private static void makeTestObjectPropertiesGlobal(TestObjectDataHolder testObjectDataHolder, Map<String, String> validatedProperties) {

		// Every key carries the to. prefix, so the same map shape serves the default file, the
		// custom file and the command line.
		_LOGGER.debug(">> makeTestObjectPropertiesGlobal()");
		_LOGGER.info("Making TestObject properties global by setting them in TestObjectDataHolder singleton class...");

		// to.url becomes the URL directly. Nothing here builds it from credentials.
		if(validatedProperties.containsKey("to.url")) {
			String value = validatedProperties.get("to.url");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setURL(value);
			}
		}
		
		if(validatedProperties.containsKey("to.URI")) {
			String value = validatedProperties.get("to.URI");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setUploadURI(value);
			}
		}
		
		if(validatedProperties.containsKey("to.username")) {
			String value = validatedProperties.get("to.username");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setUserName(value);
			}
		}
		
		if(validatedProperties.containsKey("to.accesskey")) {
			String value = validatedProperties.get("to.accesskey");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setAccessKey(value);
			}
		}
		
		if(validatedProperties.containsKey("to.testobject_api_key")) {
			String value = validatedProperties.get("to.testobject_api_key");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setTestobjectApiKey(value);
			}
		}
		
		if(validatedProperties.containsKey("to.platformName")) {
			String value = validatedProperties.get("to.platformName");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setPlatformName(value);
			}
		}
		
		if(validatedProperties.containsKey("to.platformVersion")) {
			String value = validatedProperties.get("to.platformVersion");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setPlatformVersion(value);
			}
		}
		
		if(validatedProperties.containsKey("to.deviceName")) {
			String value = validatedProperties.get("to.deviceName");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setDeviceName(value);
			}
		}
		
		if(validatedProperties.containsKey("to.privateDevicesOnly")) {
			String value = validatedProperties.get("to.privateDevicesOnly");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setPrivateDevicesOnly(value);
			}
		}
		
		if(validatedProperties.containsKey("to.appiumVersion")) {
			String value = validatedProperties.get("to.appiumVersion");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setAppiumVersion(value);
			}
		}
		
		if(validatedProperties.containsKey("to.tabletOnly")) {
			String value = validatedProperties.get("to.tabletOnly");
			if(value != null && !value.isEmpty()) {
				// Boolean.valueOf follows the same rule as parseBoolean: only "true" in any letter
				// case gives true.
				testObjectDataHolder.setTabletOnly(Boolean.valueOf(value));
			}
		}
		
		if(validatedProperties.containsKey("to.phoneOnly")) {
			String value = validatedProperties.get("to.phoneOnly");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setPhoneOnly(Boolean.valueOf(value));
			}
		}
		
		if(validatedProperties.containsKey("to.automationName")) {
			String value = validatedProperties.get("to.automationName");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setAutomationName(value);
			}
		}
		
		if(validatedProperties.containsKey("to.testobject_cache_device")) {
			String value = validatedProperties.get("to.testobject_cache_device");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setTestobject_cache_device(Boolean.valueOf(value));
			}
		}
		
		if(validatedProperties.containsKey("to.noReset")) {
			String value = validatedProperties.get("to.noReset");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setNoReset(Boolean.valueOf(value));
			}
		}
		
		if(validatedProperties.containsKey("to.testobject_session_creation_timeout")) {
			String value = validatedProperties.get("to.testobject_session_creation_timeout");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setTestobject_session_creation_timeout(value);
			}
		}
		
		if(validatedProperties.containsKey("to.commandTimeouts")) {
			String value = validatedProperties.get("to.commandTimeouts");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setCommandTimeouts(value);
			}
		}
		
		if(validatedProperties.containsKey("to.browserName")) {
			String value = validatedProperties.get("to.browserName");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setBrowserName(value);
			}
		}

		if(validatedProperties.containsKey("to.mobileAppPathType")) {
			String value = validatedProperties.get("to.mobileAppPathType");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setMobileAppPathType(value);
			}
		}
		
		if(validatedProperties.containsKey("to.overwriteAppInSauceStorage")) {
			String value = validatedProperties.get("to.overwriteAppInSauceStorage");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setOverwriteAppInSauceStorage(Boolean.parseBoolean(value));
			}
		}
		
		if(validatedProperties.containsKey("to.recordVideo")) {
			String value = validatedProperties.get("to.recordVideo");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setRecordVideo(Boolean.parseBoolean(value));
			}
		}
		
		if(validatedProperties.containsKey("to.maxDuration")) {
			String value = validatedProperties.get("to.maxDuration");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setMaxduration(value);
			}
		}
		
		if(validatedProperties.containsKey("to.commandTimeout")) {
			String value = validatedProperties.get("to.commandTimeout");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setCommandTimeout(value);
			}
		}
		
		if(validatedProperties.containsKey("to.idleTimeout")) {
			String value = validatedProperties.get("to.idleTimeout");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setIdleTimeout(value);
			}
		}
		
		if(validatedProperties.containsKey("to.testobject_app_id")) {
			String value = validatedProperties.get("to.testobject_app_id");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setTestobject_app_id(value);
			}
		}
		
		if(validatedProperties.containsKey("to.appUploadType")) {
			String value = validatedProperties.get("to.appUploadType");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setAppUploadType(value);
			}
		}
		
		if(validatedProperties.containsKey("to.appDisplayName")) {
			String value = validatedProperties.get("to.appDisplayName");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setAppDisplayName(value);
			}
		}
		
		if(validatedProperties.containsKey("to.maxAttemptsToUploadAppFile")) {
			String value = validatedProperties.get("to.maxAttemptsToUploadAppFile");
			if(value != null && !value.isEmpty()) {
				// Non-numeric text throws NumberFormatException. In the custom-file layer, that
				// exception is swallowed by the handler's catch.
				testObjectDataHolder.setMaxAttemptsToUploadAppFile(Integer.valueOf(value));
			}
		}
		
		if(validatedProperties.containsKey("to.tunnelIdentifier")) {
			String value = validatedProperties.get("to.tunnelIdentifier");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setTunnelIdentifier(value);
			}
		}
		
		if(validatedProperties.containsKey("to.parentTunnel")) {
			String value = validatedProperties.get("to.parentTunnel");
			if(value != null && !value.isEmpty()) {
				testObjectDataHolder.setParentTunnel(value);
			}
		}
		
		_LOGGER.info("Making TestObject properties global completed.");
		_LOGGER.debug("<< makeTestObjectPropertiesGlobal()");
	}
	
	/**
	 * @param perfectoMobileDataHolder the singleton class which contains all PerfectoMobile EP.
	 * @param validatedProperties all PerfectoMobile properties.
	 */
	private static void makePerfectoMobilePropertiesGlobal(
			PerfectoMobileDataHolder perfectoMobileDataHolder,
			Map<String, String> validatedProperties) {
		
		// Every key carries the pm. prefix. Each is applied only when present with a non-empty
		// value, so earlier layers survive blanks.
		_LOGGER.debug(">> makePerfectoMobilePropertiesGlobal()");
		_LOGGER.info("Making PerfectoMobile properties global by setting them in PerfectoMobileDataHolder singleton class...");
		
		// get url
		if (validatedProperties.containsKey("pm.url")) {
			String value = validatedProperties.get("pm.url");
			if (value != null && !value.isEmpty()) {
				// The holder's URL comes only from pm.url, and the handler checks afterwards that
				// some layer set it.
				perfectoMobileDataHolder.setURL(value);
			}
		}
		
		// get username
		if (validatedProperties.containsKey("pm.user")) {
			String value = validatedProperties.get("pm.user");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setUser(value);
			}
		}
		
		// get password
		if (validatedProperties.containsKey("pm.password")) {
			String value = validatedProperties.get("pm.password");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setPassword(value);
			}
		}
		
		// securityToken
		if (validatedProperties.containsKey("pm.securityToken")) {
			String value = validatedProperties.get("pm.securityToken");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setSecurityToken(value);
			}
		}
		
		// get host
		if (validatedProperties.containsKey("pm.host")) {
			String value = validatedProperties.get("pm.host");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setHost(value);
			}
		}
		
		// get device to be used for testing
		if (validatedProperties.containsKey("pm.deviceName")) {
			String value = validatedProperties.get("pm.deviceName");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setDeviceName(value);
			}
		}
		
		// get app upload and install type from property file
		if (validatedProperties.containsKey("pm.appUploadAndInstallType")) {
			String value = validatedProperties.get("pm.appUploadAndInstallType");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setAppUploadAndInstallType(value);
			}
		}
		
		// get app storage path from property file
		if (validatedProperties.containsKey("pm.appStoragePath")) {
			String value = validatedProperties.get("pm.appStoragePath");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setAppStoragePath(value);
			}
		}
		
		// get max attempts to upload app file
		if (validatedProperties.containsKey("pm.maxAttemptsToUploadAppFile")) {
			String value = validatedProperties.get("pm.maxAttemptsToUploadAppFile");
			if (value != null && !value.isEmpty()) {
				// Non-numeric text throws NumberFormatException, which no caller in the handler
				// catches.
				perfectoMobileDataHolder.setMaxAttemptsToUploadAppFile(Integer.valueOf(value));
			}
		}
		
		// get description from property file
		if (validatedProperties.containsKey("pm.description")) {
			String value = validatedProperties.get("pm.description");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setDescription(value);
			}
		}
		
		// get location
		if (validatedProperties.containsKey("pm.location")) {
			String value = validatedProperties.get("pm.location");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setLocation(value);
			}
		}
		
		// get manufacturer
		if (validatedProperties.containsKey("pm.manufacturer")) {
			String value = validatedProperties.get("pm.manufacturer");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setManufacturer(value);
			}
		}
		
		// get model
		if (validatedProperties.containsKey("pm.model")) {
			String value = validatedProperties.get("pm.model");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setModel(value);
			}
		}
		
		// network
		if (validatedProperties.containsKey("pm.network")) {
			String value = validatedProperties.get("pm.network");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setNetwork(value);
			}
		}
		
		// openDeviceTimeout
		if (validatedProperties.containsKey("pm.openDeviceTimeout")) {
			String value = validatedProperties.get("pm.openDeviceTimeout");
			if (value != null && !value.isEmpty()) {
				// Also parsed as an integer, with the same NumberFormatException on non-numeric
				// text.
				perfectoMobileDataHolder.setOpenDeviceTimeout(Integer.valueOf(value));
			}
		}
		
		// platform name
		if (validatedProperties.containsKey("pm.platformName")) {
			String value = validatedProperties.get("pm.platformName");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setPlatformName(value);
			}
		}
		
		// platform version
		if (validatedProperties.containsKey("pm.platformVersion")) {
			String value = validatedProperties.get("pm.platformVersion");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setPlatformVersion(value);
			}
		}
		
		// resolution
		if (validatedProperties.containsKey("pm.resolution")) {
			String value = validatedProperties.get("pm.resolution");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setResolution(value);
			}
		}
		
		// screenshot format
		if (validatedProperties.containsKey("pm.screenshotFormat")) {
			String value = validatedProperties.get("pm.screenshotFormat");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setScreenshotFormat(value);
			}
		}
		
		// automationInfrastructure
		if (validatedProperties.containsKey("pm.automationInfrastructure")) {
			String value = validatedProperties.get("pm.automationInfrastructure");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setAutomationInfrastructure(value);
			}
		}
		
		// browserName
		if (validatedProperties.containsKey("pm.browserName")) {
			String value = validatedProperties.get("pm.browserName");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setBrowserName(value);
			}
		}
		
		// version
		if (validatedProperties.containsKey("pm.version")) {
			String value = validatedProperties.get("pm.version");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setVersion(value);
			}
		}
		
		// platform
		if (validatedProperties.containsKey("pm.platform")) {
			String value = validatedProperties.get("pm.platform");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setPlatform(value);
			}
		}
		
		// takesScreenshot
		if (validatedProperties.containsKey("pm.takesScreenshot")) {
			String value = validatedProperties.get("pm.takesScreenshot");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setTakesScreenshot(Boolean.valueOf(value));
			}
		}
		
		// screenshotOnError
		if (validatedProperties.containsKey("pm.screenshotOnError")) {
			String value = validatedProperties.get("pm.screenshotOnError");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setScreenshotOnError(Boolean.valueOf(value));
			}
		}
			
		// outputReport
		if (validatedProperties.containsKey("pm.outputReport")) {
			String value = validatedProperties.get("pm.outputReport");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setOutputReport(Boolean.valueOf(value));
			}
		}
		
		// outputVideo
		if (validatedProperties.containsKey("pm.outputVideo")) {
			String value = validatedProperties.get("pm.outputVideo");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setOutputVideo(Boolean.valueOf(value));
			}
		}
		
		// output visibility
		if (validatedProperties.containsKey("pm.outputVisibility")) {
			String value = validatedProperties.get("pm.outputVisibility");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setOutputVisibility(value);
			}
		}
		
		// automationName
		if (validatedProperties.containsKey("pm.automationName")) {
			String value = validatedProperties.get("pm.automationName");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setAutomationName(value);
			}
		}
		
		// autoLaunch
		if (validatedProperties.containsKey("pm.autoLaunch")) {
			String value = validatedProperties.get("pm.autoLaunch");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setAutoLaunch(Boolean.valueOf(value));
			}
		}
		
		// orientation
		if (validatedProperties.containsKey("pm.orientation")) {
			String value = validatedProperties.get("pm.orientation");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setOrientation(value);
			}
		}
		
		// noReset
		if (validatedProperties.containsKey("pm.noReset")) {
			String value = validatedProperties.get("pm.noReset");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setNoReset(Boolean.valueOf(value));
			}
		}
		
		// fullReset
		if (validatedProperties.containsKey("pm.fullReset")) {
			String value = validatedProperties.get("pm.fullReset");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setFullReset(Boolean.valueOf(value));
			}
		}
		
		// autoInstrument
		if (validatedProperties.containsKey("pm.autoInstrument")) {
			String value = validatedProperties.get("pm.autoInstrument");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setAutoInstrument(Boolean.valueOf(value));
			}
		}
		
		// sensorInstrument
		if (validatedProperties.containsKey("pm.sensorInstrument")) {
			String value = validatedProperties.get("pm.sensorInstrument");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setSensorInstrument(Boolean.valueOf(value));
			}
		}
		
		// dataReset
		if (validatedProperties.containsKey("pm.dataReset")) {
			String value = validatedProperties.get("pm.dataReset");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setDataReset(Boolean.valueOf(value));
			}
		}
		
		// baseAppiumBehavior
		if (validatedProperties.containsKey("pm.baseAppiumBehavior")) {
			String value = validatedProperties.get("pm.baseAppiumBehavior");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setBaseAppiumBehavior(value);
			}
		}
		
		// appWaitActivity
		if (validatedProperties.containsKey("pm.appWaitActivity")) {
			String value = validatedProperties.get("pm.appWaitActivity");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setAppWaitActivity(value);
			}
		}
		
		// appWaitPackage
		if (validatedProperties.containsKey("pm.appWaitPackage")) {
			String value = validatedProperties.get("pm.appWaitPackage");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setAppWaitPackage(value);
			}
		}
		
		// intentAction
		if (validatedProperties.containsKey("pm.intentAction")) {
			String value = validatedProperties.get("pm.intentAction");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setIntentAction(value);
			}
		}
		
		// intentCategory
		if (validatedProperties.containsKey("pm.intentCategory")) {
			String value = validatedProperties.get("pm.intentCategory");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setIntentCategory(value);
			}
		}
		
		// intentFlags
		if (validatedProperties.containsKey("pm.intentFlags")) {
			String value = validatedProperties.get("pm.intentFlags");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setIntentFlags(value);
			}
		}
		
		// optionalIntentArguments
		if (validatedProperties.containsKey("pm.optionalIntentArguments")) {
			String value = validatedProperties.get("pm.optionalIntentArguments");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setOptionalIntentArguments(value);
			}
		}
		
		// processArguments
		if (validatedProperties.containsKey("pm.processArguments")) {
			String value = validatedProperties.get("pm.processArguments");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setProcessArguments(value);
			}
		}
		
		// language
		if (validatedProperties.containsKey("pm.language")) {
			String value = validatedProperties.get("pm.language");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setLanguage(value);
			}
		}
		
		// locale
		if (validatedProperties.containsKey("pm.locale")) {
			String value = validatedProperties.get("pm.locale");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setLocale(value);
			}
		}
		
		// tunnelId
		if (validatedProperties.containsKey("pm.tunnelId")) {
			String value = validatedProperties.get("pm.tunnelId");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setTunnelId(value);
			}
		}
		
		// enableAppiumBehavior
		if (validatedProperties.containsKey("pm.enableAppiumBehavior")) {
			String value = validatedProperties.get("pm.enableAppiumBehavior");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setEnableAppiumBehavior(Boolean.valueOf(value));
			}
		}
		
		// useAppiumForWeb
		if (validatedProperties.containsKey("pm.useAppiumForWeb")) {
			String value = validatedProperties.get("pm.useAppiumForWeb");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setUseAppiumForWeb(Boolean.valueOf(value));
			}
		}
		
		// useAppiumForHybrid
		if (validatedProperties.containsKey("pm.useAppiumForHybrid")) {
			String value = validatedProperties.get("pm.useAppiumForHybrid");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setUseAppiumForHybrid(Boolean.valueOf(value));
			}
		}
		
		// iOSResign
		if (validatedProperties.containsKey("pm.iOSResign")) {
			String value = validatedProperties.get("pm.iOSResign");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setiOSResign(Boolean.valueOf(value));
			}
		}
		
		// uploadOperation
		if (validatedProperties.containsKey("pm.uploadOperation")) {
			String value = validatedProperties.get("pm.uploadOperation");
			if (value != null && !value.isEmpty()) {
				perfectoMobileDataHolder.setUploadOperation(value);
			}
		}
		
		_LOGGER.info("Making PerfectoMobile properties global completed.");
		_LOGGER.debug("<< makePerfectoMobilePropertiesGlobal()");
	}
	
	private static void makeBrowserStackPropertiesGlobal(Map<String, String> validatedProperties) {
		
		// Same present-and-non-empty rule. Proxy settings with the bs. prefix go into a separate
		// ProxyDataHolder, which is then attached to the BrowserStack holder.
		_LOGGER.debug(">> makeBrowserStackPropertiesGlobal()");
		_LOGGER.info("Making BrowserStack properties global by setting them in BrowserStackDataHolder singleton class...");
		
		if (validatedProperties.containsKey("custom_browserstack_url")) {
			String value = validatedProperties.get("custom_browserstack_url");
			if (value != null && !value.isEmpty()) {
				// A URL given in a user layer is kept apart from the master template, and the
				// handler prefers it when it is non-empty.
				browserStackDataHolder.setUserEnteredURL(value);
			}
		}
		
		if (validatedProperties.containsKey("custom_username")) {
			String value = validatedProperties.get("custom_username");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setUserName(value);
			}
		}
		
		if (validatedProperties.containsKey("custom_accesskey")) {
			String value = validatedProperties.get("custom_accesskey");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setAccessKey(value);
			}
		}
		
		if (validatedProperties.containsKey("platform")) {
			String value = validatedProperties.get("platform");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setPlatform(value);
			}
		}
		
		if (validatedProperties.containsKey("os")) {
			String value = validatedProperties.get("os");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setOs(value);
			}
		}
		
		if (validatedProperties.containsKey("os_version")) {
			String value = validatedProperties.get("os_version");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setOs_version(value);
			}
		}
		
		if (validatedProperties.containsKey("browser")) {
			String value = validatedProperties.get("browser");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setBrowser(value);
			}
		}
		
		if (validatedProperties.containsKey("version")) {
			String value = validatedProperties.get("version");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setVersion(value);
			}
		}
		
		if (validatedProperties.containsKey("project")) {
			String value = validatedProperties.get("project");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setProject(value);
			}
		}
		
		if (validatedProperties.containsKey("build")) {
			String value = validatedProperties.get("build");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setBuild(value);
			}
		}
		
		if (validatedProperties.containsKey("name")) {
			String value = validatedProperties.get("name");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setName(value);
			}
		}
		
		if (validatedProperties.containsKey("browserstack.local")) {
			String value = validatedProperties.get("browserstack.local");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setLocal(Boolean.parseBoolean(value));
			}
		}
		
		if (validatedProperties.containsKey("browserstack.localIdentifier")) {
			String value = validatedProperties.get("browserstack.localIdentifier");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setLocalIdentifier(value);
			}
		}
		
		if (validatedProperties.containsKey("browserstack.debug")) {
			String value = validatedProperties.get("browserstack.debug");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setDebug(Boolean.parseBoolean(value));
			}
		}
		
		if (validatedProperties.containsKey("browserstack.video")) {
			String value = validatedProperties.get("browserstack.video");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setRecordVideo(Boolean.parseBoolean(value));
			}
		}
		
		if (validatedProperties.containsKey("browserstack.timezone")) {
			String value = validatedProperties.get("browserstack.timezone");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setTimezone(value);
			}
		}
		
		if (validatedProperties.containsKey("resolution")) {
			String value = validatedProperties.get("resolution");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setResolution(value);
			}
		}
		
		if (validatedProperties.containsKey("browserstack.selenium_version")) {
			String value = validatedProperties.get("browserstack.selenium_version");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setSeleniumVersion(value);
			}
		}
		
		if (validatedProperties.containsKey("browserstack.ie.noFlash")) {
			String value = validatedProperties.get("browserstack.ie.noFlash");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setIeNoFlash(Boolean.parseBoolean(value));
			}
		}
		
		if (validatedProperties.containsKey("browserstack.ie.compatibility")) {
			String value = validatedProperties.get("browserstack.ie.compatibility");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setIeCompatibility(value);
			}
		}
		
		if (validatedProperties.containsKey("browserstack.ie.driver")) {
			String value = validatedProperties.get("browserstack.ie.driver");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setIeDriver(value);
			}
		}
		
		if (validatedProperties.containsKey("browserstack.safari.enablePopups")) {
			String value = validatedProperties.get("browserstack.safari.enablePopups");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setSafariEnablePopups(Boolean.parseBoolean(value));
			}
		}
		
		if (validatedProperties.containsKey("browserstack.safari.allowAllCookies")) {
			String value = validatedProperties.get("browserstack.safari.allowAllCookies");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setSafariAllowAllCookies(Boolean.parseBoolean(value));
			}
		}
		
		if (validatedProperties.containsKey("browserstack.safari.driver")) {
			String value = validatedProperties.get("browserstack.safari.driver");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setSafariDriver(value);
			}
		}
		
		// The proxy on/off flag lives on the BrowserStack holder, while host, port and credentials
		// go into the proxy holder below.
		if (validatedProperties.containsKey("bs.useProxy")) {
			String value = validatedProperties.get("bs.useProxy");
			if (value != null && !value.isEmpty()) {
				browserStackDataHolder.setUseProxy(Boolean.parseBoolean(value));
			}
		}
		
		 // The proxy holder is obtained on every call and attached after the bs.proxy keys of this
		 // layer are applied.
		 ProxyDataHolder proxyDataHolder = ProxyDataHolder.getInstance();
		if (validatedProperties.containsKey("bs.proxyProtocolType")) {
			String value = validatedProperties.get("bs.proxyProtocolType");
			if (value != null && !value.isEmpty()) {
				proxyDataHolder.setProxyProtocolType(value);
			}
		}
		
		if (validatedProperties.containsKey("bs.proxyHost")) {
			String value = validatedProperties.get("bs.proxyHost");
			if (value != null && !value.isEmpty()) {
				proxyDataHolder.setProxyHost(value);
			}
		}
		
		if (validatedProperties.containsKey("bs.proxyPort")) {
			String value = validatedProperties.get("bs.proxyPort");
			if (value != null && !value.isEmpty()) {
				proxyDataHolder.setProxyPort(value);
			}
		}
		
		if (validatedProperties.containsKey("bs.nonProxyHosts")) {
			String value = validatedProperties.get("bs.nonProxyHosts");
			if (value != null && !value.isEmpty()) {
				proxyDataHolder.setNonProxyHosts(value);
			}
		}
		
		if (validatedProperties.containsKey("bs.proxyUser")) {
			String value = validatedProperties.get("bs.proxyUser");
			if (value != null && !value.isEmpty()) {
				proxyDataHolder.setProxyUser(value);
			}
		}
		
		if (validatedProperties.containsKey("bs.proxyPassword")) {
			String value = validatedProperties.get("bs.proxyPassword");
			if (value != null && !value.isEmpty()) {
				proxyDataHolder.setProxyPassword(value);
			}
		}
		
		// Attached even when no proxy key was present, so the BrowserStack holder always refers to
		// a proxy holder after the first layer.
		browserStackDataHolder.setProxyDataHolder(proxyDataHolder);
		
		_LOGGER.info("Making BrowserStack properties global completed.");
		_LOGGER.debug("<< makeBrowserStackPropertiesGlobal()");
	}
	
	private static void makePerfectoWebPropertiesGlobal(Map<String, String> validatedProperties) {
			
		// Every key carries the pw. prefix. Each is applied only when present with a non-empty
		// value, so earlier layers survive blanks.
		_LOGGER.debug(">> makePerfectoWebPropertiesGlobal()");
		_LOGGER.info("Making PerfectoWeb properties global by setting them in PerfectoWebDataHolder singleton class...");
		
		// get url
		if (validatedProperties.containsKey("pw.url")) {
			String value = validatedProperties.get("pw.url");
			if (value != null && !value.isEmpty()) {
				// The only source of the PerfectoWeb URL, which the handler then requires to be
				// non-empty.
				perfectoWebDataHolder.setURL(value);
			}
		}
		
		// get user
		if (validatedProperties.containsKey("pw.user")) {
			String value = validatedProperties.get("pw.user");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setUser(value);
			}
		}
		
		// get password
		if (validatedProperties.containsKey("pw.password")) {
			String value = validatedProperties.get("pw.password");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setPassword(value);
			}
		}
		
		// get securityToken
		if (validatedProperties.containsKey("pw.securityToken")) {
			String value = validatedProperties.get("pw.securityToken");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setSecurityToken(value);
			}
		}
		
		// get platformName
		if (validatedProperties.containsKey("pw.platformName")) {
			String value = validatedProperties.get("pw.platformName");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setPlatformName(value);
			}
		}
		
		// get platformVersion
		if (validatedProperties.containsKey("pw.platformVersion")) {
			String value = validatedProperties.get("pw.platformVersion");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setPlatformVersion(value);
			}
		}
		
		// get browserName
		if (validatedProperties.containsKey("pw.browserName")) {
			String value = validatedProperties.get("pw.browserName");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setBrowserName(value);
			}
		}
		
		// get browserVersion
		if (validatedProperties.containsKey("pw.browserVersion")) {
			String value = validatedProperties.get("pw.browserVersion");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setBrowserVersion(value);
			}
		}
		
		// get resolution
		if (validatedProperties.containsKey("pw.resolution")) {
			String value = validatedProperties.get("pw.resolution");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setResolution(value);
			}
		}
		
		// get location
		if (validatedProperties.containsKey("pw.location")) {
			String value = validatedProperties.get("pw.location");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setLocation(value);
			}
		}
		
		// get seleniumVersion
		if (validatedProperties.containsKey("pw.seleniumVersion")) {
			String value = validatedProperties.get("pw.seleniumVersion");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setSeleniumVersion(value);
			}
		}

		// get chromedriverVersion
		if (validatedProperties.containsKey("pw.chromedriverVersion")) {
			String value = validatedProperties.get("pw.chromedriverVersion");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setChromedriverVersion(value);
			}
		}
		
		// get geckodriverVersion
		if (validatedProperties.containsKey("pw.geckodriverVersion")) {
			String value = validatedProperties.get("pw.geckodriverVersion");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setGeckodriverVersion(value);
			}
		}
		
		// get takesScreenshot
		if (validatedProperties.containsKey("pw.takesScreenshot")) {
			String value = validatedProperties.get("pw.takesScreenshot");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setTakesScreenshot(Boolean.valueOf(value));
			}
		}
		
		// get screenshotOnError
		if (validatedProperties.containsKey("pw.screenshotOnError")) {
			String value = validatedProperties.get("pw.screenshotOnError");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setScreenshotOnError(Boolean.valueOf(value));
			}
		}
		
		// get outputReport
		if (validatedProperties.containsKey("pw.outputReport")) {
			String value = validatedProperties.get("pw.outputReport");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setOutputReport(Boolean.valueOf(value));
			}
		}
		
		// get outputVideo
		if (validatedProperties.containsKey("pw.outputVideo")) {
			String value = validatedProperties.get("pw.outputVideo");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setOutputVideo(Boolean.valueOf(value));
			}
		}
		
		// get outputVisibility
		if (validatedProperties.containsKey("pw.outputVisibility")) {
			String value = validatedProperties.get("pw.outputVisibility");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setOutputVisibility(value);
			}
		}

		// get tunnel id
		if (validatedProperties.containsKey("pw.tunnelId")) {
			String value = validatedProperties.get("pw.tunnelId");
			if (value != null && !value.isEmpty()) {
				perfectoWebDataHolder.setTunnelId(value);
			}
		}
		
		_LOGGER.info("Making PerfectoWeb properties global completed.");
		_LOGGER.debug("<< makePerfectoWebPropertiesGlobal()");
	}
	
	private static String readPropertyValue(String propName, List<QualitiaProperty> lstQualtiaProps) {
		
		// Returned unchanged when no entry matches, so callers receive "" rather than null for a
		// missing name.
		String propValue = "";
		
		// The scan does not stop at a match, so when the name appears twice, the later entry's
		// value is returned.
		for(QualitiaProperty prop : lstQualtiaProps){
			if(prop.getPropertyName().equalsIgnoreCase(propName)){
				
				propValue = prop.getPropertyValue();
			}
		}
		
		// e.g. "tfs", "NONE" or "" become DEFAULT, while "jenkins" passes through unchanged.
		if (propName.equalsIgnoreCase("CI_Tool")) {
			if (!(propValue.equalsIgnoreCase("JENKINS") || propValue.equalsIgnoreCase("HUDSON") || propValue.equalsIgnoreCase("TEAMCITY"))) {
				_LOGGER.error("CI tool '" + propValue + "' Not Supported. So it execution as DEFAULT");
				propValue = "DEFAULT";
			}
		}
		
		return propValue;
	}
	
	/**
	 * @param map contains key and value.
	 * @param lstQualtiaProps the Qualitia properties in all.
	 */
	private static void writeProperties(Map<String, String> map, final List<QualitiaProperty> lstQualtiaProps) {
		
		// Updates only entries whose name equals a map key exactly, in letter case too, unlike
		// readPropertyValue. Null or empty values are skipped, and names absent from the list are
		// never added.
		_LOGGER.debug("writeProperties()++");
		
		for (QualitiaProperty prop : lstQualtiaProps) {
			
			String propertyName = prop.getPropertyName();
			// An exact-case lookup, so a map key "sbrowsertype" would not match the entry
			// "SBrowserType".
			if (map.containsKey(propertyName)) {
				String propertyValue = map.get(propertyName);
				if (propertyValue != null && !propertyValue.isEmpty()) {
					_LOGGER.info("Set " + propertyName + "=" + propertyValue + " in lstQualtiaProps");
					prop.setPropertyValue(propertyValue);
				}
			}
		}
		
		_LOGGER.debug("writeProperties()--");
	}
	
	private static void createAndPublishReport(String absReportPath, List<QualitiaProperty> lstQualtiaProps) 
			throws XPathExpressionException, ParserConfigurationException, SAXException, IOException {

		// generateReport returns the SummaryReport.html path, the error.html path, or null. Only a
		// summary triggers CI reporting, while either page may be opened.
		String strReportPath = generateReport(absReportPath);

		if (strReportPath != null && !strReportPath.isEmpty()) {
			File _file = new File(strReportPath);
			String fName = _file.getName();
			if (fName.equalsIgnoreCase("SummaryReport.html")) {
				
				// CI properties are published only when a CI tool name is set and it is not NONE.
				if (CIFactory.getCITOOLName().isEmpty() == false && CIFactory.getCITOOLName().equalsIgnoreCase("NONE") == false) {

					String strSummaryXmlPath = absReportPath + "/" + "SummaryReport.xml";

					// set report path and report file name properties
					Properties pReport = new Properties();
					// The regex matches a double or a single backslash, so C:\\r\\x and C:\r\x
					// both become C:/r/x.
					absReportPath = absReportPath.replaceAll("\\\\\\\\|\\\\", "/");
					System.out.println(absReportPath.replaceAll("\\\\\\\\|\\\\", "/"));
					_LOGGER.debug("After Replace \\ report path << "+absReportPath+" >>");
					pReport.setProperty("qualitiareportpath", absReportPath);
					pReport.setProperty("reportfilename", fName);
					// Counts come from the summary XML that generateReport has just rewritten with
					// the merged statuses.
					Properties pStatus = getTestStatusCount(strSummaryXmlPath);
					// Stores the Suite ExecutionTime text under EXECUTION_COUNT in the same
					// Properties object.
					setTotalExecutionCount(pStatus, strSummaryXmlPath);

					Properties pci = new Properties();
					pci.putAll(pReport);
					pci.putAll(pStatus);
					// Added last, so on a key clash the build properties overwrite the report or
					// status values, because putAll replaces existing keys.
					pci.putAll(BuildProperties.getInstance().getProperties());
					CIH.reportBuildProperties(pci);

				}
				
				// The summary page opens in the default browser only when ShowReportAfterExec is
				// true.
				boolean showReportOnWeb = getShowReportAfterExec(lstQualtiaProps);
				if(showReportOnWeb){
					openReport(strReportPath);
				}

			} else if (fName.equalsIgnoreCase("error.html")) {
				// An error page skips CI reporting but can still be opened.
				boolean showReportOnWeb = getShowReportAfterExec(lstQualtiaProps);
				if(showReportOnWeb){
					openReport(strReportPath);
				}
			}else{
				_LOGGER.error("Error in report generation.");
				CIH.writeToBuildOutput("Error in report generation.");
			}

		} else {
			_LOGGER.error("Error in report generation.");
			CIH.writeToBuildOutput("Error in report generation.");
		}
	}
	
	private static void setTotalExecutionCount(Properties pStatus, String strSummaryXmlPath) throws ParserConfigurationException, SAXException, IOException,
			XPathExpressionException {
		// Stores the Suite element's ExecutionTime text, e.g. "1:2:5" as generateReport writes it,
		// under EXECUTION_COUNT.
		XMLUtil xmlUtil = new XMLUtil(strSummaryXmlPath);
		pStatus.setProperty("EXECUTION_COUNT", xmlUtil.evaluateXPathToString("//Suite/@ExecutionTime"));
	}

	private static Properties getTestStatusCount(String strSummaryXmlPath) throws ParserConfigurationException, SAXException, IOException,
			XPathExpressionException {
		// Counts TC elements by their Status attribute: 0 as PASS, 1 as FAIL, 2 as DEFECT and -1
		// as NE. A TC with any other status is counted only in TEST_COUNT.
		Properties p = new Properties();
		XMLUtil xmlUtil = new XMLUtil(strSummaryXmlPath);
		// count() over the whole document, so TC elements under any TCs parent are included.
		p.setProperty("TEST_COUNT", Integer.toString(xmlUtil.evaluateXPathToInteger("count(//TCs/TC)")));
		p.setProperty("PASS_COUNT", Integer.toString(xmlUtil.evaluateXPathToInteger("count(//TCs/TC[@Status=0])")));
		p.setProperty("FAIL_COUNT", Integer.toString(xmlUtil.evaluateXPathToInteger("count(//TCs/TC[@Status=1])")));
		p.setProperty("DEFECT_COUNT", Integer.toString(xmlUtil.evaluateXPathToInteger("count(//TCs/TC[@Status=2])")));
		p.setProperty("NE_COUNT", Integer.toString(xmlUtil.evaluateXPathToInteger("count(//TCs/TC[@Status=-1])")));
		return p;
	}

	private static boolean getShowReportAfterExec(List<QualitiaProperty> lstProps) {

		// The first match wins here, unlike readPropertyValue, which keeps the last. A missing
		// entry or any text other than true gives false.
		boolean bShowReportAfterExec = false;
		if (lstProps != null) {
			for (QualitiaProperty p : lstProps) {
				if (p.getPropertyName().equalsIgnoreCase("ShowReportAfterExec")) {
					// The value is trimmed first, so " true " counts as true.
					bShowReportAfterExec = Boolean.parseBoolean(p.getPropertyValue().trim());
					break;
				}
			}
		}
		return bShowReportAfterExec;
	}

	private static ErrorReport seleniumExecution(String propFilePath, Map<String, String> cmdLineEnvironmentalArgsMap) {

		// Starts a Selenium server from the temp properties file, runs the controller against it,
		// and stops the server in finally whenever one was started, including on early returns.
		// Each failure becomes an ErrorReport rather than an exception.
		SeleniumServer seServer = null;
		ErrorReport errReport = null;
		
		try {

			// A null result means no server is running, so no execution is attempted.
			seServer = QualitiaSeleniumServer.startSeleniumServer(propFilePath);
			if (seServer != null) {

				//Start the QualitiaSeleniumController with the xml path
				boolean offlineExecStatus = callController.executeOffline(propFilePath, cmdLineEnvironmentalArgsMap);
				// A false status from the controller becomes an error report without any exception
				// attached, so its name and description fall back to the configuration texts.
				if (!offlineExecStatus) {
					_LOGGER.fatal("Exception in executeOffline. Offline will stop execution.");
					errReport = logErrorReport(errReport, null, "Exception in executeOffline", 
							"Exception in executeOffline. Offline will stop execution.");
					return errReport;
				}
				QualitiaSeleniumServer.stopSeleniumServer(seServer);
			} else {
				_LOGGER.fatal("Error in starting Se Server. No Execution possible. Process will exit now.");
				errReport = logErrorReport(errReport, null, "Se Server not running", 
						"Error in starting Se Server. No Execution possible. ");
				return errReport;
			}
		} catch (SeNotRunningException snre) {
			// The message is wrapped in red bold span markup before it goes to the DataLogger
			// logs.
			String msg = "<span style='color:red;' ><strong>" + snre.getMessage() + "</strong></span>";
			DataLogger.writeToDebugAndErrorLogs(msg);
			DataLogger.writeToInfoLog(msg);
			errReport = logErrorReport(errReport, snre, "Se Server not running", 
					"Your Selenium Server is not running or might be running on a different port.");
			CIH.logErrorMessage("ERROR", "Your Selenium Server is not running or might be running on a different port.", snre);
			return errReport;
		} catch (InvalidLogPathException ilpe) {
			String msg = "<span style='color:red;' ><strong>" + ilpe.getMessage() + "</strong></span>";
			DataLogger.writeToDebugAndErrorLogs(msg);
			DataLogger.writeToInfoLog(msg);
			errReport = logErrorReport(errReport, ilpe, "Invalid Log Path", 
					"The log path provided in the config is invalid. Please provide a valid logpath and try again.");
			CIH.logErrorMessage("ERROR","The provided log path is invalid.", ilpe);
			return errReport;
		} catch (Throwable e) {
			// Throwable also catches Errors, so even a failure such as running out of memory ends
			// as an error report and not as a crash.
			String msg = "<span style='color:red;' ><strong>" + e.getMessage() + "</strong></span>";
			DataLogger.writeToDebugAndErrorLogs(msg);
			DataLogger.writeToInfoLog(msg);
			DataLogger.writeToErrorLog(Messages.getProperty(Messages.CALL_CONTROLLER_ERROR)+" : "+ e);
			errReport = logErrorReport(errReport, e, "Generic Exception", 
					"Generic exception occurred during execution. Please refer the description for error details");

			CIH.logErrorMessage("ERROR", "Generic Exception...", e);
			return errReport;
		} finally {
			if (seServer != null) {
				QualitiaSeleniumServer.stopSeleniumServer(seServer);
			}
		}

		return errReport;
	}

	private static ErrorReport webdriverExecution(String propFilePath, Map<String, String> cmdLineEnvironmentalArgsMap) {

		// Runs the controller directly, with no server to manage. A false status or any thrown
		// problem becomes a one-entry ErrorReport, and a null return means the controller reported
		// success.
		ErrorReport errReport = null;
		//Call the controller for execution
		try {

			boolean offlineExecStatus = false;
			
			//Start the QualitiaSeleniumController with the xml path
			offlineExecStatus = callController.executeOffline(propFilePath, cmdLineEnvironmentalArgsMap);

			// A false status yields an error report without an exception, so the name and
			// description fall back to the configuration texts.
			if (!offlineExecStatus) {
				_LOGGER.fatal("Exception in execution. Qualitia will stop execution.");
				errReport = logErrorReport(errReport, null, "Exception in QualitiaOffline", 
						"Please see the Qualitia logs for more details.");
				
			}
		} catch (SeRefusedConnectionException | AppiumNotRunningException | AppNotLaunchedException e) {

			// For these three exception types the exception message serves as both the error
			// message and its cause.
			String msg = "<span style='color:red;' ><strong>" + e.getMessage() + "</strong></span>";
			DataLogger.writeToDebugAndErrorLogs(msg);
			DataLogger.writeToInfoLog(msg);
			CIH.logErrorMessage("ERROR", e.getMessage());
			errReport = logErrorReport(errReport, e, e.getMessage(), e.getMessage());
		} catch (SeNotRunningException snre) {

			String msg = "<span style='color:red;' ><strong>" + snre.getMessage() + "</strong></span>";
			DataLogger.writeToDebugAndErrorLogs(msg);
			DataLogger.writeToInfoLog(msg);
			CIH.logErrorMessage("ERROR", snre.getMessage());
			_LOGGER.error("Error in Selenium Webdriver execution. Please validate BrowserType, SeleniumServerpath and other configuration properties for correct values.", snre);
			errReport = logErrorReport(errReport, snre, "Error in Selenium Webdriver execution", 
					"Please validate BrowserType, SeleniumServerpath and other configuration properties for correct values.");
		} catch (InvalidLogPathException ilpe) {

			String msg = "<span style='color:red;' ><strong>" + ilpe.getMessage() + "</strong></span>";
			DataLogger.writeToDebugAndErrorLogs(msg);
			DataLogger.writeToInfoLog(msg);
			CIH.logErrorMessage("ERROR", ilpe.getMessage(), ilpe);
			_LOGGER.error("Invalid Log Path. The log path provided in the config is invalid. Please provide a valid logpath and try again.", ilpe);
			errReport = logErrorReport(errReport, ilpe, "Invalid Log Path", 
					"The log path provided in the config is invalid. Please provide a valid logpath and try again.");
		} catch (Throwable e) {

			// The catch-all logs the controller error message together with the throwable itself,
			// and records it as an error in execution.
			String msg = "<span style='color:red;' ><strong>" + e.getMessage() + "</strong></span>";
			DataLogger.writeToDebugAndErrorLogs(msg);
			DataLogger.writeToInfoLog(msg);
			DataLogger.writeToErrorLog(Messages.getProperty(Messages.CALL_CONTROLLER_ERROR)+" : "+ e);
			_LOGGER.error("Exception in execution. Qualitia will stop execution.", e);
			CIH.logErrorMessage("ERROR", e.getMessage(), e);
			errReport = logErrorReport(errReport, e, "Error In Execution", 
					"Please refer the description for error details");
		}
		
		return errReport;

	}

	private static ErrorReport logErrorReport(ErrorReport errRpt, Throwable ex, String msg, String cause){
		
		// The header is built from globals only when no report is passed in. Each call then
		// appends one Error entry, so passing the returned report back accumulates errors.
		if(errRpt == null){
			errRpt = ErrorReport.getErrorReportInstance();
			errRpt.setBuildNumber(GLOBALS.CONFIG_BUILD_NUMBER);
			errRpt.setHostName(GLOBALS.getHostName());
			errRpt.setProjectName(GLOBALS.CONFIG_PROJECT);
			errRpt.setReleaseNumber(GLOBALS.CONFIG_RELEASE_NUMBER);
			errRpt.setUserName(GLOBALS.CONFIG_USERNAME);
			// Day first with a 24-hour clock, unlike the year-first format generateReport writes
			// into the summary.
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			Date now = new Date();
			String strDate = sdf.format(now);
			errRpt.setGeneratedAt(strDate);
		}

		ErrorReport.Error err = ErrorReport.getErrorInstance();
		err.setMessage(msg);
		// With no exception, fixed texts pointing at the configuration are used as the name and
		// the description.
		String exName = ex != null ? ex.getClass().getName() : "In correct configuration values";
		String exMsg = ex != null ? ex.getMessage() : "Please validate configuration values";
		err.setName(exName);
		err.setDescription(exMsg);
		err.setCause(cause);
		// The entry is added to the list the report exposes, so the caller's reference sees it.
		errRpt.getError().add(err);

		return errRpt;
	}

	/**
	 * @param srcDir
	 * @param destDir
	 * @return true if copying of report is succeeded else false.
	 */

	public static boolean copyReportFilesToLogPath(String srcDir, String destDir) {

		// Returns true only when copyDirectory finished without throwing.
		boolean success = false;

		// Directories named Images, Jquery or js are copied, but the filter applies at every
		// level, so files inside them must also match one of the file patterns.
		String[] wildCards = {"Images","Jquery","js","*.html","*.css","*.xslt","*.js","*.png","*.jpg","*.gif"};
		try {

			File dirDest = new File(destDir);			
			// WildcardFileFilter compares names case-sensitively by default, so a file named
			// PAGE.HTML would not match *.html.
			FileFilter fileFilter = new WildcardFileFilter(wildCards);
			// copyDirectory creates the destination when needed and overwrites files that already
			// exist there.
			FileUtils.copyDirectory(new File(srcDir),dirDest, fileFilter);
			success = true;

		} catch (IOException ioe) {

			_LOGGER.error("IOException while copying report files from <<"+srcDir+">> to <<"+destDir+">>",ioe);
		}
		catch (Exception e) {
			_LOGGER.error("Generic Exception while copying report files from <<"+srcDir+">> to <<"+destDir+">>",e);

		}
		return success;
	}

	private static List<QualitiaProperty> readQualitiaProperties(String strConfigPath) {

		// Builds the list of known names, fills their values from the file, and appends
		// ExecutionType and ReportPath. If a required common name is missing from the file, the
		// values stay unset and those two entries are not appended, but the list is still
		// returned. Any exception returns null.
		List<QualitiaProperty> lstDefaultMap = null;
		try{
			Properties defaultQualitiaProp = getProperties(strConfigPath);
			// A missing ToolName makes trim throw on null, and the catch then returns null for the
			// whole list.
			GLOBALS.CONFIG_TOOLNAME = defaultQualitiaProp.getProperty("ToolName").trim();

			//add for All
			lstDefaultMap = addCommonProps();
			// The common names are filled only when every required name is present in the file.
			if (validateDefaultProperty(defaultQualitiaProp, lstDefaultMap)) {

				// QualitiaServerURL is optional and is added only when the file has it, so
				// validation never requires it.
				if (defaultQualitiaProp.getProperty("QualitiaServerURL") != null) {
					lstDefaultMap.add(addProperty("QualitiaServerURL", "CM"));
				}

				for (QualitiaProperty defaultProp : lstDefaultMap) {

					// The overridden getProperty lower-cases the name, so a file key such as
					// toolname fills ToolName.
					defaultProp.setPropertyValue(defaultQualitiaProp.getProperty(defaultProp.getPropertyName()));
				}

				//ExecutionType
				QualitiaProperty qp = new QualitiaProperty();
				qp.setPropertyName("ExecutionType");
				// A fixed ExecutionType of 1 is appended after filling, so it never comes from the
				// file.
				qp.setPropertyValue("1");
				lstDefaultMap.add(qp);

				//ReportPath
				qp = new QualitiaProperty();
				qp.setPropertyName("ReportPath");
				qp.setPropertyValue(COMMON_REPORTER);
				lstDefaultMap.add(qp);


			}

			//If Selenium Read selenium properties also
			if (GLOBALS.CONFIG_TOOLNAME.equalsIgnoreCase("SELENIUM")) {

				String strSelPropPath = GLOBALS.DCAP_PROPERTIES_PATH + "/" + "qualitia.properties";
				Properties defaultSelProp = getProperties(strSelPropPath);

				List<QualitiaProperty> selProp = addSeleniumProps();
				// Tool-specific names are added only when every one of them is present in the
				// file; otherwise the list keeps only the common names.
				if(validateDefaultProperty(defaultSelProp, selProp))
				{

					for(QualitiaProperty defaultProp:selProp)
					{
						defaultProp.setPropertyValue(defaultSelProp.getProperty(defaultProp.getPropertyName()));
					}

					lstDefaultMap.addAll(selProp);
				}
			}else if (GLOBALS.CONFIG_TOOLNAME.equalsIgnoreCase("WEBDRIVER")) {

				String strWdPropPath = GLOBALS.DCAP_PROPERTIES_PATH + "/" + "qualitia.properties";
				Properties defaultWdProp = getProperties(strWdPropPath);

				List<QualitiaProperty> wdProp = addWebdriverProps();
				if(validateDefaultProperty(defaultWdProp, wdProp))
				{

					for(QualitiaProperty defaultProp:wdProp)
					{
						defaultProp.setPropertyValue(defaultWdProp.getProperty(defaultProp.getPropertyName()));
					}

					lstDefaultMap.addAll(wdProp);
				}
			}
			return lstDefaultMap;
		}catch(Exception ex){
			_LOGGER.error("Critical Error while reading properties. Check if your file is present at the desired location "+ex.getMessage(),ex);
			CIH.writeToBuildOutput("Critical Error while reading properties. Check if your file is present at the desired location");
			return null;
		}
	}

	private static Properties getProperties(String filePath) {

		// Returns null after logging on any failure, including a missing file.
		InputStream is = null;
		try {

			// keys are stored and looked up in lower case
			Properties prop=new Properties(){
				
				private static final long serialVersionUID = 3660056385233100824L;

				// Properties.load stores each pair through put, so keys from the file reach the
				// map in lower case while values keep their case.
				@Override
				public Object put(Object key, Object value) { 

					// A non-String key would throw ClassCastException here, but load only supplies
					// String keys.
					String lowercase = ((String)key).toLowerCase(); 

					return super.put(lowercase,value); } 

				@Override 
				public String getProperty(String key) { 

					// Lookups are lower-cased too, so getProperty("ToolName") finds toolname.
					// containsKey is not overridden, which is why validateDefaultProperty
					// lower-cases the name itself.
					String lowercase = key.toLowerCase(); 

					return super.getProperty(lowercase); } 

				@Override 
				public String getProperty(String key, String defaultValue) { 

					String lowercase = key.toLowerCase(); 

					return super.getProperty(lowercase, defaultValue); } 


			};

			// Only the file name is used: its directory is replaced by DCAP_PROPERTIES_PATH, so
			// ./x/qualitia.properties and qualitia.properties open the same file.
			File f = new File(filePath);
			is = new FileInputStream(GLOBALS.DCAP_PROPERTIES_PATH + "/" + f.getName());
			prop.load(is);

			return prop;

		} catch (Exception ex) {
			_LOGGER.error("Critical Error in getProperties " + ex.getMessage(), ex);
			CIH.writeToBuildOutput("Critical Error... Please see Qualitia logs for more details");
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}

	private static List<QualitiaProperty> addSeleniumProps() {

		// Names tagged SELENIUM, which validateDefaultProperty requires only when ToolName is
		// SELENIUM.
		List<QualitiaProperty> lstQProp = new ArrayList<QualitiaProperty>();
		lstQProp.add(addProperty("XpathLibrary","SELENIUM"));
		lstQProp.add(addProperty("SServer","SELENIUM"));
		lstQProp.add(addProperty("SPort","SELENIUM"));
		lstQProp.add(addProperty("sProxyHost","SELENIUM"));
		lstQProp.add(addProperty("sProxyPort","SELENIUM"));
		lstQProp.add(addProperty("sProxyUser","SELENIUM"));
		lstQProp.add(addProperty("sProxyPassword","SELENIUM"));
		lstQProp.add(addProperty("SInteractive","SELENIUM"));
		lstQProp.add(addProperty("SProfilesLocation","SELENIUM"));
		lstQProp.add(addProperty("SForcedBrowserMode","SELENIUM"));
		lstQProp.add(addProperty("SForcedBrowserModeRestOfLine","SELENIUM"));
		lstQProp.add(addProperty("SBrowserSessionReuse","SELENIUM"));
		lstQProp.add(addProperty("SFirefoxProfileTemplate","SELENIUM"));
		lstQProp.add(addProperty("SDebug","SELENIUM"));
		lstQProp.add(addProperty("SBrowserSideLog","SELENIUM"));
		lstQProp.add(addProperty("SEnsureCleanSession","SELENIUM"));
		lstQProp.add(addProperty("STrustAllSSLCertificates","SELENIUM"));
		lstQProp.add(addProperty("SdontInjectRegex","SELENIUM"));
		lstQProp.add(addProperty("SuserContentTransformation","SELENIUM"));
		lstQProp.add(addProperty("STimeout","SELENIUM"));
		lstQProp.add(addProperty("SBaseURL","SELENIUM"));
		lstQProp.add(addProperty("SproxyInjectionMode","SELENIUM"));
		lstQProp.add(addProperty("SMultiWindow","SELENIUM"));
		lstQProp.add(addProperty("SeleniumSwitch","SELENIUM"));
		lstQProp.add(addProperty("SAvoidProxy","SELENIUM"));
		lstQProp.add(addProperty("ChromeDriverPath","SELENIUM"));
		return lstQProp;
	}
	
	private static List<QualitiaProperty> addWebdriverProps() {

		// Names tagged WEBDRIVER, which validateDefaultProperty requires only when ToolName is
		// WEBDRIVER.
		List<QualitiaProperty> lstQProp = new ArrayList<QualitiaProperty>();
		lstQProp.add(addProperty("ChromeDriverPath", "WEBDRIVER"));
		lstQProp.add(addProperty("BrowserProfilePath", "WEBDRIVER"));
		lstQProp.add(addProperty("BrowserBinaryPath", "WEBDRIVER"));
		lstQProp.add(addProperty("HeadlessMode", "WEBDRIVER"));
		lstQProp.add(addProperty("ScreenCaptureMode", "WEBDRIVER"));
		lstQProp.add(addProperty("IEDriverPath", "WEBDRIVER"));
		lstQProp.add(addProperty("Display", "WEBDRIVER"));
		lstQProp.add(addProperty("FirefoxDriverPath", "WEBDRIVER"));
		lstQProp.add(addProperty("AppiumServerURL", "WEBDRIVER"));
		lstQProp.add(addProperty("MobilePlatform", "WEBDRIVER"));
		lstQProp.add(addProperty("MobileUDID", "WEBDRIVER"));
		lstQProp.add(addProperty("DefaultWebExecutionPlatform", "WEBDRIVER"));
		lstQProp.add(addProperty("MobileExecutionEnvironment", "WEBDRIVER"));
		lstQProp.add(addProperty("MobileBrowser", "WEBDRIVER"));
		lstQProp.add(addProperty("MobileNativeObjectsSyncTime", "WEBDRIVER"));
		lstQProp.add(addProperty("WaitMode", "WEBDRIVER"));
		lstQProp.add(addProperty("TimeoutInSeconds", "WEBDRIVER"));
		lstQProp.add(addProperty("PollingIntervalInMilliSeconds", "WEBDRIVER"));
		lstQProp.add(addProperty("PageTimeoutInSeconds", "WEBDRIVER"));
		lstQProp.add(addProperty("GridPlatform", "WEBDRIVER"));
		lstQProp.add(addProperty("OptimizationMode", "WEBDRIVER"));
		lstQProp.add(addProperty("IgnoreAngularSynchronization", "WEBDRIVER"));
		lstQProp.add(addProperty("PreferCustomActionDependencies", "WEBDRIVER"));
		lstQProp.add(addProperty("JiraUserId", "WEBDRIVER"));
		lstQProp.add(addProperty("JiraProjectKey", "WEBDRIVER"));
		lstQProp.add(addProperty("JiraBugPriority", "WEBDRIVER"));
		lstQProp.add(addProperty("JiraUrl", "WEBDRIVER"));
		lstQProp.add(addProperty("EncryptedJiraPasskey", "WEBDRIVER"));
		lstQProp.add(addProperty("AttachReportToJiraDefect", "WEBDRIVER"));
		lstQProp.add(addProperty("IncludeScreenshotsInJiraAttachment", "WEBDRIVER"));
		lstQProp.add(addProperty("AutoCreateJiraDefect", "WEBDRIVER"));
		
		return lstQProp;
	}

	private static List<QualitiaProperty> addCommonProps() {

		// Names tagged CM, which validateDefaultProperty requires for every tool.
		List<QualitiaProperty> lstQProp = new ArrayList<QualitiaProperty>();
		lstQProp.add(addProperty("ToolName", "CM"));
		lstQProp.add(addProperty("xmlPath", "CM"));
		lstQProp.add(addProperty("CreateDebugLog", "CM"));
		lstQProp.add(addProperty("CreateErrorLog", "CM"));
		lstQProp.add(addProperty("CreateInfoLog", "CM"));
		lstQProp.add(addProperty("CapturePassBitMap", "CM"));
		lstQProp.add(addProperty("CaptureFailBitMap", "CM"));
		lstQProp.add(addProperty("CaptureDefectBitMap", "CM"));


		lstQProp.add(addProperty("ProjectName", "CM"));
		lstQProp.add(addProperty("UserName", "CM"));
		lstQProp.add(addProperty("LogPath", "CM"));
		lstQProp.add(addProperty("SyncTimeInSeconds", "CM"));
		lstQProp.add(addProperty("QualitiaExecMode", "CM"));
		lstQProp.add(addProperty("CI_Tool", "CM"));
		lstQProp.add(addProperty("ShowReportAfterExec", "CM"));
		lstQProp.add(addProperty("BuildNum", "CM"));
		lstQProp.add(addProperty("ReleaseNum", "CM"));
		lstQProp.add(addProperty("AutoITPath","CM"));
		lstQProp.add(addProperty("SBrowserType","CM"));
		lstQProp.add(addProperty("ProductVersion","CM"));
		lstQProp.add(addProperty("ExecutionHighlight","CM"));
		lstQProp.add(addProperty("FailStepOnBrowserScreenshotFailure","CM"));
		lstQProp.add(addProperty("ExecutionEnvironment", "CM"));
		lstQProp.add(addProperty("RemoteURL", "CM"));
		
		return lstQProp;
	}

	private static QualitiaProperty addProperty(String propName, String CONFIG_TOOLNAME) {

		// Only the name and tag are set; the value is filled later from the file.
		QualitiaProperty qProperties = new QualitiaProperty();
		qProperties.setPropertyName(propName);
		qProperties.setToolName(CONFIG_TOOLNAME);
		return qProperties;
	}

	private static boolean validateDefaultProperty(Properties prop, List<QualitiaProperty> defaultMap) {

		// Checks every entry whose tag is the current tool or CM, and keeps going after a miss so
		// that each missing name gets logged.
		boolean isValidProp = true;
		for(QualitiaProperty qprop:defaultMap){
			if (qprop.getTool().equalsIgnoreCase(GLOBALS.CONFIG_TOOLNAME) || qprop.getTool().equalsIgnoreCase("CM")) {
				// containsKey is not lower-cased by the Properties subclass, so the name is
				// lower-cased here to match the stored keys.
				if(!prop.containsKey(qprop.getPropertyName().toLowerCase())){

					_LOGGER.debug("Invalid property <<" + qprop.getPropertyName().toLowerCase() + ">>");
					isValidProp = false;
				}
			}
		}
		return isValidProp;
	}

	private static void writePropertyFile(List<QualitiaProperty> qProperties, String destFilePath) throws Exception {

		Writer writer = null;
		// The allowed names depend on ToolName, so GLOBALS.CONFIG_TOOLNAME must already hold the
		// final value.
		List<String> lstExecutionArgsMap = getExecutionArgsMap();
		try {

			File f = new File(destFilePath);
			// Creates ./temp when it is missing.
			f.getParentFile().mkdirs();
			writer = new OutputStreamWriter(new FileOutputStream(f), "utf-8");
			
			for (QualitiaProperty qProp : qProperties) {
				// An exact-case match against the allowed names; entries under any other spelling
				// are left out of the file.
				if (lstExecutionArgsMap.contains(qProp.getPropertyName())) {
					// Names containing Path, such as LogPath, xmlPath or ReportPath, get their
					// backslashes turned into slashes, e.g. C:\logs becomes C:/logs.
					if (qProp.getPropertyName().contains("Path")) {
						writer.write(qProp.getPropertyName() + "=" + qProp.getPropertyValue().replace("\\", "/"));
					} else {
						writer.write(qProp.getPropertyName() + "=" + qProp.getPropertyValue());
					}
					writer.write(CONSTANTS.NEWLINE);
				}
			}

		} catch (Exception e) {
			_LOGGER.error(e);
			// Wrapped so that main's outer catch records one message saying the run cannot
			// continue.
			throw new Exception("Cannot create Qualitia Offline Properties. Offline execution cannot continue. Aborting execution now...", e);

		} finally {
			if (writer != null)
				try {
					writer.close();
				} catch (Exception e2) {
				}
		}


	}

	private static List<String> getExecutionArgsMap() {

		// add all properties for All
		List<String> lstExecutionArgs = new ArrayList<String>();
		// These are the names that reach the temp file: common names, then the tool-specific ones,
		// then the ones main adds, such as ExecutionType and ReportPath. Any other name is dropped
		// from the file.
		lstExecutionArgs.add("ToolName");
		lstExecutionArgs.add("xmlPath");
		lstExecutionArgs.add("CreateDebugLog");
		lstExecutionArgs.add("CreateErrorLog");
		lstExecutionArgs.add("CreateInfoLog");
		lstExecutionArgs.add("CapturePassBitMap");
		lstExecutionArgs.add("CaptureFailBitMap");
		lstExecutionArgs.add("CaptureDefectBitMap");
		lstExecutionArgs.add("ProjectName");
		lstExecutionArgs.add("UserName");
		lstExecutionArgs.add("LogPath");
		lstExecutionArgs.add("SyncTimeInSeconds");
		lstExecutionArgs.add("QualitiaExecMode");
		lstExecutionArgs.add("ShowReportAfterExec");
		lstExecutionArgs.add("ProductVersion");
		lstExecutionArgs.add("ExecutionHighlight");
		lstExecutionArgs.add("ExecutionEnvironment");
		lstExecutionArgs.add("RemoteURL");
		lstExecutionArgs.add("FailStepOnBrowserScreenshotFailure");

		lstExecutionArgs.add("QualitiaServerURL");
		// Compared case-insensitively, so the tool names match however ToolName is written.
		if (GLOBALS.CONFIG_TOOLNAME.equalsIgnoreCase("Webdriver")) {

			lstExecutionArgs.add("ChromeDriverPath");
			lstExecutionArgs.add("BrowserProfilePath");
			lstExecutionArgs.add("BrowserBinaryPath");
			lstExecutionArgs.add("HeadlessMode");
			lstExecutionArgs.add("ScreenCaptureMode");
			lstExecutionArgs.add("Display");
			lstExecutionArgs.add("IEDriverPath");
			lstExecutionArgs.add("FirefoxDriverPath");
			lstExecutionArgs.add("AppiumServerURL");
			lstExecutionArgs.add("MobilePlatform");
			lstExecutionArgs.add("MobileUDID");
			lstExecutionArgs.add("DefaultWebExecutionPlatform");
			lstExecutionArgs.add("MobileExecutionEnvironment");
			lstExecutionArgs.add("MobileBrowser");
			lstExecutionArgs.add("MobileNativeObjectsSyncTime");
			lstExecutionArgs.add("WaitMode");
			lstExecutionArgs.add("TimeoutInSeconds");
			lstExecutionArgs.add("PollingIntervalInMilliSeconds");
			lstExecutionArgs.add("PageTimeoutInSeconds");
			lstExecutionArgs.add("GridPlatform");

			lstExecutionArgs.add("OptimizationMode");
			lstExecutionArgs.add("IgnoreAngularSynchronization");
			lstExecutionArgs.add("PreferCustomActionDependencies");
			lstExecutionArgs.add("JiraUserId");
			lstExecutionArgs.add("JiraProjectKey");
			lstExecutionArgs.add("JiraBugPriority");
			lstExecutionArgs.add("JiraUrl");
			lstExecutionArgs.add("EncryptedJiraPasskey");
			lstExecutionArgs.add("AttachReportToJiraDefect");
			lstExecutionArgs.add("IncludeScreenshotsInJiraAttachment");
			lstExecutionArgs.add("AutoCreateJiraDefect");
			
		} else if (GLOBALS.CONFIG_TOOLNAME.equalsIgnoreCase("Selenium")) {

			lstExecutionArgs.add("XpathLibrary");
			lstExecutionArgs.add("SServer");
			lstExecutionArgs.add("SPort");
			lstExecutionArgs.add("sProxyHost");
			lstExecutionArgs.add("sProxyPort");
			lstExecutionArgs.add("sProxyUser");
			lstExecutionArgs.add("sProxyPassword");
			lstExecutionArgs.add("SInteractive");
			lstExecutionArgs.add("SProfilesLocation");
			lstExecutionArgs.add("SForcedBrowserMode");
			lstExecutionArgs.add("SForcedBrowserModeRestOfLine");
			lstExecutionArgs.add("SBrowserSessionReuse");
			lstExecutionArgs.add("SFirefoxProfileTemplate");
			lstExecutionArgs.add("SDebug");
			lstExecutionArgs.add("SBrowserSideLog");
			lstExecutionArgs.add("SEnsureCleanSession");
			lstExecutionArgs.add("STrustAllSSLCertificates");
			lstExecutionArgs.add("SdontInjectRegex");
			lstExecutionArgs.add("SuserContentTransformation");
			lstExecutionArgs.add("STimeout");
			lstExecutionArgs.add("SBaseURL");
			lstExecutionArgs.add("SproxyInjectionMode");
			lstExecutionArgs.add("SMultiWindow");
			lstExecutionArgs.add("SeleniumSwitch");
			lstExecutionArgs.add("SAvoidProxy");
			lstExecutionArgs.add("ChromeDriverPath");
		}

		// Added for every tool, after the tool-specific names.
		lstExecutionArgs.add("AutoITPath");
		lstExecutionArgs.add("SBrowserType");
		lstExecutionArgs.add("ReleaseNum");
		lstExecutionArgs.add("BuildNum");
		lstExecutionArgs.add("ExecutionType");
		
		lstExecutionArgs.add("CI_Tool");
		
		// Lets the executed run see COMMON_REPORTER as its default report folder.
		lstExecutionArgs.add("ReportPath");
		return lstExecutionArgs;
	}

	private static String getExecutionReportPath(String tempQtmpFilePath) {
		
		//Check if the qtmp file exists, else return null
		File file = new File(tempQtmpFilePath);
		// A missing file returns null, the only case in which main may skip the report entirely.
		if (!file.exists()) {
			_LOGGER.error("tempQtmpFilePath path " + tempQtmpFilePath + " is invalid. Report cannot be generated.");
			return null;
		}
		String repPath = "";
		String resolvedPath = "";
		//Read the first line and get the report path
		BufferedReader br = null;
		FileReader fr = null;
		try {
			fr = new FileReader(tempQtmpFilePath);
			br = new BufferedReader(fr);
			// Only the first line is read; any other lines in the file are ignored.
			String line = br.readLine();
			if (line != null && line != "") {
				// split drops trailing empty strings, so "ReportPath=" gives one element and
				// returns "". A value containing its own '=' is cut there, e.g. "p=a=b" gives a.
				String[] arr = line.split("=");
				if (arr.length > 1) {
					repPath = arr[1];
					if (repPath != null && repPath.isEmpty() == false) {
						File repFile = new File(repPath);
						// The canonical path resolves . and .. against the working directory, e.g.
						// ./out/../rep becomes the absolute path of rep.
						resolvedPath = repFile.getCanonicalPath();//Get Absolute Path here
					} else {
						return "";
					}
				} else {
					return "";
				}
			}
		} catch (IOException ioe) {
			_LOGGER.error("Invalid Report path:<<" + repPath + ">> in qtmp file <<" + tempQtmpFilePath + ">>. Report cannot be generated.", ioe);
			return "";
		}
		catch (Exception ex) {
			_LOGGER.error("Report Path not found at " + tempQtmpFilePath + ". Report cannot be generated.", ex);
			return "";//Use Default Directory
		}
		finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException ioecb) {
					_LOGGER.debug("Exception thrown while closing BufferReader. Just a warning. This should not impact execution", ioecb);
				}
			}
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException ioecf) {
					_LOGGER.debug("Exception thrown while closing FileReader. Just a warning. This should not impact execution", ioecf);
				}
			}
		}
		return resolvedPath;
	}

	private static String generateReport(String absReportPath) {
		
		// Merges report.txt, one pipe-separated line per TC or TCIteration, into
		// SummaryReport.xml. TC lines update the TC element with the same RunId, and iteration
		// lines update the matching iteration. The Suite start comes from the first TC line and
		// its end from the latest TC end. Returns the summary page path, the error page path, or
		// null.
		String generatedReportPath = null;
		File fRpt = null;
		File fSummary = null;
		File fError = null;
		//Read the tmp file report
		try {

			String strSummaryXmlPath = absReportPath + "/" + "SummaryReport.xml";
			_LOGGER.debug("Report.txt path >>" + absReportPath + "/" + "report.txt");
			fRpt = new File(absReportPath + "/" + "report.txt");
			fSummary = new File(strSummaryXmlPath);
			fError = new File(absReportPath + "/" + "error.xml");
			List<String> lsRptInfo = null;
			// Both files are needed for a summary; otherwise an existing error.xml yields the
			// error page.
			if (fRpt.exists() && fSummary.exists()) {

				lsRptInfo = FileUtils.readLines(fRpt, "UTF-8");

				//Load the Summary Report Xml
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// External general and parameter entities are turned off, so the parser does not
				// fetch entity content that the summary XML might name.
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				DocumentBuilder db = dbf.newDocumentBuilder();
				Document doc = db.parse(fSummary);
				doc.normalize();
				XPathFactory xf = XPathFactory.newInstance();
				XPath xpath = xf.newXPath();

				NodeList nl = null;

				// These are placeholders until the first TC line. With no TC lines both stay at
				// the current time, and the Suite gets an ExecutionTime of 0:0:0.
				Date startDate = new Date();
				Date endDate = new Date();
				// The single d accepts one- or two-digit days when parsing, and formats days below
				// 10 without a leading zero.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-d HH:mm:ss");
				// True until the first TC line has been seen, which sets the Suite StartTime.
				boolean isTerminate = true;

				_LOGGER.debug("Start Merge");
				for (int i = 0; i < lsRptInfo.size(); i++) {
					// TC line: 0->TagName, 1->RunId 2->StartDate 3->EndDate 4->ExecutionTime 5->Status
					String strLine = lsRptInfo.get(i);
					// split takes a regex, so the pipe is escaped. A line with fewer than two
					// fields throws, and the outer catch then returns null with the summary
					// unchanged.
					String[] arrStr = strLine.split("\\|");
					String strTagName = arrStr[0];
					String strRunId = arrStr[1];

					if (strTagName.equalsIgnoreCase("TC")) {

						if (isTerminate) {

							isTerminate = false;
							// The Suite start is the first TC line's start, not the earliest start
							// in the file.
							startDate = dateFormat.parse(arrStr[2]);
							endDate = startDate;
							String startDateFormat = dateFormat.format(startDate);
							nl = (NodeList) xpath.evaluate("//Suite", doc, XPathConstants.NODESET);
							nl.item(0).getAttributes().getNamedItem("StartTime").setTextContent(startDateFormat);
						}

						//Edit TC Tag
						nl = (NodeList) xpath.evaluate("//TC[@RunId='" + strRunId + "']", doc, XPathConstants.NODESET);
						// The suite end time is the latest end time of the TC lines.
						if (dateFormat.parse(arrStr[3]).after(endDate))
							endDate = dateFormat.parse(arrStr[3]);
						// item(0) is null when no TC has this RunId; the resulting exception ends
						// the merge before the summary is saved.
						nl.item(0).getAttributes().getNamedItem("StartTime").setTextContent(arrStr[2]);
						nl.item(0).getAttributes().getNamedItem("endTime").setTextContent(arrStr[3]);
						nl.item(0).getAttributes().getNamedItem("ExecutionTime").setTextContent(arrStr[4]);
						nl.item(0).getAttributes().getNamedItem("Status").setTextContent(arrStr[5]);
						
						// The video link is written only in the SAUCE environment, and only when
						// both recordVideo and downloadVideo are set.
						if (GLOBALS.WEB_EXECUTION_ENVIROMENT.equalsIgnoreCase("SAUCE")
								&& sauceWebDataHolder.isRecordVideo() && sauceWebDataHolder.isDownloadVideo()) {
							try{//Do This if DownloadVideo is set to true
								// A seventh field holds the link. A missing field or attribute is
								// ignored, and the merge continues.
								nl.item(0).getAttributes().getNamedItem("DownloadVideoLink").setTextContent(arrStr[6]);
							}catch(Exception ex){
								//Ok no video link to set
							}
						}
					}
					else if (strTagName.equalsIgnoreCase("TCIteration")) {

						//Edit TCIteration Tag
						nl = (NodeList) xpath.evaluate("//TC[@RunId='" + strRunId + "']/TCIteration[@IterationNo='" + arrStr[2] + "']", doc, XPathConstants.NODESET);
						// Iteration lines carry the RunId, the iteration number, the execution
						// time and the status in fields 1 to 4.
						nl.item(0).getAttributes().getNamedItem("ExecutionTime").setTextContent(arrStr[3]);
						nl.item(0).getAttributes().getNamedItem("Status").setTextContent(arrStr[4]);
					}
				}

				//Edit Suite Tag
				nl = (NodeList) xpath.evaluate("//Suite", doc, XPathConstants.NODESET);
				// Hours, minutes and seconds are not zero-padded. A start at 10:00:00 and an end
				// at 11:02:05 give a difference of 3,725,000 ms, written as "1:2:5". Hours do not
				// wrap at a day.
				long diff = endDate.getTime() - startDate.getTime();
				long diffSec = (diff / 1000) % 60;
				long diffMin = (diff / (60 * 1000)) % 60;
				long diffHrs = diff / (60 * 60 * 1000);
				String endDateFormat = dateFormat.format(endDate);
				// The latest end time of all TC lines, in the same date pattern as StartTime.
				nl.item(0).getAttributes().getNamedItem("EndTime").setTextContent(endDateFormat);
				nl.item(0).getAttributes().getNamedItem("ExecutionTime").setTextContent(diffHrs + ":" + diffMin + ":" + diffSec);

				_LOGGER.debug("End Merge");

				_LOGGER.debug("Start Copy File");
				// The merged XML is saved to ./temp first and then copied over the summary, so the
				// summary is replaced only after the save has completed.
				String tmpSummary = GLOBALS.OFFLINE_TEMP_PATH + "/" + "tmpQualitiaSummary.xml";
				XMLUtil.saveXmlDocToFile(doc, tmpSummary);

				FileUtils.copyFile(new File(tmpSummary), fSummary);
				_LOGGER.debug("End Copy File");
				// The .js companion is rewritten from the merged file so the summary page shows
				// the merged statuses.
				writeReportData(fSummary);
				generatedReportPath = absReportPath + "/" + "SummaryReport.html";

			} else if (fError.exists()) {
				// Reached when report.txt or SummaryReport.xml is missing, e.g. after main has
				// saved error.xml for a run that did not start.
				_LOGGER.debug("in generateReport(). Error report file exist.");
				writeReportData(fError);
				generatedReportPath = absReportPath + "/" + "error.html";
			} else {
				_LOGGER.error(fRpt.getAbsolutePath() + "report.txt does not exist. It seems execution could not be started.");
			}

		} catch (Exception ex) {
			// On any exception the method returns null, and createAndPublishReport then logs a
			// report-generation error.
			CIH.logErrorMessage("ERROR", "Critical Error while generating report.", ex);
			_LOGGER.error("Critical Error... " + ex.getMessage(), ex);
		}

		return generatedReportPath;
	}

	

	/**
	 * Writes the XML's text into a script beside it (name.xml.js), from which the report page reads
	 * it: browsers refuse XMLHttpRequest to a page opened from disk but load a script next to it.
	 */
	public static void writeReportData(File fXml) throws IOException {
		// JSONObject.quote escapes quotes, backslashes and control characters, e.g. a"b becomes
		// "a\"b", so the result is a script that assigns the XML text to reportXml.
		FileUtils.writeStringToFile(new File(fXml.getPath() + ".js"),
				"var reportXml = " + JSONObject.quote(FileUtils.readFileToString(fXml, "UTF-8")) + ";\n", "UTF-8");
	}

	private static void openReport(String path) {

		try {

			// Where no desktop is available, e.g. in a headless JVM, nothing is opened and nothing
			// is logged.
			if (Desktop.isDesktopSupported()) {

				// toUri yields an absolute file URI, so a path relative to the working directory
				// opens correctly.
				Path p = new File(path).toPath();
				Desktop.getDesktop().browse(p.toUri());

			}
		} catch (Exception ex) {

			CIH.logErrorMessage("ERROR", "Critical Error while opening report.", ex);
			_LOGGER.error("Critical Error... " + ex.getMessage(), ex);
		}

	}

	/**
	 * Every derived folder is relative to the process's working directory, since the root is ".".
	 * COMMON_REPORTER calls this method during class initialisation.
	 */
	private static String getQualitiaRoot() {
		return ".";
	}

}
