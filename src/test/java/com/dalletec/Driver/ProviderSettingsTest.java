package com.dalletec.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalletec.dataholders.BrowserStackDataHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

/**
 * How a provider run takes its settings: config/&lt;provider&gt;.properties, then the file named on
 * the command line, then the provider keys on the command line, each file checked against its
 * master file; and what the run does with them before the suite starts.
 */
public class ProviderSettingsTest {

	private static final String BASE_URL = "ENV.BASE_URL=" + new File("src/test/resources/pages").toURI();

	@Before
	public void forgetRecords() {
		TestKeywords.RECORDED.clear();
	}

	/**
	 * A key on the command line wins over the custom file, whose keys win over the default file
	 * (slw.url there names no endpoint); an empty value sets nothing.
	 */
	@Test
	public void commandLineOverridesTheCustomFileWhichOverridesTheDefaultFile() throws Exception {
		try (ChromeDriverEndpoint sauce = new ChromeDriverEndpoint("/wd/hub")) {
			OfflineRunner run = new OfflineRunner("cloud-web");
			File settings = new File(run.root, "mysauce.properties");
			FileUtils.writeStringToFile(settings, "custom_username=u\ncustom_accesskey=k\nmaxDuration=1800\ncommandTimeout=300\n"
					+ "idleTimeout=\n", StandardCharsets.UTF_8);
			run.run(BASE_URL, "ENV.UPLOAD=" + settings.getPath(), "ExecutionEnvironment=SAUCE", "saucefilename=" + settings.getPath(),
					"slw.url=" + sauce.url(), "maxDuration=60");
			assertEquals("0", run.summary("//TC/@Status"));
			JSONObject capabilities = sauce.sessionCapabilities();
			assertEquals("60 300", capabilities.getString("maxDuration") + " " + capabilities.getString("commandTimeout"));
			assertFalse(capabilities.has("idleTimeout"));
		}
	}

	/**
	 * custom_use_upload without custom_file_path: the upload is refused and the suite still runs.
	 */
	@Test
	public void uploadWithoutAFileIsReportedAndTheRunGoesOn() throws Exception {
		OfflineRunner run = new OfflineRunner("variables");
		File settings = new File(run.root, "mysauce.properties");
		FileUtils.writeStringToFile(settings, "custom_username=u\ncustom_accesskey=k\ncustom_use_upload=true\n", StandardCharsets.UTF_8);
		String output = OfflineRunner.console(() -> run.run("ENV.user_name=world", "ExecutionEnvironment=SAUCE",
				"saucefilename=" + settings.getPath()));
		assertTrue(output, output.contains("ERROR: The file to be uploaded in Sauce does not exist."));
		assertEquals("hello, world", TestKeywords.RECORDED.get(0));
	}

	/**
	 * Without custom_browserstack_url the URL is the master's template filled with the user name and
	 * the access key; the https proxy of bs.useProxy is asked for the tunnel to that host.
	 */
	@Test
	public void browserStackUrlIsTheTemplateWithUserAndKey() throws Exception {
		List<String> asked = Collections.synchronizedList(new ArrayList<String>());
		ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		Thread refuser = new Thread(() -> {
			while (!proxy.isClosed()) {
				try (Socket client = proxy.accept()) {
					asked.add(new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII)).readLine());
					OutputStream out = client.getOutputStream();
					out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				} catch (Exception closed) {
				}
			}
		});
		refuser.start();
		try {
			OfflineRunner run = new OfflineRunner("cloud-web");
			File settings = new File(run.root, "mybrowserstack.properties");
			FileUtils.writeStringToFile(settings, "custom_username=bsuser\ncustom_accesskey=bskey\n", StandardCharsets.UTF_8);
			run.run(BASE_URL, "ENV.UPLOAD=" + settings.getPath(), "ExecutionEnvironment=BROWSERSTACK",
					"browserstackfilename=" + settings.getPath(), "bs.useProxy=true", "bs.proxyProtocolType=https",
					"bs.proxyHost=127.0.0.1", "bs.proxyPort=" + proxy.getLocalPort());
			assertEquals("https://bsuser:bskey@hub-cloud.browserstack.com/wd/hub", BrowserStackDataHolder.getInstance().getURL());
			assertEquals("CONNECT hub-cloud.browserstack.com:443 HTTP/1.1", asked.get(0));
			assertEquals("1", run.summary("//TC/@Status"));
		} finally {
			proxy.close();
		}
	}
}
