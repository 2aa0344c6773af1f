package com.dalletec.Libraries;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Settings that can't be used fall back to their defaults without stopping an offline run.
 */
public class ConfigFileReaderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void unusableValuesTakeTheirDefaults() throws Exception {
		File config = new File(tmp.getRoot(), "run.properties");
		FileUtils.writeStringToFile(config, FileUtils.readFileToString(new File("config/qualitia.properties"), StandardCharsets.UTF_8)
				+ "xmlPath=" + tmp.getRoot() + "\nLogPath=" + tmp.getRoot() + "\nExecutionType=1\nTimeoutInSeconds=soon\nMobileNativeObjectsSyncTime=\n",
				StandardCharsets.UTF_8);
		GLOBALS.OFFLINE_TEMP_PATH = tmp.getRoot().getPath();
		long timeout = QualitiaSelenium.getMaximumFindObjectTimeExplicit();
		assertEquals("", ConfigFileReader.loadProperties(config.getPath(), true));
		assertEquals(timeout, QualitiaSelenium.getMaximumFindObjectTimeExplicit());
		// The default sync time is in seconds, kept in milliseconds.
		assertEquals(QualitiaMobile.defaultFindObjectTime * 1000, QualitiaMobile.maximumFindObjectTime);
	}
}
