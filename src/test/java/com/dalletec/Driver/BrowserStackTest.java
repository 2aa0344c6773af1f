package com.dalletec.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * ExecutionEnvironment=BROWSERSTACK: the web suite runs at custom_browserstack_url (chromedriver)
 * with the BrowserStack capabilities, its requests going through the proxy that bs.useProxy set up, with
 * the proxy's user and password.
 */
public class BrowserStackTest {

	@Test
	public void webSuiteRunsWithTheBrowserStackCapabilitiesThroughTheProxy() throws Exception {
		// The proxy through which the host hub.browserstack.test is reached: it asks for its user's
		// credentials, keeps each request line and passes the request on to that host, which is
		// this machine.
		List<String> proxied = Collections.synchronizedList(new ArrayList<String>());
		HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		proxy.createContext("/", exchange -> {
			String credentials = "Basic " + Base64.getEncoder().encodeToString("proxyuser:proxypass".getBytes(StandardCharsets.UTF_8));
			byte[] body = exchange.getRequestBody().readAllBytes();
			if (!credentials.equals(exchange.getRequestHeaders().getFirst("Proxy-Authorization"))) {
				exchange.getResponseHeaders().set("Proxy-Authenticate", "Basic realm=\"proxy\"");
				exchange.sendResponseHeaders(407, -1);
				exchange.close();
				return;
			}
			proxied.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
			URL url = new URL("http", "127.0.0.1", exchange.getRequestURI().getPort(), exchange.getRequestURI().getPath());
			HttpURLConnection target = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
			target.setRequestMethod(exchange.getRequestMethod());
			if (body.length > 0) {
				target.setRequestProperty("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
				target.setDoOutput(true);
				target.getOutputStream().write(body);
			}
			int status = target.getResponseCode();
			InputStream in = status < 400 ? target.getInputStream() : target.getErrorStream();
			byte[] answer = in == null ? new byte[0] : in.readAllBytes();
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		proxy.start();
		try (ChromeDriverEndpoint browserStack = new ChromeDriverEndpoint("/wd/hub")) {
			OfflineRunner run = new OfflineRunner("cloud-web");
			File upload = new File(run.root, "upload.txt");
			FileUtils.writeStringToFile(upload, "hello", StandardCharsets.UTF_8);
			File settings = new File(run.root, "mybrowserstack.properties");
			String url = browserStack.url().replace("127.0.0.1", "hub.browserstack.test");
			FileUtils.writeStringToFile(settings, "custom_browserstack_url=" + url + "\nproject=Cloud\nbuild=7\n"
					+ "browserstack.debug=true\nbrowserstack.ie.noFlash=true\n", StandardCharsets.UTF_8);
			run.run("ENV.BASE_URL=" + new File("src/test/resources/pages").toURI(), "ENV.UPLOAD=" + upload.getPath(),
					"ExecutionEnvironment=BROWSERSTACK", "browserstackfilename=" + settings.getPath(), "bs.useProxy=true",
					"bs.proxyProtocolType=http", "bs.proxyHost=127.0.0.1", "bs.proxyPort=" + proxy.getAddress().getPort(),
					"bs.proxyUser=proxyuser", "bs.proxyPassword=proxypass",
					"ScreenCaptureMode=DESKTOP");

			assertEquals(Arrays.asList("tester sent upload.txt (5 bytes)"), TestKeywords.RECORDED);
			assertTrue(proxied.toString(), proxied.contains("POST " + url + "/session"));
			assertNull(Authenticator.requestPasswordAuthentication("hub.browserstack.test", null, 80, "http", "hub", "basic", null,
					Authenticator.RequestorType.SERVER));
			JSONObject capabilities = browserStack.sessionCapabilities();
			assertEquals("Cloud 7 true true", capabilities.getString("project") + " " + capabilities.getString("build") + " "
					+ capabilities.getBoolean("browserstack.debug") + " " + capabilities.getBoolean("browserstack.ie.noFlash"));
			// The browser runs elsewhere, so the steps' screenshots show the (white) page, not the desktop.
			File screenshot = new File(run.reportFolder(), "1/ITR_1/Capture_Images/1_1_1_1_1.png");
			assertEquals(0xFFFFFFFF, ImageIO.read(screenshot).getRGB(0, 0));
		} finally {
			proxy.stop(0);
		}
	}
}
