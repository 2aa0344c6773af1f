/*
 * Holds the shared fixed values of a test automation engine: log and report file names, web and
 * mobile locator names, step field keys, browser and environment names, run-time flag names with a
 * $$_ prefix, and one settings-key list per tool and run mode. Nested enums pair each constant
 * with a string or int code, and Status adds a lookup from its int code back to the constant.
 * Static initializers run in textual order when the class loads. They read OS details through
 * commons-lang3 SystemUtils and seed a status-count map. They also load two JavaScript resources
 * from this class's package into strings that stay null if loading fails.
 */
package com.dalletec.Libraries;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.SystemUtils;
import org.apache.log4j.Logger;

public class CONSTANTS {
	public static final String SUITE_XML = "Suite.XML";
	public static final String INFOLOG = "InfoLog.html";
	public static final String DEBUGLOG = "DebugLog.html";
	public static final String ERRORLOG = "ErrorLog.html";
	public static final String IMPORTLOG = "IMPORT";
	public static final String EXPORT_LOG = "EXPORT_LOG";
	public static final String REPORTXML = "TAF_Report.xml";
	public static final String REPORTTXT = "report.txt";
	public static final String DEBUGGER_LOG = "debugger.log";
	public static final String SUMMARY_REPORT_XML= "SummaryReport.xml";
	public static final String ERROR_XML = "error.xml";
	/**
	 * PLACEHOLDER_BEGIN, PLACEHOLDER_END, ESCAPE_CHAR and DATA_SEPARATOR are char values, not
	 * strings, so comparisons against them must use char equality.
	 */
	public static final char PLACEHOLDER_BEGIN = '{';
	public static final char PLACEHOLDER_END = '}';
	public static final char ESCAPE_CHAR = '~';
	public static final char DATA_SEPARATOR = '^';
	/**
	 * Locator kind names in upper case; ACCESSIBILITY_ID and the mobile names below contain a
	 * space, which the combined lists further down keep.
	 */
	public static final String XPATH = "XPATH";
	public static final String ID = "ID";
	public static final String NAME = "NAME";
	public static final String LINK = "LINK";
	public static final String CSS = "CSS";
	public static final String DOM = "DOM";
	public static final String OBJECTDATA = "OBJECTDATA";
	public static final String CLASS = "CLASS";
	public static final String ACCESSIBILITY_ID = "ACCESSIBILITY ID";
	public static final String IOS_PREDICATE_STRING = "PREDICATE STRING";
	public static final String IOS_CLASS_CHAIN = "CLASS CHAIN";
	public static final String ANDROID_UIAUTOMATOR = "UI AUTOMATOR";
	public static final String IOS_UIAUTOMATION = "UI AUTOMATION";
	/**
	 * Comma-separated with no spaces, and written in mixed case (Xpath, Name), unlike the
	 * upper-case XPATH and NAME above, so matching one against the other needs a case-insensitive
	 * comparison.
	 */
	public static final String LOCATOR_TYPE = "Link,ID,Xpath,CSS,Name";
	public static final String LOCATOR_TYPE_OLD_MAP = "LocatorType";
	/**
	 * Each entry is a prefix joined to a locator name above, e.g. Android_ plus ACCESSIBILITY_ID
	 * gives Android_ACCESSIBILITY ID; splitting on commas yields five entries here and seven in
	 * the IOS_ list below.
	 */
	public static final String LOCATOR_TYPE_ANDROID = "Android_ID,Android_ACCESSIBILITY ID,Android_CLASS,Android_XPATH,Android_UI AUTOMATOR";
	public static final String LOCATOR_TYPE_IOS = "IOS_ID,IOS_ACCESSIBILITY ID,IOS_CLASS,IOS_XPATH,IOS_PREDICATE STRING,IOS_CLASS CHAIN,IOS_UI AUTOMATION";
	public static final String LOCATOR_VALUE = "LocatorValue";
	public static final String ANDROID_LOCATOR_TYPE = "AndroidLocatorType";
	public static final String ANDROID_LOCATOR_VALUE = "AndroidLocatorValue";
	public static final String IOS_LOCATOR_TYPE = "iOSLocatorType";
	public static final String IOS_LOCATOR_VALUE = "iOSLocatorValue";
	/**
	 * Step field keys in exact case (isSkipped and isCommented start lower case), so any lookup
	 * must use the same spelling.
	 */
	public static final String STEP_STEPID = "StepId";
	public static final String STEP_OBJECTID = "ObjectId";
	public static final String STEP_OBJECTNAME = "ObjectName";
	public static final String STEP_ACTIONID = "ActionId";
	public static final String STEP_ACTIONNAME = "ActionName";
	public static final String STEP_QCLASS = "QClass";
	public static final String STEP_PARENTID = "ParentId";
	public static final String STEP_LINENO = "LineNo";
	public static final String STEP_BREAKPOINT = "BreakPoint";
	public static final String STEP_COMMENT = "Comment";
	public static final String STEP_ISSKIPPED = "isSkipped";
	public static final String STEP_ISCOMMENTED = "isCommented";
	/**
	 * Lower-case browser names; CHROME holds googlechrome, not chrome, so a comparison must use
	 * that full text.
	 */
	public static final String IEXPLORE = "iexplore";
	public static final String FIREFOX = "firefox";
	public static final String CHROME = "googlechrome";
	public static final String SAFARI = "safari";
	public static final String EDGE = "edge";
	public static final String DATATYPE_STRING = "String";
	public static final String DATATYPE_ARRAY = "Array";
	public static final String PERTEST = "PT";
	public static final String PERSUITE = "PS";
	public static final String JSXPATH_LIB = "JSXPATH";
	public static final String DEFAULT_LIB = "DEFAULT";
	/**
	 * The square brackets are part of each value.
	 */
	public static final String OUT_OF_SYNC = "[TC OUT OF SYNC]";
	public static final String NO_ACTIVE_TEST_DATA = "[ALL TC ITERATIONS MARKED FALSE]";
	public static final String NO_STEPS_TO_EXECUTE = "[ALL STEPS ARE SKIPPED]";
	public static final String REPORT_TC_HTML = "TestCaseReport.html";
	public static final String REPORT_SUMMARY_XML = "SummaryReport.xml";
	public static final String REPORT_ERROR_HTML = "error.html";
	public static final String REPORT_SUMMARY_HTML = "SummaryReport.html";
	/**
	 * Run-time flag names share the $$_ prefix with the status and HTTP names further down.
	 */
	public static final String ISMAC_OS = "$$_ISMAC";
	public static final String ISWINDOWS_OS = "$$_ISWINDOWS";
	public static final String ISLINUX_OS = "$$_ISLINUX";
	public static final String ISFIREFOX_BROWSER = "$$_ISFIREFOX";
	public static final String ISCHROME_BROWSER = "$$_ISCHROME";
	public static final String ISIE_BROWSER = "$$_ISIE";
	public static final String ISSAFARI_BROWSER = "$$_ISSAFARI";
	public static final String ISANDROID_OS = "$$_ISANDROID";
	public static final String ISIOS_OS = "$$_ISIOS";
	public static final String IS_WEB_EXECUTION_PLATFORM_DESKTOP = "$$_IS_WEB_EXECUTION_PLATFORM_DESKTOP";
	public static final String IS_WEB_EXECUTION_PLATFORM_MOBILE = "$$_IS_WEB_EXECUTION_PLATFORM_MOBILE";
	public static final String SAUCE_ENVIRONMENT = "SAUCE";
	public static final String BROWSERSTACK_ENVIRONMENT = "BROWSERSTACK";
	public static final String PERFECTO_WEB = "PERFECTO";
	public static final String REMOTE_ENVIRONMENT = "REMOTE";
	public static final String LOCAL_ENVIRONMENT = "LOCAL";
	/**
	 * No leading or trailing slash, so whoever joins it to a base URL must supply the slash.
	 */
	public static final String REMOTE_BASEURL = "wd/hub";
	/**
	 * Includes the leading dot, while the DCAP names below carry no extension; joining sauce with
	 * this gives sauce.properties.
	 */
	public static final String PROPERTIES_FILE_EXTENSION = ".properties";
	public static final String DCAP_FILE_APPENDER = "dc";
	public static final String MASTERDCAP_FILE_APPENDER = "masterdc";
	public static final String SAUCE_DCAP_FILE_NAME = "sauce";
	public static final String SAUCE_MASTERDCAP_FILE_NAME = "saucemaster";
	public static final String BROWSERSTACK_DCAP_FILE_NAME = "browserstack";
	public static final String PERFECTO_WEB_DCAP_FILE_NAME = "perfectoweb";
	public static final String BROWSERSTACK_MASTERDCAP_FILE_NAME = "browserstackmaster";
	public static final String SAUCE_MOBILE_DCAP_FILE_NAME = "saucemobile";
	public static final String TESTOBJECT_DCAP_FILE_NAME = "testobject";
	public static final String SAUCE_MOBILE_MASTERDCAP_FILE_NAME = "saucemobilemaster";
	public static final String PERFECTO_MOBILE_DCAP_FILE_NAME = "perfectomobile";
	public static final String PERFECTO_MOBILE_MASTERDCAP_FILE_NAME = "perfectomobilemaster";
	public static final String ITERATION_FOLDER_NAME = "ITR";
	/**
	 * Ends in a dot, so it serves as a file-name prefix rather than a full file name.
	 */
	public static final String SELENIUM3FILENAME = "selenium-server-standalone-3.";
	public static final String NOT_AVAILABLE = "NA";
	public static final String LIST_OF_VALID_ANDROID_PROPERTIES = "'name', 'contentDescription', 'className', 'resourceId', 'text', 'enabled', 'checkable', 'checked', '\n"
			+ "clickable', 'focusable', 'focused', 'longClickable', 'scrollable', 'selected', 'displayed'";
	public static final String LIST_OF_VALID_IOS_PROPERTIES = "'name', 'value', 'label', 'hint'";
	public static final String CLASS_NAME_ANDROID_ATTRIBUTE = "className";
	public static final String ANDROID_CONTAINER_CLASS_PATTERN = "Layout";
	public static final String ANDROID_TABLE_LAYOUT_CONTAINER_CLASS_PATTREN = "TableRow";
	public static final String NATIVE_CONTEXT_NAME_PATTERN = "NATIVE";
	public static final String WEB_CONTEXT_NAME_PATTERN = "WEB";
	/**
	 * Milliseconds, so 2000 is two seconds; the page timeout below is in seconds, so 10 s is 10000
	 * ms.
	 */
	public static final long DEFAULT_INTERVAL_TIMEOUT_IN_MILISECONDS = 2000;
	public static final long DEFAULT_PAGE_TIMEOUT_IN_SECONDS = 10;
	public static final long DEFAULT_STALE_ELEMENT_RETRY_COUNT = 2;
	/**
	 * -1 marks an unset or invalid long and lies outside the positive timeout values above.
	 */
	public static final long INVALID_LONG_VALUE = -1;
	/**
	 * Same numbers as Status.Passed, Failed and Defect below, so Status.valueOf(ACTION_FAILED)
	 * gives Failed.
	 */
	public static final int ACTION_PASSED = 0;
	public static final int ACTION_FAILED = 1;
	public static final int ACTION_DEFECT = 2;
	public static final String SNAPSHOT = "Snapshot";
	public static final String CURRENT_STEP_STATUS = "$$_STATUS";
	public static final String CURRENT_REQUEST_STATUS = "$$_HTTP_STATUS";
	public static final String CURRENT_REQUEST_HEADERS = "$$_HTTP_HEADERS";
	public static final String CURRENT_RESPONSE_TIME = "$$_HTTP_TIME";
	/**
	 * Mixed-case flow keywords, so a plain equals against them is case-sensitive.
	 */
	public static final String EXIT_TASK = "ExitTask";
	public static final String EXIT_TC = "ExitTCIteration";
	public static final String EXIT_SUITE = "ExitSuite";
	public static final String CONTINUE = "Continue";
	public static final String ABORT_TEST_ON_INVALID_EXPRESSION = "AbortTestOnInvalidExpression";
	public static final String ABORT_TEST_ON_WD_EXCEPTION = "AbortTestOnWDException";
	/**
	 * Not final, so it can be reassigned at run time; ${SERVER_URL} is literal text in the string,
	 * not Java interpolation.
	 */
	public static String JIRA_CREATE_ISSUE_TEMPLATE = "${SERVER_URL}/rest/api/2/issue";
	/**
	 * Built once at class initialization from the line above, giving
	 * ${SERVER_URL}/rest/api/2/issue/${ISSUE_ID}/attachments; a later change to
	 * JIRA_CREATE_ISSUE_TEMPLATE does not update this field.
	 */
	public static String JIRA_ATTACH_REPORT_TEMPLATE = CONSTANTS.JIRA_CREATE_ISSUE_TEMPLATE + "/${ISSUE_ID}/attachments";
	/**
	 * These block keywords contain a space (ELSE IF, END IF), while ConditionType below stores
	 * ELSEIF and ENDIF without one, so the two sets of text do not compare equal.
	 */
	public static final String IF = "IF";
	public static final String ELSE_IF = "ELSE IF";
	public static final String ELSE = "ELSE";
	public static final String END_IF = "END IF";


