package com.dalletec.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * A Sauce run whose settings lack the user name or the access key ends before the suite starts,
 * with the message that names the missing setting (config/sauce.properties holds neither), in the
 * build log and in the error report.
 */
public class MissingProviderSettingsTest {

	@Test
	public void runWithoutUserNameOrAccessKeyEndsWithTheirMessage() throws Exception {
		OfflineRunner run = new OfflineRunner("variables");
		File settings = new File(run.root, "mysauce.properties");
		FileUtils.writeStringToFile(settings, "maxDuration=60\n", StandardCharsets.UTF_8);
		String output = OfflineRunner.console(() -> run.run("ENV.user_name=world", "ExecutionEnvironment=SAUCE",
				"saucefilename=" + settings.getPath()));
		assertTrue(output, output.contains("ERROR: Sauce Labs user name does not exist. Please provide it in the Sauce properties."));

		FileUtils.writeStringToFile(settings, "custom_username=u\n", StandardCharsets.UTF_8);
		output = OfflineRunner.console(() -> run.run("ENV.user_name=world", "ExecutionEnvironment=SAUCE",
				"saucefilename=" + settings.getPath()));
		assertTrue(output, output.contains("ERROR: Sauce Labs access key does not exist. Please provide it in the Sauce properties."));
		assertEquals(Collections.emptyList(), TestKeywords.RECORDED);
		assertEquals(0, run.logs.list().length);
		// The error report keeps the message.
		File errorXml = new File(QualitiaOffline.COMMON_REPORTER, "error.xml");
		assertTrue(FileUtils.readFileToString(errorXml, StandardCharsets.UTF_8).contains("Sauce Labs access key does not exist."));
		errorXml.delete();
	}
}
