package com.dalletec.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalletec.Libraries.SauceLabsREST;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;
import org.junit.Test;

import filestore.FileStoreStub;

/**
 * ExecutionEnvironment=SAUCE: the web suite runs at slw.url (chromedriver) with the Sauce
 * capabilities, after the pre-run file was uploaded to the Sauce storage (the file store stand-in).
 */
public class SauceWebTest {

	@Test
	public void webSuiteRunsWithTheSauceCapabilitiesAfterTheUpload() throws Exception {
		OfflineRunner run = new OfflineRunner("cloud-web");
		File storeFolder = new File(run.root, "store");
		FileStoreStub store = new FileStoreStub(0, storeFolder, "sauceuser", "saucekey", "-", "-");
		store.start();
		try (ChromeDriverEndpoint sauce = new ChromeDriverEndpoint("/wd/hub")) {
			File upload = new File(run.root, "upload.txt");
			FileUtils.writeStringToFile(upload, "hello", StandardCharsets.UTF_8);
			File prerun = new File(run.root, "prepare.sh");
			FileUtils.writeStringToFile(prerun, "echo ready", StandardCharsets.UTF_8);
			File settings = new File(run.root, "mysauce.properties");
			FileUtils.writeStringToFile(settings, "custom_username=sauceuser\ncustom_accesskey=saucekey\n"
					+ "recordVideo=true\ncustom_downloadvideo=true\ncustom_use_upload=true\ncustom_file_path=" + prerun.getPath()
					+ "\ncustom_file_name=prepare-1.sh\ncustom_overwrite_file_if_exist=true\n", StandardCharsets.UTF_8);
			run.run("ENV.BASE_URL=" + new File("src/test/resources/pages").toURI(), "ENV.UPLOAD=" + upload.getPath(),
					"ExecutionEnvironment=SAUCE", "saucefilename=" + settings.getPath(), "slw.url=" + sauce.url(), "webdriverremotequietexceptions=true",
					"-qsp:" + SauceLabsREST.SAUCE_STORAGE_URL_PROPERTY + "=" + store.getURL());

			assertEquals("echo ready", FileUtils.readFileToString(new File(storeFolder, "sauce/prepare-1.sh"), StandardCharsets.UTF_8));
			assertEquals(Arrays.asList("tester sent upload.txt (5 bytes)"), TestKeywords.RECORDED);
			JSONObject capabilities = sauce.sessionCapabilities();
			assertEquals("Send a file", capabilities.getString("name"));
			assertTrue(capabilities.getBoolean("recordVideo") && capabilities.getBoolean("webdriver.remote.quietExceptions"));
			// The test case's line in report.txt carries no video link, so the merge leaves the
			// report without DownloadVideoLink and goes on with the rest.
			assertEquals("0 0", run.summary("concat(//TC/@Status, ' ', count(//TC/@DownloadVideoLink))"));
		} finally {
			store.stop();
		}
	}
}