	public enum MobilePlatformName{
		ANDROID,
		IOS
	}

	public enum WebExecutionPlatform{
		DESKTOP,
		MOBILE
	}
	public enum MobileExecutionEnvironment{
		LOCAL,
		SAUCE,
		TESTOBJECT,
		PERFECTO
	}

	/**
	 * AppUploadType and AppUploadAndInstallType hold the same two names but are distinct types, so
	 * a value of one cannot be passed where the other is expected.
	 */
	public enum AppUploadType{
		UPLOAD_PER_SUITE,
		UPLOAD_PER_TEST_CASE
	}
	public enum AppUploadAndInstallType{
		UPLOAD_PER_SUITE,
		UPLOAD_PER_TEST_CASE
	}

	public enum MobileAppType{
		NATIVE,
		WEB
	}
	public enum MobileAppPathType{
		PUBLICURL,
		UPLOAD
	}
	/**
	 * getValue returns the same text as name(), e.g. EXPLICIT gives EXPLICIT.
	 */
	public enum WaitMode{
		EXPLICIT("EXPLICIT"), IMPLICIT("IMPLICIT");
		private String waitmode;
		WaitMode(String waitmode){
			this.waitmode=waitmode;
		}
		public String getValue(){
			return this.waitmode;
		}
	}
	/**
	 * NotExecuted uses -1, outside the 0 to 2 codes shared with ACTION_PASSED, ACTION_FAILED and
	 * ACTION_DEFECT.
	 */
	public enum Status {
		Passed(0),
		Failed(1),
		Defect(2),
		NotExecuted(-1);

