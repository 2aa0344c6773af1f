package com.dalletec.db;

import static com.dalletec.db.LocalDatabase.execute;
import static com.dalletec.db.LocalDatabase.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.Wrappers.WebButton;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;

/**
 * SmartLocator in a run with a project database, on local headless Chromium: the first find of an
 * object stores its validation data, a recovery its new XPath, each with the data.
 */
public class SmartLocatorWriteBackTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void validationDataAndRecoveredXPathAreStored() throws Exception {
		LocalDatabase.use();
		String url = DBConnection.ProjectDBURL;
		execute(url, "delete from object_properties where ObjectID='login'");
		execute(url, "replace into object_hierarchy(ObjectId, UpdatedOn) values ('login', '2000-01-01')");
		execute(url, "insert into object_properties(ObjectID, PropertyName, PropertyValue) values ('login', 'ID', 'login')");
		File page = tmp.newFile("page.html");
		FileUtils.writeStringToFile(page, "<html><body><p>Welcome</p><button id='login' class='btn'>Log in</button></body></html>", StandardCharsets.UTF_8);

		System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver");
		ChromeOptions options = new ChromeOptions().setBinary("/usr/bin/chromium");
		options.addArguments("--headless", "--no-sandbox", "--disable-dev-shm-usage");
		WebDriver driver = new ChromeDriver(options);
		try {
			QualitiaSelenium.setDriver(driver);
			GLOBALS.CONFIG_OFFLINE = false;
			GLOBALS.CONFIG_IGNORE_ANGULAR_SYNCHRONIZATION = true;
			driver.get(page.toURI().toString());
			ObjectInfo object = new ObjectInfo("login", "Login", "WebButton", "com.dalletec.Wrappers.WebButton");
			object.setLocator("XPATH", "//button[@id='login']");
			object.setSmartLocator(true);
			object.setTimeOut(1);

			assertNotNull(new WebButton().exist(object));
			assertEquals(Arrays.asList("ObjectData|" + object.getValidationData(), "XPath|//button[@id='login']"), properties());

			((JavascriptExecutor) driver).executeScript("document.getElementById('login').id = 'signin'");
			assertNotNull(new WebButton().exist(object));
			assertEquals(Arrays.asList("ObjectData|" + object.getValidationData(), "XPath|//*[@id=\"signin\"]"), properties());
			assertEquals(Arrays.asList("1"), query(url, "select UpdatedOn > '2000-01-01' from object_hierarchy where ObjectId='login'"));
		} finally {
			driver.quit();
		}
	}

	private static List<String> properties() throws Exception {
		return query(DBConnection.ProjectDBURL, "select PropertyName, PropertyValue from object_properties where ObjectID='login' order by PropertyName");
	}
}
