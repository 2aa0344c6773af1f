package com.dalletec.Libraries;

import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.FwUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;

import javax.swing.JOptionPane;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.varia.LevelRangeFilter;

/**
 *
 * @Description: This class wraps the framework logging functionality
 *
 *               Class is used to generate the logs with different level error,
 *               info, debug. The logs are generated in the configured log folder
 */
public class DataLogger {
	public static String ITERATION_FOLDER_PATH;
	static String StrLogFolderPath;
	/**
	 * Static, so all DataLogger instances share one current import file.
	 */
	static String importLogFileName = null; // Holds name of the Import log file for each iteration folder 
	/**
	 * This class puts the keys "LogPath", "StatusDebugLog", "ImportLogPath" and
	 * "BitmapFolderPath". It reads "TCLogPath" to tell whether test-case logs are open.
	 */
	public static HashMap<String, Object> LOGFOLDERS_MAP = new HashMap<String, Object>();	
	public static String BUILD_FOLDER_PATH="";		
	public static String EXPORT_LOG_PATH="";
	private static boolean displayImportMsg=true;
	private static boolean displayExportMsg=true;
	private static String CSS =".log-section{ background: #eeeeee;"
			+ "padding:10px 10px 5px 10px; "
			+ "font-size: 12px;"
			+ "margin-top:10px;"
			+ "margin-bottom:10px; "
			+ "display:block; "
			+ "margin-right:10px;"
			+ "}\n"
			+ ".log-section .log-span{ "
			+ "display: block; "
			+ "margin-bottom:7px;"
			+ "}\n"
			+ ".step-log{color:#056ab6;}\n"
			+ ".span-status-img{display: inline-block; vertical-align: top; width: 18px;position: relative;top: 0px;left: 0px; margin-right:5px; }\n"
			+ ".status-icon{margin-right:5px;}\n"
			+ ".log-section span.status-log{ "
			+ "background: #eeeeee;"
			+ "margin: 0 -10px 0px; "
			+ "padding:2px 10px 6px 10px;"
			+ "height:auto;"
			+ "position: relative;"
			+ "} \n"
			+ ".log-label{color:#056ab6}";
	
	
	private static final String PREFIX_HTML = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/> <title>Qualitia Test Execution Report</title> <style type=\"text/css\" media=\"all\">\t html, body, TABLE{\t height: 100%;\t margin: 0;\t padding: 0;\t font-size: 11px;\t font-family: \"San Francisco Display\",Tahoma;\t color:Black;\t overflow-x:hidden;\t }" + CSS + " </style></head><body>";
	private static String DEBUGGER_RESULT_MESSAGE = "";
	private static final Logger _LOGGER = Logger.getLogger(DataLogger.class);
	private static final Logger _EXECUTION_LOGGER = Logger.getLogger("qualitia.execution.logs");
	private static final Logger _RPT_LOGGER = Logger.getLogger("qualitia.report.txt");
	private static final Logger _DEBUGGER_LOGGER = Logger.getLogger("qualitia.debug.log");
	private static FileAppender _RPT_FILE_APPENDER;
	private static FileAppender _DEBUGGER_APPENDER; 
	