		private int intStatus;
		/**
		 * Code-to-constant index, filled once by the static block below and not changed after it.
		 */
		static private HashMap<Integer, Status> map = new HashMap<>();

		/**
		 * Enum constants exist before this block runs, so values() is complete here; if two
		 * constants had the same code, only the later one would remain in the map.
		 */
		static
		{    for (Status s : Status.values()) {
			_LOGGER.debug("Status Map >>"+s.intStatus);
			map.put(s.intStatus, s); }}
		Status(int status) {
			intStatus = status;
		}
		public int getValue() {
			return intStatus;
		}
		/**
		 * Overloads the String valueOf that every enum has; this one looks the code up in the map,
		 * so valueOf(2) gives Defect and valueOf(7) gives null rather than throwing.
		 */
		public static Status valueOf(int i) {
			return map.get(i);

		}
	};

	public enum ConditionType
	{
		/**
		 * Stored text differs from the constant name in case, e.g. ELSEIf.getValue() is ELSEIF.
		 */
		IF("IF"),
		ELSEIf("ELSEIF"),
		ELSE("ELSE"),
		ENDIF("ENDIF");
		private String strCondName;

		ConditionType(String blockType)
		{
			this.strCondName = blockType;
		}
		public String getValue()
		{
			return this.strCondName;
		}
	};
	/**
	 * Codes 0 through 4 equal the ordinals, so EXECUTION_TYPE_VALUES[i] is the constant whose
	 * getValue() is i; inserting or reordering constants breaks that match.
	 */
	public enum ExecutionType{
		DryRun (0),
		Offline (1),
		Scheduler (2),
		Execution (3),
		DebugRun (4);

