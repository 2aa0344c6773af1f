package com.dalletec.Wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalletec.Driver.Controller;
import com.dalletec.Driver.OfflineRunner;
import com.dalletec.Driver.TestKeywords;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.QualitiaSelenium;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Web keywords in runs on local headless Chromium: the suites suites/webkw-* act on
 * pages/webkw.html, and each test reads the status of every step and the values its Record steps
 * saw.
 */
public class WebKeywordsTest {

	private static final String BASE_URL = "ENV.BASE_URL=" + new File("src/test/resources/pages").toURI();

	@Before
	public void forgetRecords() {
		TestKeywords.RECORDED.clear();
	}

	/**
	 * @return "Action=Status" of each step of the test case's first iteration, joined by ", "
	 */
	private static String steps(OfflineRunner run, int tcSeqId) throws Exception {
		return String.join(", ", StepResults.of(run, tcSeqId));
	}

	@Test
	public void clicksAndMouse() throws Exception {
		OfflineRunner run = new OfflineRunner("webkw-mouse");
		run.run(BASE_URL, "PageTimeoutInSeconds=1");
		assertEquals("OpenURL=0, Click=0, ClickJS=0, ClickAction=0, ClickAt=0, ClickIfExists=0, ClickIfExists=0, DoubleClick=0, "
				+ "RightClick=0, MouseOver=0, MouseDown=0, MouseUp=0, SetFocus=0, DragAndDrop=0, ScrollIntoView=0, ClickAndWait=0, "
				+ "Click=1, storeText=0, Record=0", steps(run, 1));
		// What the page saw, in order: ClickAt's offsets are from the middle of the 100x40 area,
		// RightClick picks the first menu entry with its keys, the absent object of ClickIfExists
		// is skipped.
		assertEquals(Arrays.asList("click js action at:55,26 ifexists double right key:ArrowDown key:Enter over down up drag:40,30 scroll wait"),
				TestKeywords.RECORDED);
		assertEquals("1", run.summary("//TC[@RunId='1']/@Status"));
	}

	@Test
	public void pageTimeOutAndBrowserPerTestCaseOrSuite() throws Exception {
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slow.createContext("/", exchange -> {
			try {
				Thread.sleep(5000);
				byte[] page = "<html><body>Slow</body></html>".getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, page.length);
				exchange.getResponseBody().write(page);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			exchange.close();
		});
		slow.setExecutor(Executors.newCachedThreadPool());
		slow.start();
		try {
			String slowUrl = "ENV.SLOW_URL=http://127.0.0.1:" + slow.getAddress().getPort() + "/";
			OfflineRunner run = new OfflineRunner("webkw-session");
			// PT: a page slower than the time-out fails OpenURL; each test case ends with its browser.
			run.run(BASE_URL, slowUrl, "PageTimeoutInSeconds=2", "QualitiaExecMode=PT");
			assertEquals("1 0 1", run.summary("concat(//TC[@RunId='1']/@Status, ' ', //TC[@RunId='2']/@Status, ' ', //TC[@RunId='3']/@Status)"));
			// PS: the browser of the suite carries over to the next test case.
			run.run(BASE_URL, slowUrl, "PageTimeoutInSeconds=2", "QualitiaExecMode=PS");
			assertEquals("1 0 0", run.summary("concat(//TC[@RunId='1']/@Status, ' ', //TC[@RunId='2']/@Status, ' ', //TC[@RunId='3']/@Status)"));
		} finally {
			slow.stop(0);
		}
	}

	@Test
	public void editBoxes() throws Exception {
		OfflineRunner run = new OfflineRunner("webkw-edit");
		run.run(BASE_URL, "-qsp:SecretKey=0123456789abcdef");
		assertEquals("OpenURL=0, Set=0, StoreText=0, SecureSet=0, storeValueAttribute=0, SecureSet=1, setValueAttribute=0, "
				+ "storeValueAttribute=0, clear=0, StoreText=0, StoreText=0, Record=0", steps(run, 1));
		// The secure text is typed decrypted; StoreText of an element without a value stores "".
		assertEquals(Arrays.asList("Hello|s3cret!|Set by attribute|[]|[]"), TestKeywords.RECORDED);
	}

	@Test
	public void checkBoxesAndRadioButtons() throws Exception {
		OfflineRunner run = new OfflineRunner("webkw-toggle");
		run.run(BASE_URL, "OptimizationMode=true");
		// SelectByIndex finds the group "Color" whatever the case of its name.
		assertEquals("OpenURL=0, Check=0, IsChecked=0, IsChecked=2, CheckIfTrue=0, IsChecked=0, CheckIfTrue=0, IsChecked=0, "
				+ "Check=1, SelectByIndex=0, IsChecked=0, selectByValue=0, IsChecked=0, IsChecked=2", steps(run, 1));
		assertEquals("2", run.summary("//TC[@RunId='1']/@Status"));
	}

	@Test
	public void verifyAndStore() throws Exception {
		OfflineRunner run = new OfflineRunner("webkw-verify");
		run.run(BASE_URL);
		assertEquals("OpenURL=0, VerifyExistence=0, VerifyExistence=2, VerifyExistence=0, VerifyVisibility=0, VerifyVisibility=2, "
				+ "VerifyVisibility=1, VerifyEnability=0, VerifyEnability=2, "
				+ "StorePropertyValue=0, StorePropertyValue=0, StorePropertyValue=1, storeText=0, storeCSSProperty=0, storeLocation=0, "
				+ "storeSize=0, StoreExistence=0, StoreExistence=0, StoreChildCount=0, "
				+ "Click=0, StoreExistence=0, StoreChildCountByLocator=0, "
				// WaitForObject polls within its own wait time: the vanishing object goes after 0.5 s,
				// the late one comes after 6 s, later than a 1 s wait.
				+ "Click=0, WaitForObject=0, WaitForObject=1, WaitForObject=0, Record=0", steps(run, 1));
		// The list filled 2 s after its click is counted after a StoreExistence: the count waits for it.
		assertEquals(Arrays.asList("Home page|Home|Web keywords|rgba(0, 128, 0, 1)|600,400|40x120|true,false,false|3,2"), TestKeywords.RECORDED);
	}

	@Test
	public void screenshotWithoutBrowserCapturesNothing() throws Exception {
		GLOBALS.CONFIG_FAIL_SCREENSHOT = "true";
		Controller.abqSnapshot.clear();
		QualitiaSelenium.takeScreenshot(1, Files.createTempDirectory("shot").resolve("1").toString(), "BROWSER");
		assertTrue(Controller.abqSnapshot.isEmpty());
	}
}
