package com.dalletec.Driver;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Test helper: Debian's chromedriver on 127.0.0.1, the WebDriver endpoint of a grid or a cloud
 * provider in the provider tests. Its verbose log shows each command it received.
 */
public class ChromeDriverEndpoint implements Closeable {

	private final String urlBase;
	private final int port;
	private final File log;
	private final Process process;

	/**
	 * Starts chromedriver on a free port and waits until it answers.
	 * @param urlBase "/wd/hub" or "" (no base)
	 */
	public ChromeDriverEndpoint(String urlBase) throws Exception {
		this.urlBase = urlBase;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		log = File.createTempFile("chromedriver", ".log");
		List<String> command = new ArrayList<String>(Arrays.asList("/usr/bin/chromedriver", "--port=" + port, "--verbose",
				"--log-path=" + log.getPath()));
		if (!urlBase.isEmpty())
			command.add("--url-base=" + urlBase);
		process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(new File("/dev/null")).start();
		for (long end = System.currentTimeMillis() + 20000; ; Thread.sleep(100)) {
			try {
				HttpURLConnection status = (HttpURLConnection) new URL(url() + "/status").openConnection();
				if (status.getResponseCode() == 200)
					break;
			} catch (IOException notYet) {
				if (System.currentTimeMillis() > end)
					throw notYet;
			}
		}
	}

	/**
	 * @return "http://127.0.0.1:&lt;port&gt;" followed by the URL base
	 */
	public String url() {
		return "http://127.0.0.1:" + port + urlBase;
	}

	/**
	 * @return everything chromedriver logged so far
	 */
	public String log() throws IOException {
		return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * @return the desiredCapabilities of the last new session asked for
	 */
	public JSONObject sessionCapabilities() throws IOException {
		String text = log();
		int start = text.indexOf('{', text.lastIndexOf("COMMAND InitSession"));
		int end = text.indexOf("\n[", start);
		return new JSONObject(text.substring(start, end < 0 ? text.length() : end)).getJSONObject("desiredCapabilities");
	}

	public void close() {
		process.destroy();
		log.delete();
	}
}