		private int iType;

		private ExecutionType (int type) {
			iType = type;
		}
		public int getValue() {
			return iType;
		}
	};
	/**
	 * Codes are strings: NoChange gives the text 0 and Deleted the text 3, so comparisons are
	 * string comparisons.
	 */
	public static enum Modified_Status {NoChange ("0"), Created ("1"), Updated ("2"), Deleted ("3");
	private String _status;
	private Modified_Status(String status) {
		this._status = status; }
	public String getValue(){
		return _status;
	} };
	/**
	 * Lower-case identifiers; PerfectoWeb maps to perfecto, while PERFECTO_WEB_DCAP_FILE_NAME
	 * above is perfectoweb.
	 */
	public enum ExecutionEnvironment
	{
		Local("local"),
		Remote("remote"),
		Sauce("sauce"),
		BrowserStack("browserstack"),
		PerfectoWeb("perfecto");

		private String executionType;

		ExecutionEnvironment (String type) {
			executionType = type;
		}
		public String getEnvironment() {
			return executionType;
		}

	};
	public enum DCAPFileType
	{
		Browser("browser"),
		Sauce("sauce");

		private String fileType;

		DCAPFileType (String type) {
			fileType = type;
		}
		public String getFileType() {
			return fileType;
		}
	};
	/**
	 * The names match the level names of java.util.logging, and getLevelType returns the same text
	 * as name().
	 */
	public enum LoggingLevel
	{
		OFF("OFF"),
		SEVERE("SEVERE"),
		WARNING("WARNING"),
		INFO("INFO"),
		CONFIG("CONFIG"),
		FINE("FINE"),
		FINER("FINER"),
		FINEST("FINEST"),
		ALL("ALL");

