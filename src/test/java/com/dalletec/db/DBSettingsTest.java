package com.dalletec.db;

import static org.junit.Assert.assertEquals;

import com.dalletec.Driver.OfflineRunner;
import com.dalletec.Libraries.ConfigFileReader;
import com.dalletec.Libraries.GLOBALS;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The database settings of a run type with a database (2, Scheduler), read by ConfigFileReader.
 */
public class DBSettingsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void driverAndURLsComeFromDBTypeServerPortAndNames() throws Exception {
		GLOBALS.SECRET_KEY = "0123456789abcdef";
		String password = OfflineRunner.encrypt("s3cret", GLOBALS.SECRET_KEY);
		File config = new File(tmp.getRoot(), "db.properties");
		FileUtils.writeStringToFile(config, FileUtils.readFileToString(new File("config/qualitia.properties"), StandardCharsets.UTF_8)
				+ "LogPath=" + tmp.getRoot() + "\nreportPath=" + tmp.getRoot() + "\nExecutionType=2\nDBType=MySQL\nServer= db.example \n"
				+ "ServerPort=3307\nDBUserName=runner\nDBPassword=" + password + "\nWindowsAuthentication=false\nResultsDBName=nightly\n",
				StandardCharsets.UTF_8);
		GLOBALS.OFFLINE_TEMP_PATH = tmp.getRoot().getPath();

		assertEquals("", ConfigFileReader.loadProperties(config.getPath(), true));
		assertEquals("org.mariadb.jdbc.Driver", DBConnection.DRIVER);
		assertEquals("jdbc:mariadb://db.example:3307/projectdb", DBConnection.ProjectDBURL);
		assertEquals("jdbc:mariadb://db.example:3307/nightly", DBConnection.ResultsURL);
		assertEquals("runner s3cret", DBConnection.USERID + " " + DBConnection.PASSWORD);

		// SQLServer keeps Microsoft's driver and URL form.
		DBConnection.setURLs("SQLServer", "projects", null);
		assertEquals("com.microsoft.sqlserver.jdbc.SQLServerDriver", DBConnection.DRIVER);
		assertEquals("jdbc:sqlserver://db.example:3307;databaseName=projects", DBConnection.ProjectDBURL);
	}
}
