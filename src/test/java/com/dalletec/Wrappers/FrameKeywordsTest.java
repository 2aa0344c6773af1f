package com.dalletec.Wrappers;

import static org.junit.Assert.assertEquals;

import com.dalletec.Driver.OfflineRunner;
import com.dalletec.Driver.TestKeywords;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/**
 * Frames on local headless Chromium (suite frames, page frames.html: frame Outer holds frame Inner, frame
 * Late is added after 1.5 s). Each test case records the text of the paragraph "where" of the documents it
 * selected.
 */
public class FrameKeywordsTest {

	@Test
	public void framesAreSelected() throws Exception {
		OfflineRunner run = new OfflineRunner("frames");
		run.run("ENV.BASE_URL=" + new File("src/test/resources/pages").toURI(), "QualitiaExecMode=PS");
		assertEquals(Arrays.asList("outer/inner", // SelectFrame, then SelectFrameWithoutReporting inside it
				"late/0", // selectFrameWhenAvailable waits for Late and stores its status
				"late/0/outer", // selectFrameByIndex 2 waits for Late; the empty index is the first frame
				"inner/top"), // SelectFrame="true": Outer and Inner are selected for an object in Inner, none for the next
				TestKeywords.RECORDED);
		// A frame that is missing fails SelectFrame, and fails the step of an object inside it.
		assertEquals("0 0 0 0 1 1", run.summary("concat(//TC[1]/@Status,' ',//TC[2]/@Status,' ',//TC[3]/@Status,' ',"
				+ "//TC[4]/@Status,' ',//TC[5]/@Status,' ',//TC[6]/@Status)"));
		String infoLog = new String(Files.readAllBytes(new File(run.reportFolder(), "1/ITR_1/InfoLog.html").toPath()), StandardCharsets.UTF_8);
		assertEquals("only SelectFrame reports", 1, infoLog.split("The Frame is selected successfully").length - 1);
	}
}