		private String levelType;

		LoggingLevel (String levelType) {
			this.levelType = levelType;
		}
		public String getLevelType() {
			return levelType;
		}
	};
	public enum ProxyType{
		DIRECT("DIRECT"),MANUAL("MANUAL"),PAC("PAC"),AUTODETECT("AUTODETECT"),SYSTEM("SYSTEM");
		private String proxyType;
		private ProxyType(String proxyType)
		{
			this.proxyType=proxyType;
		}
		public String getProxyType()
		{
			return proxyType;
		}
	};

	public static enum DriverType {
		WEB,
		MOBILE,
		EMPTY
	};

	public static enum ObjectTechnology {
		WEB,
		MOBILE,
		PDF,
		DB,
		XML,
		JSON
	};

	/**
	 * JIRA gives the single letter J; the field is final and set only in the constructor.
	 */
	public static enum TestType {
		JIRA ("J");

		private final String testType;

		private TestType (String testType) {
			this.testType = testType;
		}
		public String getTestType () {
			return testType;
		}
	}

	public static enum TaskType {
		ACTIVITY ("A");

		private final String taskType;

		private TaskType (String taskType) {
			this.taskType = taskType;
		}
		public String getTaskType () {
			return taskType;
		}
	}

	/**
	 * Cached once because values() returns a new array copy on each call; the index is the
	 * ordinal, so EXECUTION_TYPE_VALUES[3] is Execution.
	 */
	public static final CONSTANTS.ExecutionType[] EXECUTION_TYPE_VALUES = ExecutionType.values();
	/**
	 * Returns the extension without a dot, so joining it to a file name needs an explicit dot.
	 */
	public static String SNAPSHOT_EXTENSION() {
		return "png";
	}

	public static final String BUILDSTATUS_NORMAL="NORMAL";
	public static final String BUILDSTATUS_WARNING="WARNING";
	public static final String BUILDSTATUS_FAILURE="FAILURE";
	public static final String BUILDSTATUS_ERROR="ERROR";	

	public static final String SELENIUM = "SELENIUM";

	public static final String WEBDRIVER = "WEBDRIVER";

	public static final String SE_PROPERTIES = "qualitia_sel.properties";

	public static final String WD_PROPERTIES = "qualitia_wd.properties";

	/**
	 * Always a forward slash on every platform, unlike NEWLINE below, which is the platform's line
	 * separator.
	 */
	public static final String FILE_SEPARATOR = "/";

	public static final String NEWLINE = SystemUtils.LINE_SEPARATOR;

	/**
	 * USER_DIR, JAVA_HOME and TEMP_DIR copy SystemUtils values unchanged, so each is null when
	 * SystemUtils could not read the property, unlike the guarded OS fields below.
	 */
	public static final String USER_DIR = SystemUtils.USER_DIR;

	public static final String JAVA_HOME = SystemUtils.JAVA_HOME;



	/**
	 * Null becomes UNKNOWN and any other value is upper-cased, so Windows 10 becomes WINDOWS 10,
	 * which starts with the WIN constant below.
	 */
	public static final String OS_NAME = SystemUtils.OS_NAME == null ? "UNKNOWN" : SystemUtils.OS_NAME.toUpperCase();

	public static final String OS_VERSION = SystemUtils.OS_VERSION == null ? "UNKNOWN" : SystemUtils.OS_VERSION.toUpperCase();

	public static final String OS_ARCH = SystemUtils.OS_ARCH == null ? "UNKNOWN" : SystemUtils.OS_ARCH.toUpperCase();

	public static final String TEMP_DIR = SystemUtils.JAVA_IO_TMPDIR;

	/**
	 * Must stay after the three OS fields, because static fields initialize in textual order and a
	 * qualified name read earlier yields null. The parts join with no spaces, e.g. OS Name
	 * :<<LINUX>>OS Version :<<5.4>>OS Arch:<<AMD64>>.
	 */
	public static final String OS_INFO = "OS Name :<<" + CONSTANTS.OS_NAME + ">>" + "OS Version :<<" + CONSTANTS.OS_VERSION +  ">>" + "OS Arch:<<" + CONSTANTS.OS_ARCH +	 ">>" ;