	/**
	 * Created when the class loads, so GLOBALS.CONFIG_CITOOL must already be set before any
	 * DataLogger member is first used.
	 */
	private static final CIHandler CIH = CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);
	

	/**
	 * This function is used to calculate log folder path to session for
	 * performing the setup
	 * 
	 * @return true on success false on failure
	 */
	public static boolean initializeDataLogger() {
		try {
			/**
			 * Create Build Folder
			 */
			initLogFolderPathHierarchy();
			// BUILD_FOLDER_PATH is set only by the call above, so this order must be kept.
			createFolders(BUILD_FOLDER_PATH);
			
			_LOGGER.trace("Log Folder Hierarchy created with "+ BUILD_FOLDER_PATH);
			
			// Only execution runs get an iteration number and an ITR_ folder. In dry and debug
			// runs, ITERATION_FOLDER_PATH keeps whatever value it already had.
			if (!GLOBALS.CONFIG_DRYRUN && !GLOBALS.CONFIG_DEBUGRUN) {
				/** 
				 * Increments the iteration number and sets the suite execution id
				 */
				GLOBALS.set_ITERATION_NUMBER();		
				GLOBALS.set_SUITE_EXECUTION_ID();
				
				/**
				 * Creates a folder path for the ITR_
				 */

				ITERATION_FOLDER_PATH = BUILD_FOLDER_PATH + "/" + "ITR" + "_" + GLOBALS.ITERATION_NUMBER; // ITR_XX
					
				_LOGGER.trace("Iteration No. and SuiteExecutionID created");
				
			}
			// Must follow the block above, because it reads ITERATION_FOLDER_PATH in execution
			// mode.
			initializeReportTxt();

			// Builds the same ITR_ path again, creates it and records it as "LogPath".
			if (!getLogfolderArchitechPath(GLOBALS.CONFIG_LOGFILEPATH)) { 
				showErrorMessage(Messages.getProperty(Messages.INVALID_LOG_FILEPATH));
				return false;
			} else {
				_LOGGER.trace("getLogfolderArchitechPath executed successfully");
				/**
				 * If DebugRun then new log file for capturing scripting message is activated
				 */
				if (GLOBALS.CONFIG_DEBUGRUN) {
					initializeDebuggerLog();
				}
				
				return true;
			}
		} catch (Exception e) {
			// Any exception ends setup with false, and the exception itself is not logged.
			_LOGGER.fatal("Unknown fatal exception in InitializeDataLogger");
			return false;
		}

	}
	
	
	
	/**
	 * Initializer for DEBUGGER_LOG under DebugRun mode
	 */
	private static void initializeDebuggerLog() {
		// Additivity off keeps debugger messages out of the parent loggers' appenders.
		_DEBUGGER_LOGGER.setAdditivity(false);
		_DEBUGGER_APPENDER = new FileAppender();
		_DEBUGGER_APPENDER.setName("debugger.log");
		// This relative path is resolved against the working directory, and appending keeps the
		// file's content across runs.
		_DEBUGGER_APPENDER.setFile("logs/debugger.log");
		_DEBUGGER_APPENDER.setLayout(new PatternLayout("[%d{dd-MM-yy HH:mm:ss:SSS}] - %m%n"));
		_DEBUGGER_APPENDER.setEncoding("UTF-8");
		_DEBUGGER_APPENDER.setAppend(true);
		_DEBUGGER_APPENDER.activateOptions();
		LevelRangeFilter lrf = new LevelRangeFilter();
		lrf.setLevelMin(Level.INFO);
		lrf.setLevelMax(Level.INFO);
		_DEBUGGER_APPENDER.addFilter(lrf);
		_DEBUGGER_LOGGER.addAppender(_DEBUGGER_APPENDER);
	}
	
	/**
	 * Closes the debug.log under DebugRun mode
	 */
	public static void closeDebuggerLog() {
		if(_DEBUGGER_APPENDER!=null) {
			_DEBUGGER_APPENDER.close();
			_DEBUGGER_LOGGER.removeAppender(_DEBUGGER_APPENDER);
		}
	}
	
	
	/**
	 * Initializer for REPORT.TXT 
	 */
	private static void initializeReportTxt() {
		// With additivity off, report lines reach only report.txt and not the appenders of parent
		// loggers.
		_RPT_LOGGER.setAdditivity(false);
		_RPT_LOGGER.setLevel(Level.INFO);
		_RPT_FILE_APPENDER = new FileAppender();
		_RPT_FILE_APPENDER.setName("report.txt");
		// Execution runs write report.txt into the ITR_ folder, so ITERATION_FOLDER_PATH must
		// already be set. Dry and debug runs use the build folder.
		if (!GLOBALS.CONFIG_DRYRUN && !GLOBALS.CONFIG_DEBUGRUN) {
			_RPT_FILE_APPENDER.setFile(ITERATION_FOLDER_PATH + "/" + "report.txt");
		} else {
			_RPT_FILE_APPENDER.setFile(BUILD_FOLDER_PATH + "/" + "report.txt");
		}
		_RPT_FILE_APPENDER.setLayout(new PatternLayout("%m%n"));
		_RPT_FILE_APPENDER.setEncoding("UTF-8");
		// Appending keeps earlier lines when a folder is reused. Each call adds another appender,
		// which closeReportTxt removes again.
		_RPT_FILE_APPENDER.setAppend(true);
		_RPT_FILE_APPENDER.activateOptions();
		LevelRangeFilter lrf = new LevelRangeFilter();
		lrf.setLevelMin(Level.INFO);
		lrf.setLevelMax(Level.INFO);
		_RPT_FILE_APPENDER.addFilter(lrf);
		_RPT_LOGGER.addAppender(_RPT_FILE_APPENDER);
	}
	
	/**
	 * Closes the report.txt 
	 */
	public static void closeReportTxt() {
		if(_RPT_FILE_APPENDER!=null) {
			_RPT_FILE_APPENDER.close();
			_RPT_LOGGER.removeAppender(_RPT_FILE_APPENDER);
		}
	}
	
	/**
	 *Writes to debugger.log under DebugRun mode
	 */
	public static void writeToDebuggerLog(String message) {
		_DEBUGGER_LOGGER.info(message);
	}
	
	/**
	 *Writes to debugger.log under DebugRun mode
	 */
	public static void writeToDebuggerLog(String message, Throwable t) {
		_DEBUGGER_LOGGER.info(message,t);
	}

	/**
	 * This function will write logs to InfoLog, DebugLog, ErrLog as
	 * understanding the readable parameters
	 */
	public static boolean createLogs(String strLogFolderPath) {
		boolean isLogValid = false;
		// parseBoolean yields false for null and for anything other than "true" in any letter
		// case.
		boolean isErrorLog = Boolean.parseBoolean(GLOBALS.CONFIG_ERRORLOG);
		boolean isDebugLog = Boolean.parseBoolean(GLOBALS.CONFIG_DEBUGLOG);
		boolean isInfoLog = Boolean.parseBoolean(GLOBALS.CONFIG_INFOLOG);
		// The appenders are opened even when all three flags are off, so empty html files are
		// still created in strLogFolderPath.
		initializeExecutionLogs(strLogFolderPath);
		
		try {
			// Nothing needs writing when all logs are disabled, and this still counts as success.
			if (!isErrorLog && !isDebugLog && !isInfoLog) {
				return true;
			} else {
				
				if (isErrorLog) {
					// The same header is logged at each enabled level because the filters send
					// each level to a different file, and every file needs its own html head.
					_EXECUTION_LOGGER.error(PREFIX_HTML);
					isLogValid = true;
				}
				if (isDebugLog) {
					_EXECUTION_LOGGER.debug(PREFIX_HTML);
					// The configuration table follows the html header in DebugLog.html only.
					writeConfigurationToDebugLog();
					isLogValid = true;
				}
				if (isInfoLog) {
					_EXECUTION_LOGGER.info(PREFIX_HTML);
					isLogValid = true;
				}
			}
		} catch (Exception e) {
			_LOGGER.error(e.getMessage(), e);
			e.printStackTrace();
		}
		// Returns false only when a flag is on and an exception is thrown before the first write
		// sets isLogValid.
		return isLogValid;
	}
	
	/**
	 * Creates the execution logs  file path for 
	 * log4j's FileAppender to write the output. Disables the additivity. 
	 * Additivity ensures the appenders attached to the childs (_EXECUTION_LOGGER)
	 * will not be automatically inherited from its parent
	 */

	private static void initializeExecutionLogs(String tcLogPath) {
		_LOGGER.trace("Before Remove Appenders");

		// Removing the previous appenders closes the last test case's files, so each createLogs
		// call moves all three logs to the new folder instead of writing to both.
		_EXECUTION_LOGGER.removeAllAppenders();	

		_LOGGER.trace("After Remove Appenders");
		_EXECUTION_LOGGER.setAdditivity(false);
		// DEBUG lets DEBUG, INFO and ERROR events reach the appenders, and each appender's range
		// filter keeps exactly one level, so every level maps to one file. WARN and FATAL events
		// match no filter and are written nowhere.
		_EXECUTION_LOGGER.setLevel(Level.DEBUG);
		FileAppender fa = new FileAppender();
		fa.setName("file.info");
		fa.setFile(tcLogPath + "/" + "InfoLog.html");		
		fa.setLayout(new PatternLayout("%m%n"));
		// Append is off, so reopening a folder that already holds these html files overwrites
		// them.
		fa.setAppend(false); 
		fa.setEncoding("UTF-8");		
		fa.activateOptions();
		LevelRangeFilter lrf = new LevelRangeFilter();
		lrf.setLevelMin(Level.INFO);
		lrf.setLevelMax(Level.INFO); 
		fa.addFilter(lrf);
		_EXECUTION_LOGGER.addAppender(fa);

		fa = new FileAppender();
		fa.setName("file.debug");
		fa.setFile(tcLogPath + "/" + "DebugLog.html");		
		fa.setLayout(new PatternLayout("%m%n"));
		lrf = new LevelRangeFilter();
		lrf.setLevelMin(Level.DEBUG);
		lrf.setLevelMax(Level.DEBUG);
		fa.addFilter(lrf);
		fa.setEncoding("UTF-8");
		fa.setAppend(false);
		fa.activateOptions();
		_EXECUTION_LOGGER.addAppender(fa);
		
		fa = new FileAppender();
		fa.setName("file.error");
		fa.setFile(tcLogPath + "/" + "ErrorLog.html");		
		fa.setLayout(new PatternLayout("%m%n"));
		lrf = new LevelRangeFilter();
		lrf.setLevelMin(Level.ERROR);
		lrf.setLevelMax(Level.ERROR);
		fa.addFilter(lrf);
		fa.setEncoding("UTF-8");
		fa.setAppend(false);
		fa.activateOptions();
		_EXECUTION_LOGGER.addAppender(fa);

	}
	
	/**
	 * Closes the execution logs by removing the appenders
	 * of the execution logger
	 */
	public static void closeExecutionLog() {
		 _EXECUTION_LOGGER.removeAllAppenders();
	}
	
	/**
	 * closes the debug and execution logs 
	 */
	public static void closeDebugAndExecLogs() {
		closeDebuggerLog();
		closeExecutionLog();
	}
	
	/**
	 * Return the current date in dd-MM-yyyy format
	 */
	public static String getCurrentDate() {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
		return df.format(new Date());
	}
	
	/**
	 * Return the current system time in desire format
	 * 
	 * @param sPattern
	 *            time pattern
	 */
	public static String getCurrentSysTime(String sPattern) {
		String sTimePattern = sPattern;
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(sTimePattern);
		return (sdf.format(cal.getTime()));
	}

	/**
	 * This functions appends the message based on the severity
	 * 
	 * @param message
	 *            Message to be written to the log file, severity
	 */
	private static void writeToCIAndLogger(String message, Level loggerLevel, Throwable t) {		
		// Only DEBUG and ERROR are handled, and any other level is dropped.
		if (loggerLevel == Level.DEBUG) {
			_LOGGER.debug(message);
		} else if (loggerLevel == Level.ERROR) {			
			_LOGGER.error(message, t);
			CIH.logErrorMessage("ERROR",message, t);
		}
	}
			
	/**
	 * This functions appends the message based on the file type
	 * 
	 * @param message
	 *            Message to be written to the log file
	 */
	public static void writeToErrorLog(String message) {
		try {
			// Nothing is written until LOGFOLDERS_MAP holds a "TCLogPath" key. This class never
			// puts that key, so the caller that opens a test-case folder has to add it and call
			// createLogs first.
			if (Boolean.parseBoolean(GLOBALS.CONFIG_ERRORLOG) && LOGFOLDERS_MAP.containsKey("TCLogPath")) {

				// The message is inserted as is, so any markup in it is rendered by the html log.
				_EXECUTION_LOGGER.error("<br><span name='Message'>" + message + "</span>");
				if(GLOBALS.CONFIG_DEBUGRUN) {
					// In a debug run, error and debug messages are also gathered for
					// get_DEBUGGER_RESULT_MESSAGE.
					set_DEBUGGER_RESULT_MESSAGE(message);
				}
			}
		} catch (Exception e) {
			writeToCIAndLogger("Exception while writing to Error log. Check if the error log file is created and if you have the permissions to do so.", Level.ERROR, e);
		}
	}

	public static void writeToDebugLog(String message) {
		try {
			if (Boolean.parseBoolean(GLOBALS.CONFIG_DEBUGLOG) && LOGFOLDERS_MAP.containsKey("TCLogPath")) {
				logFormattedDebugMessage(message);
				if(GLOBALS.CONFIG_DEBUGRUN) {
					set_DEBUGGER_RESULT_MESSAGE(message);
				}
			}
		}

		catch (Exception e) {
			writeToCIAndLogger("Exception while writing to Debug log. Check if the Debug log file is created and if you have the permissions to do so.", Level.ERROR, e);
		}
	}
	

	public static void writeToInfoLog(String message) {
		try {
			if (Boolean.parseBoolean(GLOBALS.CONFIG_INFOLOG) && LOGFOLDERS_MAP.containsKey("TCLogPath")) {
				logFormattedInfoMessage(message);
			}
		} catch (Exception e) {
			writeToCIAndLogger("Exception while writing to Info log. Check if the Info log file is created and if you have the permissions to do so.", Level.ERROR, e);
		}
	}
	
	private static void logFormattedInfoMessage(String message) {
		message = getFormattedMessage(message);
		// Anchors and closing divs are report structure, so they are written without a span
		// wrapper.
		if (message.startsWith("<a id=") || message.startsWith("</div") ){
			_EXECUTION_LOGGER.info(message);
			
		}else if(message.contains("Step Itinerary")) {
			_EXECUTION_LOGGER.info("<span name='Message' class='log-span step-log'>" + message + "</span>");
		}
		else if(message.contains("Report Itinerary")) {
			_EXECUTION_LOGGER.info("<span name='Message' class='log-span'>" + message + "</span>");
		}
		else if(message.contains("ExecStatus")) {
			_EXECUTION_LOGGER.info("<span name='Message' class='log-span status-log'>" + message + "</span>");
		}else {
			_EXECUTION_LOGGER.info("<span name='Message' class='log-span'>" + message + "</span>");
		}
	}
	
	private static void logFormattedDebugMessage(String message) {
		message = getFormattedMessage(message);
		if (message.startsWith("<a id=") || message.startsWith("</div") ){
			_EXECUTION_LOGGER.debug(message);			
		}else if(message.contains("Step Itinerary")) {
			_EXECUTION_LOGGER.debug("<span name='Message' class='log-span step-log'>" + message + "</span>");
		}
		else if(message.contains("Report Itinerary")) {
			_EXECUTION_LOGGER.debug("<span name='Message' class='log-span'>" + message + "</span>");
		}
		else if(message.contains("ExecStatus")) {
			_EXECUTION_LOGGER.debug("<span name='Message' class='log-span status-log'>" + message + "</span>");
		}else {
			_EXECUTION_LOGGER.debug("<span name='Message' class='log-span'>" + message + "</span>");
		}
	}
	
	/**
	 * Labels become styled spans. For example, "Action: Click" becomes "<span
	 * class='log-label'>Action: </span> Click". A null message throws NullPointerException here,
	 * and the calling write method catches it and reports it as a write failure.
	 */
	private static String getFormattedMessage(String message) {
		if ( message.contains("Action:") ) {
			message = message.replace("Action:", "<span class='log-label'>Action: </span>"); 
		}
		// "Status:" is left alone when the message holds "ExecStatus". Otherwise the label span
		// would be inserted inside "ExecStatus:".
		if(!message.contains("ExecStatus")) {
			if(message.contains("Status:")) {
				message = message.replace("Status:", "<span class='log-label'> Status: </span> "); 
			}
		}
		if(message.contains("Message:")) {
			message = message.replace("Message:", "<span class='log-label'> Message: </span> "); 
		}
		if(message.contains("Error:")) {
			message =message.replace("Error:", "<span class='log-label'> Error: </span> "); 
		}
		if(message.contains("Exception:")) {
			// "Exception:" is shown with the label "Error:".
			message =message.replace("Exception:", "<span class='log-label'> Error: </span> "); 
		}
		return message;
	}

	/**
	 * Unlike the other writers, this is an instance method. Each log still applies its own enable
	 * flag.
	 */
	public void WriteToAllLog(String message) {
		writeToInfoLog(message);
		writeToDebugLog(message);
		writeToErrorLog(message);
	}

	/**
	 * This function will analyze the log location and set the path for info
	 * debug and error logs
	 * 
	 * @param sStrfldername
	 *            path where the logs need to be generated
	 * @return true on success false on failure
	 */
	public static boolean getLogfolderArchitechPath(String sStrfldername) {
		boolean flag = false;
		String strLogDirectories = "";

		// Same path as ITERATION_FOLDER_PATH in initializeDataLogger, so the two must stay in
		// step.
		if (!GLOBALS.CONFIG_DRYRUN && !GLOBALS.CONFIG_DEBUGRUN) {
			/** 
			 * If Execution mode then create the ITR_ path where log, lang, attachments and others will be stored
			 */
			strLogDirectories = BUILD_FOLDER_PATH + "/" + "ITR" + "_" + GLOBALS.ITERATION_NUMBER;
						
		} else {
			/**
			 * If debug Run/Dry Run mode then create the Build_Number path where the report.txt will be stored
			 */
			strLogDirectories = BUILD_FOLDER_PATH;
		}
		
		
		if (createFolders(strLogDirectories)) {
			LOGFOLDERS_MAP.put("LogPath", strLogDirectories.trim());
			LOGFOLDERS_MAP.put("StatusDebugLog", new Boolean(true));
			flag = true;
		}
		

		return flag;

	}

	/**
	 * Creates the Import Log file If file already exists it would append the Import details with time to that file
	 * @param parentFolder parent folder
	 * @return Status of the file created 
	 */
	public boolean createImportLogFile(String parentFolder) {
		boolean success = false;
		
		// Resolves to <parentFolder>/ObjectMap/FilesRepository/<project>/Import.
		String folderStructure = parentFolder + "/" +"ObjectMap"+ "/" +"FilesRepository"+ "/" + GLOBALS.CONFIG_PROJECT + "/" + "Import";
		
		if(createFolders(folderStructure)){
			// The timestamp is followed directly by "Import_Log.txt" with no separator. At
			// one-second resolution, two calls within the same second share one file, since
			// CreateFiles accepts an existing file.
			String filename = CommonUtil.getCurrentDateTime("yyyy_MM_dd_HH.mm.ss")+"Import_Log.txt" ;
			if(CreateFiles(folderStructure+ "/"+filename)) {
				success = true;
				importLogFileName = filename;
				LOGFOLDERS_MAP.put("ImportLogPath",folderStructure );
			}
			else if(displayImportMsg) {
				// The flag is static and shared with writeToImportLog, and this class never resets
				// it, so at most one import-log error message is shown.
				displayImportMsg = false;
				showErrorMessage(Messages.getProperty(Messages.IMPORT_LOG_CREATION_FAILURE));
			}
		}
		else if(displayImportMsg) {
			displayImportMsg = false;
			showErrorMessage(Messages.getProperty(Messages.IMPORT_LOG_CREATION_FAILURE));
		}
		
		return success;
		
		
	}

	/**
	 * Writes to Import Log
	 * @param message
	 */
	
	public static void writeToImportLog(String message) {		
		// createImportLogFile must have succeeded first. Without an "ImportLogPath" entry this
		// throws NullPointerException, which the catch below does not handle.
		File importLogFile  =new File(LOGFOLDERS_MAP.get("ImportLogPath").toString() + "/" + importLogFileName);
		try {
			if(importLogFile.exists()) {
				// The import log is written as UTF-8, while the export log uses FileWriter and so
				// the platform default encoding.
				BufferedWriter out = new BufferedWriter(new OutputStreamWriter(
					    new FileOutputStream(importLogFile, true), "UTF8"));
				out.append(CONSTANTS.NEWLINE);
				out.append(CommonUtil.getCurrentDateTime("yyyy_MM_dd_HH.mm.ss"));				
				out.append(" "+ message);
				out.close();			
			} else{			
				// If the file is gone, a new timestamped file is created and becomes the current
				// one, but this message is not written to it.
				DataLogger lf = new DataLogger();
				lf.createImportLogFile(GLOBALS.CONFIG_LOGFILEPATH);
			}			
			
		} catch (IOException e) {			
			if(displayImportMsg) {
				displayImportMsg = false;
				showErrorMessage(Messages.getProperty(Messages.IMPORT_LOG_ERROR));
			}
		}
	}
	
	/**
	 * Creates the Export Log file and writes the header and the message
	 * @param lsFilePath
	 * @param message
	 */
	
	private boolean createExportLogFile(String lsFilePath, String message) {
		boolean success = false;
		
		try {
			if(CreateFiles(lsFilePath)) {
				FileWriter fw = new FileWriter(new File(lsFilePath), true);				
				BufferedWriter exportLog = new BufferedWriter(fw);
				exportLog.write("********************************************************************************************************");
				exportLog.write(CONSTANTS.NEWLINE + "\t\t\t\tEXPORT LOG\t\t\t\t");
				exportLog.write(CONSTANTS.NEWLINE + "********************************************************************************************************");
				exportLog.write(CONSTANTS.NEWLINE);
				exportLog.write(CONSTANTS.NEWLINE);
				exportLog.write(CommonUtil.getCurrentDateTime("yyyy-MM-dd::HH:mm:ss:SSS"));
				exportLog.write(" "+message);
				exportLog.close();
				success=true;
			} else if(displayExportMsg) {
				displayExportMsg=false;
				showErrorMessage(Messages.getProperty(Messages.EXPORT_LOG_CREATION_FAILURE));
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return success;
	}
	
	/**
	 * Writes message to export log
	 * @param message
	 */
	public static void writeToExportLog(String message) {
		
		// EXPORT_LOG_PATH must be set before the first call.
		String strLogFileName = EXPORT_LOG_PATH + File.separator + "Export_Log.txt";
		File importLogFile  =new File(strLogFileName);
		try {
			if(importLogFile.exists()) {
				FileWriter fw = new FileWriter(importLogFile,true);
				BufferedWriter bw = new BufferedWriter(fw);
				bw.append(CONSTANTS.NEWLINE);
				bw.append(CommonUtil.getCurrentDateTime("yyyy-MM-dd::HH:mm:ss:SSS"));
				bw.append(" "+ message);
				bw.close();
			} else {
				DataLogger lf = new DataLogger();
				// The first message is written together with the header. createExportLogFile
				// catches its own exceptions, so only failures while appending reach the dialog
				// below.
				lf.createExportLogFile(strLogFileName, message);
			}
		} catch(IOException e) {
			 if (displayExportMsg) {
				displayExportMsg = false;
				showErrorMessage(Messages.getProperty(Messages.EXPORT_LOG_ERROR));
			}
		}
	}
	
	/**
	 * Creates log folders
	 * @param path
	 * @return true if the folder exists or was created
	 */
	public static boolean createFolders(String path) {
		boolean flag = false;
		try {
			File f = new File(path);
			// An existing path counts as success even when it is a regular file rather than a
			// folder.
			if (!f.exists()) {
				if (f.mkdirs()) {					
					flag = true;
				} else {					
					flag = false;
				}
			} else
				flag = true;
		} catch (Exception ex) {
			_LOGGER.error("Major exception when creating folders. This can be a critical exception",ex);
		}
		return flag;
	}

	public boolean CreateFiles(String path) {
		boolean flag = false;
		File f = new File(path);
		// An existing file counts as success, and an IOException yields false.
		if (!f.exists()) {
			try {
				flag = f.createNewFile();
				
			} catch (IOException e) {				
				e.printStackTrace();
			}
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * This function will write logs in a single line to DebugLog
	 */
	public static void WriteNewLineToDebugLog(String message) {
		try {
			if (Boolean.parseBoolean(GLOBALS.CONFIG_DEBUGLOG) && LOGFOLDERS_MAP.containsKey("TCLogPath")) {
				logFormattedDebugMessage(message);
				if(GLOBALS.CONFIG_DEBUGRUN) {
					set_DEBUGGER_RESULT_MESSAGE(message);
				}
			}
		} catch (Exception e) {
			writeToCIAndLogger("Exception while writing to Debug log through WriteNewLineToDebugLog. "
					+ "Check if the debug log file is created and if you have the permissions to do so.", Level.ERROR, e);
		}
	}
	
	private static void set_DEBUGGER_RESULT_MESSAGE(String message) {
		if(message!=null && !message.isEmpty()) {
			// Null and empty messages are skipped. The text keeps growing until
			// RESET_DEBUGGER_RESULT_MESSAGE is called.
			DEBUGGER_RESULT_MESSAGE += message + CONSTANTS.NEWLINE;
		}
	}
	
	public static void RESET_DEBUGGER_RESULT_MESSAGE() {
		DEBUGGER_RESULT_MESSAGE = "";
	}
	
	public static String get_DEBUGGER_RESULT_MESSAGE() {
		return DEBUGGER_RESULT_MESSAGE ;
	}

	/**
	 * This function will write logs in a single line to InfoLog
	 */
	public static void WriteNewLineToInfoLog(String message) {
		try {
			if (Boolean.parseBoolean(GLOBALS.CONFIG_INFOLOG) && LOGFOLDERS_MAP.containsKey("TCLogPath")) {
				// Written raw after a "<br>", without the label formatting used by writeToInfoLog.
				_EXECUTION_LOGGER.info("<br>" + message);
			}
		} catch (Exception e) {
			writeToCIAndLogger("Exception while writing to Info log through WriteNewLineToInfoLog. Check if the Info log file is created and if you have the permissions to do so.", Level.ERROR, e);
		}
	}
	
	/**
	 * Wrapper to write to Debug and Info Logs
	 * @param err, message
	 */
	public static void writeToDebugAndInfoLogs(String err) {
		WriteNewLineToDebugLog(err);
		writeToInfoLog(err);
	}

	/**
	 * This function will write framework configuration to the debug log
	 */
	private static void writeConfigurationToDebugLog() {

		try {
			_EXECUTION_LOGGER.debug("<br><div>");
			_EXECUTION_LOGGER.debug(getCurrentDate());
			_EXECUTION_LOGGER.debug("::");
			_EXECUTION_LOGGER.debug(getCurrentSysTime("HH:mm:ss:SSS"));
			_EXECUTION_LOGGER.debug("<br><span style='color:Gray;font-weight:normal;font-size:larger;'>Configuration Setting:</span>");
			_EXECUTION_LOGGER.debug("<TABLE><TR align='left'><TH>Configuration Setting</TH><TH>::</TH><TH>Configuration Value<TH></TR>");
			_EXECUTION_LOGGER.debug("<TR><TD>---------------------</TD><TD>::</TD><TD>-------------------</TD></TR>");

			Properties props = GLOBALS.CONFIG_PROPERTIES;
			for (int i = 0; i < CONSTANTS.ACTIVE_KEYS.length; i++) {
				// Keys are lower-cased before lookup, so the properties must be stored under
				// lower-case keys. A missing value prints as an empty cell.
				String propertyName = CONSTANTS.ACTIVE_KEYS[i].toLowerCase();				
				String propertyValue = props.getProperty(propertyName);
				propertyValue = (propertyValue != null && !propertyValue.isEmpty()) ? propertyValue : "";

				if (!"OfflineMode".equalsIgnoreCase(propertyName) && !"DriverPath".equalsIgnoreCase(propertyName)
						&& !propertyName.contains("qtp")) {					
					_EXECUTION_LOGGER.debug("<TR><TD>" + propertyName + "</TD><TD>::</TD><TD>" + propertyValue + "</TD></TR>");
				}
			}
			_EXECUTION_LOGGER.debug("</TABLE></div>");
			_EXECUTION_LOGGER.debug("<br>");
		} catch (Exception e) {
			String errMsg = "Exception while reading config file: " + GLOBALS.CONFIG_CONFIGFILEPATH;
			_LOGGER.warn(errMsg, e);
			CIH.logErrorMessage("ERROR",errMsg, e);
		}
	}

	/**
	 * Writes the log location hierarchy to BUILD_FOLDER_PATH
	 */
	public static void initLogFolderPathHierarchy() {
		// In execution mode this gives <logfilepath>/<host>/<user>/<project>/<release>/<build>,
		// with an ITR_<n> folder below it for each iteration.
		if (!GLOBALS.CONFIG_DRYRUN && !GLOBALS.CONFIG_DEBUGRUN) {
			/**
			 * If Execution mode then the path is built from the log file path,
			 * host name, user name, project, release number and build number
			 */

			BUILD_FOLDER_PATH = GLOBALS.CONFIG_LOGFILEPATH + "/" + GLOBALS.getHostName();
			BUILD_FOLDER_PATH = BUILD_FOLDER_PATH + "/" + GLOBALS.CONFIG_USERNAME;
			BUILD_FOLDER_PATH = BUILD_FOLDER_PATH + "/" + GLOBALS.CONFIG_PROJECT;
			BUILD_FOLDER_PATH = BUILD_FOLDER_PATH + "/" + GLOBALS.CONFIG_RELEASE_NUMBER;
			BUILD_FOLDER_PATH = BUILD_FOLDER_PATH + "/" + GLOBALS.CONFIG_BUILD_NUMBER;
		} else {
			/**
			 * If debug Run/Dry Run mode then use the report path where the
			 * report.txt will be stored
			 */
			BUILD_FOLDER_PATH = GLOBALS.CONFIG_REPORTPATH;
		}

	}

	/**
	 * This function will create Bitmap Folder Path within the path supplied
	 * @param logFolderPath	Destination Path where the Bitmaps need to stored
	 * @return true or else false
	 */
	public static boolean createBitmapFolderPath(String logFolderPath) {
		boolean stat = false;
		try {
			String bitmapFolderPath = logFolderPath + "/" + "Capture_Images";
			if(createFolders(bitmapFolderPath)) {
				LOGFOLDERS_MAP.put("BitmapFolderPath", bitmapFolderPath);
				stat = true;
			}else {
				stat = false;
			}
		}
		catch(Exception e) {
			stat = false;
		}
		return stat;
	}

	/**
	 * Wrapper to write to Debug and Error Logs
	 * @param message
	 */
	public static void writeToDebugAndErrorLogs(String message) {
		writeToDebugLog(message);
		writeToErrorLog(message);
	}
	
	/**
	 * This function will write logs to report.txt file for all tests to be consumed for reporting
	 * @param message 
	 */
	public static void writeToReportTxt(String message) {
		try {				
			_RPT_LOGGER.info(message);
		}
		catch (Exception e) {
			_LOGGER.info("Exception occurred in method writeToReportFile ");
			writeToDebugAndInfoLogs("Exception occurred in method writeToReportFile StackTrace :<br/>"
					+ FwUtil.getStackTrace(e) + " Error Message =" +  e.getMessage());
			writeToErrorLog("Exception occurred in method writeToReportFile StackTrace :<br/>"
					+ FwUtil.getStackTrace(e) + " Error Message =" +  e.getMessage());	
			_LOGGER.error("Exception occurred in method writeToReportFile. Exception:" + e.getMessage(), e);
		}
	}

	/**
	 * This function will log the error and show it in the CI build output
	 * or in a message dialog
	 * @param message  Error message
	 */
	public static void showErrorMessage(String message) {
		_LOGGER.error(message);
		// Only DryRun and Execution show a modal dialog, which blocks the calling thread until
		// closed. All other execution types write to the CI build output.
		if (GLOBALS.CONFIG_EXECUTION_TYPE != CONSTANTS.ExecutionType.DryRun && GLOBALS.CONFIG_EXECUTION_TYPE != CONSTANTS.ExecutionType.Execution)
			CIH.writeToBuildOutput(message);
		else
			JOptionPane.showMessageDialog(null, message);
	}
	
	/**
	 * Function to write a property into a file
	 * @param propName
	 * @param propValue
	 */
	public static void writePropertyToFile(String propName, String propValue) {
		String configPath = GLOBALS.CONFIG_CONFIGFILEPATH;
		// Expects "/" separators. With no "/", lastIndexOf returns -1 and substring throws
		// StringIndexOutOfBoundsException, which is not caught.
		int endIndex = configPath.lastIndexOf("/");	
		String folderPath = configPath.substring(0, endIndex);
		String fileName = configPath.substring(endIndex+1, configPath.length());
		
		// The whole name is lower-cased and only a trailing "properties" is replaced. For example,
		// "Run.Properties" becomes "run.qtmp".
		fileName = fileName.toLowerCase().replaceFirst("(properties)$", "qtmp"); //changing properties extension to qtmp
		String filePath = folderPath + "/" + fileName;	
		
		File f = null;
		FileWriter fw = null;
		
		try{
			f = new File(filePath);			
			// An existing file is left untouched, so only the first property written after the
			// file is removed gets saved.
			if(!f.exists()){
				f.createNewFile();
				fw = new FileWriter(f);
				fw.write(propName + "=" + propValue);
				fw.close();
				fw=null;
			}			
		}catch(IOException ioe){
			_LOGGER.error("Exception while reporting iteration path", ioe);
			CIH.logErrorMessage("ERROR","Exception while reporting iteration path", ioe);
		}finally {
			if(fw!=null) {
				try { fw.close();} catch(Exception e) {_LOGGER.warn("exception in closing input stream", e);}
			}
		}
	}
	
}
