package com.dalletec.Driver;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;
import org.junit.Test;

/**
 * ExecutionEnvironment=PERFECTO: the web suite runs at pw.url (chromedriver) with the pw.*
 * capabilities, and the Reportium stand-in is told each test's start and, at clean-up, its result.
 */
public class PerfectoWebTest {

	@Test
	public void webSuiteRunsWithThePerfectoCapabilitiesAndReportsToReportium() throws Exception {
		try (ReportiumLog reportium = new ReportiumLog(); ChromeDriverEndpoint perfecto = new ChromeDriverEndpoint("/wd/hub")) {
			OfflineRunner run = new OfflineRunner("cloud-web");
			File upload = new File(run.root, "upload.txt");
			FileUtils.writeStringToFile(upload, "hello", StandardCharsets.UTF_8);
			File settings = new File(run.root, "myperfecto.properties");
			FileUtils.writeStringToFile(settings, "pw.url=" + perfecto.url() + "\npw.securityToken=token\npw.platformVersion=12\n",
					StandardCharsets.UTF_8);
			String[] args = { "ENV.BASE_URL=" + new File("src/test/resources/pages").toURI(), "ENV.UPLOAD=" + upload.getPath(),
					"ExecutionEnvironment=PERFECTO", "perfectowebfilename=" + settings.getPath(), "pw.resolution=1280x1024" };
			run.run(args);
			assertEquals(Arrays.asList("tester sent upload.txt (5 bytes)"), TestKeywords.RECORDED);
			JSONObject capabilities = perfecto.sessionCapabilities();
			assertEquals("Send a file token 12 1280x1024", capabilities.getString("scriptName") + " "
					+ capabilities.getString("securityToken") + " " + capabilities.getString("platformVersion") + " "
					+ capabilities.getString("resolution"));

			// Without the file to attach the test case fails.
			upload.delete();
			run.run(args);
			assertEquals("1", run.summary("//TC/@Status"));
			assertEquals(Arrays.asList("Reportium test start: Send a file tags=[Send a file] driver=RemoteWebDriver",
					"Reportium test stop: success", "Reportium test start: Send a file tags=[Send a file] driver=RemoteWebDriver",
					"Reportium test stop: failure: "), reportium.told());
		}
	}
}