	/**
	 * A log4j logger; the resource-loading blocks below record their failures through it at debug
	 * level.
	 */
	private static final Logger _LOGGER = Logger.getLogger(CONSTANTS.class);

	public static final String WIN = "WIN";
	/**
	 * Not final and not set here, so it stays null until some code assigns it.
	 */
	public static String[] ACTIVE_KEYS;
	/**
	 * One key list per tool family (WD, SE) and per ExecutionType mode. Offline lists omit
	 * reportPath while dry-run lists include it. WindowsAuthentication appears only in the
	 * scheduler and execution lists, and the Jira keys appear only in this list.
	 */
	public static final String[] WD_OFFLINE_KEYS = { "ToolName", "xmlPath",
		"LogPath", "CreateDebugLog", "CreateErrorLog", "CreateInfoLog",
		"CapturePassBitMap", "CaptureFailBitMap",
		"CaptureDefectBitMap",
		"ProjectName", "UserName", "TimeoutInSeconds",	"QualitiaExecMode", "CI_Tool", "SBrowserType", "BuildNum", "ReleaseNum", "AutoITPath", "ChromeDriverPath", "IEDriverPath", "ExecutionType",
		"BrowserProfilePath", "HeadlessMode", "BrowserBinaryPath", "ScreenCaptureMode", "Display",
		"ProductVersion", "ExecutionHighlight", "ExecutionEnvironment", "RemoteURL", "MobileExecutionEnvironment", "MobileUDID",
		"MobilePlatform", "MobileBrowser", "AppiumServerURL", "DefaultWebExecutionPlatform", "MobileNativeObjectsSyncTime",
		"FailStepOnBrowserScreenshotFailure", "WaitMode", "PollingIntervalInMilliSeconds",
		"PageTimeoutInSeconds", "SyncTimeInSeconds", "OptimizationMode", "GridPlatform",
		"IgnoreAngularSynchronization", "JiraUserId", "JiraProjectKey", "JiraBugPriority",
		"JiraUrl", "EncryptedJiraPasskey", "AttachReportToJiraDefect", "IncludeScreenshotsInJiraAttachment",
		"AutoCreateJiraDefect", "QualitiaServerURL", "PreferCustomActionDependencies" };

	public static final String[] WD_DRYRUN_KEYS = { "ToolName", "xmlPath",
		"LogPath", "CreateDebugLog", "CreateErrorLog", "CreateInfoLog",
		"CapturePassBitMap", "CaptureFailBitMap",
		"CaptureDefectBitMap",
		"ProjectName", "UserName", "TimeoutInSeconds",	"QualitiaExecMode", "CI_Tool", "SBrowserType", "BuildNum", "ReleaseNum", "AutoITPath", "ChromeDriverPath", "IEDriverPath", "reportPath", "ExecutionType",
		"BrowserProfilePath", "ScreenCaptureMode",
		"Display", "ProductVersion", "ExecutionHighlight", "MobileExecutionEnvironment", "MobileUDID",
		"MobilePlatform", "MobileBrowser", "AppiumServerURL", "DefaultWebExecutionPlatform",
		"MobileNativeObjectsSyncTime", "ExecutionEnvironment",
		"FailStepOnBrowserScreenshotFailure", "WaitMode", "PollingIntervalInMilliSeconds", "PageTimeoutInSeconds",
		"SyncTimeInSeconds", "OptimizationMode", "IgnoreAngularSynchronization", "Server",
		"ServerPort", "DBUserName", "DBPassword", "DBType", "QualitiaServerURL", "PreferCustomActionDependencies" };

	public static final String[] WD_SCHEDULER_KEYS = { "ToolName", "xmlPath",
		"LogPath", "CreateDebugLog", "CreateErrorLog", "CreateInfoLog",
		"CapturePassBitMap", "CaptureFailBitMap",
		"CaptureDefectBitMap",
		"ProjectName", "UserName", "TimeoutInSeconds", "QualitiaExecMode", "CI_Tool", "SBrowserType", "BuildNum", "ReleaseNum", "AutoITPath", "ChromeDriverPath", "IEDriverPath", "reportPath", "ExecutionType", "DBType", "Server",
		"ServerPort", "DBUserName", "DBUserName", "DBPassword", "WindowsAuthentication", "BrowserProfilePath",
		"ScreenCaptureMode", "Display",
		"ProductVersion",
		"ExecutionHighlight", "MobileExecutionEnvironment", "MobileUDID", "MobilePlatform", "MobileBrowser", "AppiumServerURL",
		"DefaultWebExecutionPlatform", "MobileNativeObjectsSyncTime", "ExecutionEnvironment",
		"FailStepOnBrowserScreenshotFailure", "WaitMode", "PollingIntervalInMilliSeconds",
		"PageTimeoutInSeconds", "SyncTimeInSeconds", "OptimizationMode", "IgnoreAngularSynchronization", "QualitiaServerURL", "PreferCustomActionDependencies" };

