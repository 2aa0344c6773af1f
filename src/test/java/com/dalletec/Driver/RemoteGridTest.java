package com.dalletec.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * ExecutionEnvironment=REMOTE: the web suite runs on a grid, here chromedriver at RemoteURL.
 */
public class RemoteGridTest {

	@Test
	public void webSuiteRunsOnTheGridAndAttachFileUploadsTheFile() throws Exception {
		try (ChromeDriverEndpoint grid = new ChromeDriverEndpoint("/wd/hub")) {
			OfflineRunner run = new OfflineRunner("cloud-web");
			File upload = new File(run.root, "upload.txt");
			FileUtils.writeStringToFile(upload, "hello", StandardCharsets.UTF_8);
			// A RemoteURL that already ends in /wd/hub is used as it is.
			run.run("ENV.BASE_URL=" + new File("src/test/resources/pages").toURI(), "ENV.UPLOAD=" + upload.getPath(),
					"ExecutionEnvironment=REMOTE", "RemoteURL=" + grid.url());
			assertEquals(Arrays.asList("tester sent upload.txt (5 bytes)"), TestKeywords.RECORDED);
			assertEquals("0", run.summary("//TC/@Status"));
			// The remote file detector sent the file to the grid's machine before its path was typed.
			assertTrue(grid.log().contains("COMMAND UploadFile"));
		}
	}
}
