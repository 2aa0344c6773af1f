package com.dalletec.Libraries;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openqa.selenium.server.SeleniumServer;

import com.thoughtworks.selenium.DefaultSelenium;

public class QualitiaSeleniumServerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String savedArguments;

	@Before
	public void setChromiumArguments() {
		// The browser's arguments are configuration: Chromium refuses to start as root without --no-sandbox.
		savedArguments = System.setProperty(SeleniumServer.CHROME_ARGUMENTS_PROPERTY, "--headless --no-sandbox");
	}

	@After
	public void restoreChromiumArguments() {
		if (savedArguments == null)
			System.clearProperty(SeleniumServer.CHROME_ARGUMENTS_PROPERTY);
		else
			System.setProperty(SeleniumServer.CHROME_ARGUMENTS_PROPERTY, savedArguments);
	}

	private String writeProperties(int port) throws Exception {
		File props = tmp.newFile("run.properties");
		FileUtils.writeStringToFile(props, "ToolName=SELENIUM\nSServer=127.0.0.1\nSPort=" + port + "\nSTimeout=60\nSDebug=true\n",
				StandardCharsets.UTF_8);
		return props.getPath();
	}

	@Test
	public void rcSessionOnStartedServerDrivesChromium() throws Exception {
		int port;
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = free.getLocalPort();
		}
		File page = tmp.newFile("page.html");
		FileUtils.writeStringToFile(page, "<html><head><title>RC page</title></head><body>"
				+ "<input id='name'><button id='copy' onclick=\"document.getElementById('out').value="
				+ "document.getElementById('name').value.toUpperCase()\">Copy</button><input id='out'></body></html>",
				StandardCharsets.UTF_8);
		String url = page.toURI().toString();

		SeleniumServer server = QualitiaSeleniumServer.startSeleniumServer(writeProperties(port));
		assertNotNull(server);
		try {
			DefaultSelenium selenium = new DefaultSelenium("127.0.0.1", port, "*googlechrome", url);
			selenium.start();
			try {
				selenium.useXpathLibrary("javascript-xpath");
				selenium.open(url);
				assertEquals("RC page", selenium.getTitle());
				assertEquals("true", selenium.getEval("(document.title == 'RC page')?true:false;"));
				selenium.type("id=name", "abc");
				selenium.click("id=copy");
				assertEquals("ABC", selenium.getValue("id=out"));
				byte[] png = Base64.getDecoder().decode(selenium.captureEntirePageScreenshotToString(""));
				assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, Arrays.copyOf(png, 4));
			} finally {
				selenium.stop();
			}
		} finally {
			QualitiaSeleniumServer.stopSeleniumServer(server);
		}
		try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
			fail("the server still listens on " + port + " after stopSeleniumServer");
		} catch (ConnectException expected) {
		}
	}

	@Test
	public void takenPortGivesNoServer() throws Exception {
		try (ServerSocket taken = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			assertNull(QualitiaSeleniumServer.startSeleniumServer(writeProperties(taken.getLocalPort())));
		}
	}
}