	public static final String[] WD_EXECUTION_KEYS = { "ToolName", "xmlPath",
		"LogPath", "CreateDebugLog", "CreateErrorLog", "CreateInfoLog",
		"CapturePassBitMap", "CaptureFailBitMap",
		"CaptureDefectBitMap",
		"ProjectName", "UserName", "TimeoutInSeconds", "QualitiaExecMode", "CI_Tool", "SBrowserType", "BuildNum", "ReleaseNum", "AutoITPath", "ChromeDriverPath", "IEDriverPath", "reportPath", "ExecutionType", "DBType", "Server",
		"ServerPort", "DBUserName", "DBUserName", "DBPassword", "WindowsAuthentication", "BrowserProfilePath",
		"ScreenCaptureMode", "Display",
		"ProductVersion",
		"ExecutionHighlight", "MobileExecutionEnvironment", "MobileUDID", "MobilePlatform", "MobileBrowser", "AppiumServerURL",
		"DefaultWebExecutionPlatform", "MobileNativeObjectsSyncTime", "ExecutionEnvironment",
		"FailStepOnBrowserScreenshotFailure", "WaitMode", "PollingIntervalInMilliSeconds",
		"PageTimeoutInSeconds", "SyncTimeInSeconds", "OptimizationMode", "IgnoreAngularSynchronization", "QualitiaServerURL", "PreferCustomActionDependencies" };

	/**
	 * SE lists add XpathLibrary, SServer, SPort and SBaseURL and leave out the mobile and Jira
	 * keys that the WD lists carry.
	 */
	public static final String[] SE_OFFLINE_KEYS = { "ToolName", "xmlPath",
		"LogPath", "CreateDebugLog", "CreateErrorLog", "CreateInfoLog",
		"CapturePassBitMap", "CaptureFailBitMap",
		"CaptureDefectBitMap",
		"ProjectName", "UserName", "TimeoutInSeconds", "QualitiaExecMode", "CI_Tool", "SBrowserType", "BuildNum", "ReleaseNum", "AutoITPath", "ChromeDriverPath", "IEDriverPath", "ExecutionType", "XpathLibrary",
		"SServer", "SPort", "SBaseURL", "WaitMode", "PollingIntervalInMilliSeconds",
		"PageTimeoutInSeconds", "SyncTimeInSeconds", "OptimizationMode", "QualitiaServerURL", "PreferCustomActionDependencies" };

	public static final String[] SE_DRYRUN_KEYS = { "ToolName", "xmlPath",
		"LogPath", "CreateDebugLog", "CreateErrorLog", "CreateInfoLog",
		"CapturePassBitMap", "CaptureFailBitMap",
		"CaptureDefectBitMap",
		"ProjectName", "UserName", "TimeoutInSeconds", "QualitiaExecMode", "CI_Tool", "SBrowserType", "BuildNum", "ReleaseNum", "AutoITPath", "ChromeDriverPath", "IEDriverPath", "reportPath", "ExecutionType", "XpathLibrary",
		"SServer", "SPort", "SBaseURL", "WaitMode", "PollingIntervalInMilliSeconds", "PageTimeoutInSeconds",
		"SyncTimeInSeconds", "OptimizationMode", "IgnoreAngularSynchronization", "QualitiaServerURL", "PreferCustomActionDependencies" };

	public static final String[] SE_SCHEDULER_KEYS = { "ToolName", "xmlPath",
		"LogPath", "CreateDebugLog", "CreateErrorLog", "CreateInfoLog",
		"CapturePassBitMap", "CaptureFailBitMap",
		"CaptureDefectBitMap",
		"ProjectName", "UserName", "TimeoutInSeconds", "QualitiaExecMode", "CI_Tool",	"SBrowserType", "BuildNum", "ReleaseNum", "AutoITPath",
		"ChromeDriverPath", "IEDriverPath", "reportPath", "ExecutionType", "DBType",
		"Server", "ServerPort", "DBUserName", "DBUserName", "DBPassword", "WindowsAuthentication", "XpathLibrary",
		"SServer", "SPort", "SBaseURL", "WaitMode", "PollingIntervalInMilliSeconds", "PageTimeoutInSeconds",
		"SyncTimeInSeconds", "OptimizationMode", "IgnoreAngularSynchronization", "QualitiaServerURL", "PreferCustomActionDependencies"	};

