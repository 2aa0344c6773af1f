package com.dalletec.Driver;

import static org.junit.Assert.assertEquals;

import com.dalletec.Libraries.SauceLabsREST;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import appiumstub.AppiumStub;
import filestore.FileStoreStub;

/**
 * MobileExecutionEnvironment SAUCE, TESTOBJECT and PERFECTO: each of the suite's two test cases
 * opens the app on the cloud's Appium endpoint (the Appium stand-in) after the app was uploaded to
 * the cloud's store (the file store stand-in).
 */
public class MobileCloudTest {

	private OfflineRunner run;
	private File app;
	private File storeFolder;
	private FileStoreStub store;
	private AppiumStub phone;

	@Before
	public void start() throws Exception {
		run = new OfflineRunner("cloud-mobile");
		app = new File(run.root, "shop.apk");
		FileUtils.writeStringToFile(app, "apk", StandardCharsets.UTF_8);
		storeFolder = new File(run.root, "store");
		store = new FileStoreStub(0, storeFolder, "sauceuser", "saucekey", "toapikey", "token");
		store.start();
		phone = new AppiumStub(0, new File("src/test/resources/suites/mobile/android.xml"));
		phone.start();
	}

	@After
	public void stop() {
		phone.stop();
		store.stop();
	}

	private void run(String environment, String settingsArgument, String settings, String... more) throws Exception {
		File file = new File(run.root, "settings.properties");
		FileUtils.writeStringToFile(file, settings, StandardCharsets.UTF_8);
		List<String> args = new ArrayList<String>(Arrays.asList("ENV.APP=" + app.getPath(), "MobileExecutionEnvironment=" + environment,
				"MobilePlatform=ANDROID", settingsArgument + "=" + file.getPath()));
		args.addAll(Arrays.asList(more));
		run.run(args.toArray(new String[0]));
		assertEquals("0 0", run.summary("concat(//TC[1]/@Status, ' ', //TC[2]/@Status)"));
	}

	/**
	 * Uploaded for each test case, the app gets a new id each time.
	 */
	@Test
	public void testObjectSessionsUseTheAppIdOfTheUpload() throws Exception {
		run("TESTOBJECT", "testobjectfilename", "to.url=" + phone.getURL() + "\nto.URI=" + store.getURL() + "/api/storage/upload\n"
				+ "to.username=touser\nto.testobject_api_key=toapikey\nto.appDisplayName=Shop\nto.appUploadType=UPLOAD_PER_TEST_CASE\n");
		assertEquals("apk", FileUtils.readFileToString(new File(storeFolder, "testobject/1/Shop"), StandardCharsets.UTF_8));
		assertEquals("2 toapikey Open the shop again", phone.getCapabilities().get("testobject_app_id") + " "
				+ phone.getCapabilities().get("testobject_api_key") + " " + phone.getCapabilities().get("name"));
	}

	/**
	 * Uploaded once for the suite (a second upload, without overwrite, would be refused), the app
	 * is named from the Sauce storage in each session.
	 */
	@Test
	public void sauceSessionsUseTheAppInTheSauceStorage() throws Exception {
		run("SAUCE", "saucemobilefilename", "slm.url=" + phone.getURL() + "\ncustom_username=sauceuser\ncustom_accesskey=saucekey\n"
				+ "slm.appUploadType=UPLOAD_PER_SUITE\ncustom_overwriteAppInSauceStorage=false\n", "-qsp:" + SauceLabsREST.SAUCE_STORAGE_URL_PROPERTY + "=" + store.getURL());
		assertEquals("apk", FileUtils.readFileToString(new File(storeFolder, "sauce/shop.apk"), StandardCharsets.UTF_8));
		assertEquals("sauce-storage:shop.apk Open the shop again", phone.getCapabilities().get("app") + " "
				+ phone.getCapabilities().get("name"));
	}

	/**
	 * The app goes to the private media repository; Reportium is told each test case's start and
	 * result.
	 */
	@Test
	public void perfectoSessionsUseTheAppInTheMediaRepository() throws Exception {
		try (ReportiumLog reportium = new ReportiumLog()) {
			run("PERFECTO", "perfectomobilefilename", "pm.url=" + phone.getURL() + "\npm.host=" + store.getURL()
					+ "\npm.securityToken=token\npm.appStoragePath=PRIVATE:my apps\npm.appUploadAndInstallType=UPLOAD_PER_TEST_CASE\n");
			assertEquals(Arrays.asList("Reportium test start: Open the shop tags=[Open the shop] driver=AndroidDriver",
					"Reportium test stop: success", "Reportium test start: Open the shop again tags=[Open the shop again] driver=AndroidDriver",
					"Reportium test stop: success"), reportium.told());
		}
		assertEquals("apk", FileUtils.readFileToString(new File(storeFolder, "perfecto/PRIVATE/my apps/shop.apk"), StandardCharsets.UTF_8));
		assertEquals("PRIVATE:my apps/shop.apk token Open the shop again", phone.getCapabilities().get("app") + " "
				+ phone.getCapabilities().get("securityToken") + " " + phone.getCapabilities().get("scriptName"));
	}
}
