package com.dalletec.Wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalletec.Driver.OfflineRunner;
import com.dalletec.Driver.TestKeywords;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Files on local headless Chromium: AttachFile (WebFile) and DownloadFile, by object and by locator. On
 * Linux DownloadFile clicks the link and answers the browser's prompt with a java.awt.Robot key press,
 * which needs a display (xvfb-run); the browser saves the file in its default folder, ~/Downloads.
 */
public class FileKeywordsTest {

	private static final File DOWNLOADS = new File(System.getProperty("user.home"), "Downloads");

	private static final File[] DOWNLOADED = { new File(DOWNLOADS, "download.zip"), new File(DOWNLOADS, "download-2.zip") };

	@Before
	@After
	public void removeDownloads() {
		TestKeywords.RECORDED.clear();
		for (File file : DOWNLOADED)
			file.delete();
	}

	@Test
	public void fileIsAttachedAndLinkedFilesAreDownloaded() throws Exception {
		assertNotNull("DownloadFile presses keys through java.awt.Robot: run the tests on a display (xvfb-run)", System.getenv("DISPLAY"));
		OfflineRunner run = new OfflineRunner("files");
		File upload = new File("src/test/resources/pages/upload.txt").getAbsoluteFile();
		run.run("ENV.BASE_URL=" + new File("src/test/resources/pages").toURI(), "ENV.UPLOAD=" + upload);
		assertEquals(StepResults.of(run, 1).toString(), "0", run.summary("//TC[@RunId='1']/@Status"));
		// the page shows the name of the file its input holds
		assertEquals(Arrays.asList("upload.txt"), TestKeywords.RECORDED);
		for (File file : DOWNLOADED) {
			for (int wait = 0; wait < 20 && !file.isFile(); wait++)
				Thread.sleep(500);
			assertTrue(file + " is downloaded", file.length() > 0);
		}
		// a file that does not exist, and no file, are not attached
		assertEquals(Arrays.asList("OpenURL=0", "AttachFile=1", "AttachFile=1"), StepResults.of(run, 2));
	}
}