	public static final String[] SE_EXECUTION_KEYS = { "ToolName", "xmlPath",
		"LogPath", "CreateDebugLog", "CreateErrorLog", "CreateInfoLog",
		"CapturePassBitMap", "CaptureFailBitMap",
		"CaptureDefectBitMap",
		"ProjectName", "UserName", "TimeoutInSeconds", "QualitiaExecMode", "CI_Tool", "SBrowserType", "BuildNum", "ReleaseNum", "AutoITPath",
		"ChromeDriverPath", "reportPath", "ExecutionType", "DBType", "Server",
		"ServerPort", "DBUserName", "DBUserName", "DBPassword", "WindowsAuthentication", "XpathLibrary",
		"SServer", "SPort", "SBaseURL", "WaitMode", "PollingIntervalInMilliSeconds", "PageTimeoutInSeconds",
		"SyncTimeInSeconds", "OptimizationMode", "IgnoreAngularSynchronization", "QualitiaServerURL", "PreferCustomActionDependencies" };

	/**
	 * final fixes only the reference; the map is a mutable HashMap seeded by the block below.
	 */
	public static final Map<String,String> TEST_STATUS_COUNT = new HashMap<String, String>();


	public static final String QUALITIA_PROPERTIES = "qualitia.properties";
	public static final String ENGINE_PROPERTIES = "engine.properties";
	public static final String ENCODING_UTF8 = "UTF-8";
	public static final String SCR_MODE_DESKTOP = "DESKTOP";
	public static final String SCR_MODE_BROWSER = "BROWSER";
	public static final String FRAME = "FRAME";

	static {
		// Seeds six count keys with empty strings, so reading one before it is updated gives empty
		// text rather than null; the values are strings, not numbers.
		TEST_STATUS_COUNT.put("TEST_COUNT", "");
		TEST_STATUS_COUNT.put("PASS_COUNT", "");
		TEST_STATUS_COUNT.put("FAIL_COUNT", "");
		TEST_STATUS_COUNT.put("DEFECT_COUNT", "");
		TEST_STATUS_COUNT.put("NE_COUNT", "");
		TEST_STATUS_COUNT.put("EXECUTION_COUNT", "");
	}

	/**
	 * Assigned once in the block below through a local variable, because a final field cannot be
	 * assigned in both the try and the catch.
	 */
	public static final String HIGHLIGHT_SCRIPT;
	static {
		String highlightScript=null;
		// The name has no leading slash, so it resolves against this class's package,
		// com/dalletec/Libraries/highlight.js. If the resource is absent the stream is null:
		// try-with-resources skips closing it, the read fails, and the catch leaves the field
		// null.
		try (InputStream inputStream = CONSTANTS.class
					.getResourceAsStream("highlight.js")) {
			// This IOUtils overload decodes with the platform default charset, not ENCODING_UTF8.
			highlightScript = IOUtils.toString(inputStream);
		} catch (Exception e) {
			// Logged only at debug level, so HIGHLIGHT_SCRIPT can be null with no visible error,
			// and users of it must check for null.
			_LOGGER.debug("Error reading file highlight.js", e);
			highlightScript=null;
		}
		HIGHLIGHT_SCRIPT = highlightScript;
	}

	public static final String ANGULAR_SCRIPT;
	static {
		String angularScript=null;
		// Loaded the same way as highlight.js from the same package, and likewise null on any
		// failure.
		try (InputStream inputStream = CONSTANTS.class
					.getResourceAsStream("angularwait.js")) {
			angularScript = IOUtils.toString(inputStream);
		} catch (Exception e) {
			_LOGGER.debug("Error reading file angularwait.js", e);
			angularScript=null;
		}
		ANGULAR_SCRIPT = angularScript;
	}

	public static final String CAP_UNEXPECTED_ALERT_BEHAVIOUR = "unexpectedAlertBehaviour";

	/**
	 * Uses SimpleDateFormat pattern letters: HH is a 24-hour clock, SSS is three-digit
	 * milliseconds, and MM is month while mm is minutes.
	 */
	public static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

	public static final String IMG_FILE_NOT_FOUND = "CI_FileNotFound.png";

}
