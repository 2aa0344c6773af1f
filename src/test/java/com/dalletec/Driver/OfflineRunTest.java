package com.dalletec.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.Authenticator;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.io.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.chrome.ChromeDriver;
import org.w3c.dom.Document;

/**
 * Offline runs of suites whose keywords need no browser (TestKeywords), through QualitiaOffline.main.
 */
public class OfflineRunTest {

	@Before
	public void clearRecorded() {
		TestKeywords.RECORDED.clear();
	}

	@Test
	public void dataDrivenIterations() throws Exception {
		OfflineRunner run = new OfflineRunner("iterations");
		run.run("ENV.RUN3=true", "ENV.RUN5=false");
		// Row 2 is marked false, rows 4 and 5 name a variable that is unknown or false; the
		// continuation row adds a second iteration to the first task only.
		assertEquals(Arrays.asList("1a", "1b", "2a", "3a", "3b"), TestKeywords.RECORDED);
		assertEquals("1 3", run.summary("concat(//TC/TCIteration[1]/@IterationNo, ' ', //TC/TCIteration[2]/@IterationNo)"));
		assertEquals("2", run.summary("count(//TCIteration)"));
		assertEquals("0", run.summary("//TC/@Status"));
		// The first task is the parent that the second names, an activity.
		Document report = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(run.reportFolder(), "1/ITR_1/1.xml"));
		assertEquals("A|", XPathFactory.newInstance().newXPath().evaluate("concat(//Task[@Id='1']/@taskType, '|', //Task[@Id='2']/@taskType)", report));
	}

	@Test
	public void branchingAndFlow() throws Exception {
		OfflineRunner run = new OfflineRunner("flow");
		run.run();
		assertEquals(Arrays.asList("elseif-b", "after", "task-else", "task-after", // IF chains of steps and of tasks
				"t1-a", "t2-a", "t1-a", "t2-a", // ExitTask, ExitTCIteration in each of two iterations
				"f1", "t2", "f3", // OnError ExitTask leaves each failing task
				"c1", "c2", // OnError Continue goes on after a failure
				"s1"), // ExitSuite ends the run
				TestKeywords.RECORDED);
		assertEquals("0 0 1 1 0 -1", run.summary("concat(//TC[1]/@Status,' ',//TC[2]/@Status,' ',//TC[3]/@Status,' ',"
				+ "//TC[4]/@Status,' ',//TC[5]/@Status,' ',//TC[6]/@Status)"));
	}

	@Test
	public void variables() throws Exception {
		OfflineRunner run = new OfflineRunner("variables");
		run.run("ENV.user_name=world");
		// An unknown variable fails its step without running the keyword.
		assertEquals(Arrays.asList("hello, world", "a+b^c+hello", "{literal}"), TestKeywords.RECORDED);
		assertEquals("1", run.summary("//TC/@Status"));
		String infoLog = new String(Files.readAllBytes(new File(run.reportFolder(), "1/ITR_1/InfoLog.html").toPath()), StandardCharsets.UTF_8);
		assertTrue(infoLog.contains("The variable 'UNKNOWN' has no stored value"));
	}

	@Test
	public void commandLine() throws Exception {
		OfflineRunner run = new OfflineRunner("variables");
		File settings = new File(run.root, "run.properties");
		FileUtils.writeStringToFile(settings, "ProjectName=fromfile\nUserName=fromfile\n", StandardCharsets.UTF_8);
		run.runWith(settings.getPath(), "-UserName=cli", "/ReleaseNum=7", "-qsp:example.setting=a=b",
				"-qsp:http.proxyUser=proxyuser", "-qsp:http.proxyPassword=proxypass", "ENV.USER_NAME=world");
		assertEquals("fromfile cli 7", run.summary("concat(/Report/@ProjectName, ' ', /Report/@UserName, ' ', /Report/@ReleaseNumber)"));
		assertEquals("a=b", System.getProperty("example.setting"));
		assertEquals("hello, world", TestKeywords.RECORDED.get(0));
		// The proxy's user and password go to a proxy that asks for them, never to a server.
		assertEquals("proxyuser", Authenticator.requestPasswordAuthentication("proxy.test", null, 8080, "http", "proxy", "basic",
				null, Authenticator.RequestorType.PROXY).getUserName());
		assertNull(Authenticator.requestPasswordAuthentication("server.test", null, 80, "http", "server", "basic", null,
				Authenticator.RequestorType.SERVER));

		// A name that is no setting ends the run before anything is executed, also after a valid one.
		TestKeywords.RECORDED.clear();
		OfflineRunner refused = new OfflineRunner("variables");
		refused.run("UserName=cli", "UserNme=typo");
		assertEquals(Collections.emptyList(), TestKeywords.RECORDED);
		assertFalse(new File(refused.logs.getPath()).list().length > 0);
	}

	@Test
	public void errorReport() throws Exception {
		File errorXml = new File(QualitiaOffline.COMMON_REPORTER, "error.xml");
		File errorData = new File(QualitiaOffline.COMMON_REPORTER, "error.xml.js");
		errorXml.delete();
		errorData.delete();
		OfflineRunner run = new OfflineRunner("variables");
		String output = OfflineRunner.console(() -> run.run("xmlPath=" + new File(run.root, "missing").getPath()));
		assertTrue(output, output.contains("Invalid XML Path"));
		String error = FileUtils.readFileToString(errorXml, StandardCharsets.UTF_8);
		assertTrue(error, error.contains("<ErrorReport") && error.contains("<Message>Exception in QualitiaOffline</Message>"));
		ChromeDriver browser = OfflineRunner.reportBrowser();
		try {
			browser.get(new File(QualitiaOffline.COMMON_REPORTER, "error.html").toURI().toString());
			String page = browser.findElement(By.tagName("body")).getText();
			assertTrue(page, page.contains("Exception in QualitiaOffline") && page.matches("(?s).*\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d.*"));
		} finally {
			browser.quit();
		}
		errorXml.delete();
		errorData.delete();
	}

	/**
	 * A keyword class from a user's jar in ./CustomActions, loaded before the engine's classes, acts
	 * through the engine on the step's object in the open page.
	 */
	@Test
	public void customAction() throws Exception {
		File source = new File(Files.createTempDirectory("custom").toFile(), "custom/Greeter.java");
		FileUtils.writeStringToFile(source, "package custom;\npublic class Greeter {\n"
				+ "  public int Greet(com.dalletec.Libraries.ObjectInfo field, String file, String name) throws Exception {\n"
				+ "    com.dalletec.Wrappers.WebEdit edit = new com.dalletec.Wrappers.WebEdit();\n"
				+ "    int result = edit.Set(field, \"Hello, \" + name);\n"
				+ "    java.nio.file.Files.write(java.nio.file.Paths.get(file), edit.exist(field).getAttribute(\"value\").getBytes());\n"
				+ "    return result;\n  }\n}\n", StandardCharsets.UTF_8);
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", System.getProperty("java.class.path"), source.getPath()));
		File jar = new File("CustomActions/greeter.jar");
		jar.getParentFile().mkdirs();
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar.toPath()))) {
			out.putNextEntry(new JarEntry("custom/Greeter.class"));
			out.write(Files.readAllBytes(new File(source.getParentFile(), "Greeter.class").toPath()));
		}
		try {
			OfflineRunner run = new OfflineRunner("custom");
			File greeting = new File(run.root, "greeting.txt");
			run.run("PreferCustomActionDependencies=true", "ENV.OUT=" + greeting.getPath(), "ENV.BASE_URL=" + new File("example/pages").toURI());
			assertEquals("Hello, world", FileUtils.readFileToString(greeting, StandardCharsets.UTF_8));
			assertEquals("0", run.summary("//TC/@Status"));
		} finally {
			FileUtils.deleteDirectory(jar.getParentFile());
		}
	}
}
