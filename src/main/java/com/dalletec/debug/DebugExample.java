package com.dalletec.debug;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.ConfigFileReader;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.SnapshotWriter;
import com.dalletec.UtilLib.StepSnapshot;
import com.dalletec.exceptions.InvalidLogPathException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * Does what a debugger host does: loads the first test case of the example suite in a debug run
 * (ExecutionType 4) and steps it to the end on local headless Chromium, printing each Response as
 * JSON. Run it from the project root with the system property SecretKey, the key DBPassword is
 * encrypted with.
 */
public class DebugExample {

	/** The example's settings; Chromium's capabilities are in the same folder. */
	public static final String PROPERTIES = "example/debug/debug.properties";

	/**
	 * Loads the configuration of a debug run, its logs and the suite it names, as a run does. The
	 * capabilities files are read from the properties file's folder.
	 * @throws IllegalArgumentException with the configuration errors
	 * @throws InvalidLogPathException when the report folders can't be created
	 */
	public static void load(File properties) throws Exception {
		GLOBALS.CONFIG_QUALITIAROOT = ".";
		GLOBALS.OFFLINE_TEMP_PATH = "./temp";
		GLOBALS.DCAP_PROPERTIES_PATH = properties.getAbsoluteFile().getParent();
		GLOBALS.DCAP_MASTER_PROPERTIES_PATH = DebugExample.class.getClassLoader().getResource("masterproperties").getPath();
		GLOBALS.SECRET_KEY = System.getProperty(GLOBALS.SECRET_KEY_PROPERTY);
		// loadProperties opens the file of that name in the temp folder.
		FileUtils.copyFileToDirectory(properties, new File(GLOBALS.OFFLINE_TEMP_PATH));
		String errors = ConfigFileReader.loadProperties(properties.getPath(), true);
		if (!errors.isEmpty())
			throw new IllegalArgumentException(errors);
		if (!DataLogger.initializeDataLogger())
			throw new InvalidLogPathException("Log folders can't be created under " + GLOBALS.CONFIG_REPORTPATH);
		Controller.loadSuite();
	}

	/**
	 * Prepares the debugger for the test case at that index of the loaded suite.
	 */
	public static void select(int testCase) throws Exception {
		Controller.testCaseCounter = testCase;
		Controller.buildBranchMaps(testCase);
		DebugTestCase.init();
	}

	/**
	 * Steps the first test case of the example suite from its first line until the next line is
	 * "-1", then closes the browser and the logs.
	 */
	public static void main(String[] args) throws Exception {
		load(new File(PROPERTIES));
		select(0);
		FwUtil.storeData("BASE_URL", "file://" + new File("example/pages").getAbsolutePath());
		ObjectMapper json = new ObjectMapper();
		Thread snapshotWriter = new Thread(new SnapshotWriter(), "SnapshotWriter");
		snapshotWriter.start();
		try {
			DebugTestCase debugger = new DebugTestCase();
			String line = debugger.getNextTCIterationLineNo(0);
			while (!"-1".equals(line)) {
				Response response = debugger.executeStep(line);
				System.out.println(json.writeValueAsString(response));
				line = response.getNextLine();
			}
		} finally {
			QualitiaSelenium.cleanUp();
			Controller.abqSnapshot.add(new StepSnapshot(null, "", "", true));
			snapshotWriter.join();
			DataLogger.closeReportTxt();
			DataLogger.closeDebugAndExecLogs();
		}
	}
}
