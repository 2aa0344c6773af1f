package com.dalletec.debug;

import static org.junit.Assert.assertEquals;

import com.dalletec.Driver.Controller;
import com.dalletec.Driver.OfflineRunner;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.db.DBConnection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;

/**
 * SmartLocator in a debug run, on local headless Chromium: the first find of an object stores its
 * validation data in the project database of the run's settings, a recovery its new XPath. The
 * database is the tests' MariaDB (system properties db.server, db.port, db.user, db.password;
 * defaults 127.0.0.1, 3306, engine, engine; database projectdb); without it the test is skipped.
 */
public class DebugSmartLocatorTest {

	private static final String OBJECT = "debug-user";

	@Test
	public void smartLocatorWritesToTheProjectDatabase() throws Exception {
		String password = OfflineRunner.encrypt(System.getProperty("db.password", "engine"), DebugHost.SECRET_KEY);
		DebugHost host = new DebugHost("debug-smart", "Server=" + System.getProperty("db.server", "127.0.0.1"),
				"ServerPort=" + System.getProperty("db.port", "3306"), "DBUserName=" + System.getProperty("db.user", "engine"), "DBPassword=" + password);
		try (Connection db = connect()) {
			try (PreparedStatement delete = db.prepareStatement("delete from object_properties where ObjectID=?")) {
				delete.setString(1, OBJECT);
				delete.execute();
			}
			DebugTestCase debugger = host.debugger;
			debugger.executeStep(host.select(0));
			debugger.executeStep("1.001");
			assertEquals(Result.PASSED, debugger.executeStep("1.002").stepStatus);
			ObjectInfo object = Controller.OBJECT_MAP.getObjectProperties(OBJECT);
			assertEquals(Arrays.asList("ObjectData|" + object.getValidationData(), "XPath|user"), properties(db));

			// With a locator that finds nothing, SmartLocator finds the field by its data.
			InputStep broken = new InputStep();
			broken.stepType = StepType.TASK_STEP;
			broken.object = new UIObject();
			broken.object.objectid = OBJECT;
			broken.object.locatorType = "ID";
			broken.object.locatorValue = "nouser";
			debugger.modifyStep(broken, "1");
			assertEquals(Result.PASSED, debugger.executeStep("1.003").stepStatus);
			assertEquals(Arrays.asList("ObjectData|" + object.getValidationData(), "XPath|" + object.getLocator("XPATH")), properties(db));
		} finally {
			host.close();
		}
	}

	/**
	 * @return a connection to the project database the run's settings name; skips the test without one
	 */
	private static Connection connect() {
		try {
			return DriverManager.getConnection(DBConnection.ProjectDBURL, DBConnection.USERID, DBConnection.PASSWORD);
		} catch (Exception e) {
			Assume.assumeNoException("No project database answers at " + DBConnection.ProjectDBURL, e);
			return null;
		}
	}

	private static List<String> properties(Connection db) throws Exception {
		List<String> rows = new ArrayList<String>();
		try (PreparedStatement select = db.prepareStatement(
				"select PropertyName, PropertyValue from object_properties where ObjectID=? order by PropertyName")) {
			select.setString(1, OBJECT);
			ResultSet rs = select.executeQuery();
			while (rs.next())
				rows.add(rs.getString(1) + "|" + rs.getString(2));
		}
		return rows;
	}
}
