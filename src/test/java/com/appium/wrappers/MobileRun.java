package com.appium.wrappers;

import com.dalletec.Driver.OfflineRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.io.FileUtils;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import appiumstub.AppiumStub;

/**
 * Test helper: an offline run of test cases of src/test/resources/suites/mobile (those its
 * &lt;job&gt;.suite lists) against the Appium stand-in showing the phone of android.xml or ios.xml.
 */
public class MobileRun {

	public final OfflineRunner runner;
	public final AppiumStub phone;

	public MobileRun(String job, String screen) throws Exception {
		runner = new OfflineRunner("mobile");
		FileUtils.copyFile(new File(runner.suite, job + ".suite"), new File(runner.suite, "Suite.XML"));
		phone = new AppiumStub(0, new File(runner.suite, screen + ".xml"));
		phone.start();
	}

	/**
	 * Runs the suite on the platform (ANDROID or IOS) with AppiumServerURL at the stand-in.
	 */
	public void run(String platform, String... settings) {
		List<String> args = new ArrayList<String>(Arrays.asList("AppiumServerURL=" + phone.getURL(), "MobilePlatform=" + platform));
		args.addAll(Arrays.asList(settings));
		runner.run(args.toArray(new String[0]));
	}

	/**
	 * @return the statuses of the steps the test case ran, in order, separated by blanks
	 */
	public String steps(int tcSeq) throws Exception {
		NodeList statuses = (NodeList) XPathFactory.newInstance().newXPath().evaluate("//Step/@Status", reportOf(tcSeq), XPathConstants.NODESET);
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < statuses.getLength(); i++)
			list.add(statuses.item(i).getNodeValue());
		return String.join(" ", list);
	}

	/**
	 * @return an XPath's text on the report of the test case (&lt;TCSeqId&gt;/ITR_1/1.xml)
	 */
	public String report(int tcSeq, String xpath) throws Exception {
		return XPathFactory.newInstance().newXPath().evaluate(xpath, reportOf(tcSeq));
	}

	private Document reportOf(int tcSeq) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(runner.reportFolder(), tcSeq + "/ITR_1/1.xml"));
	}

	/**
	 * @return the info log of the test case
	 */
	public String infoLog(int tcSeq) throws Exception {
		return FileUtils.readFileToString(new File(runner.reportFolder(), tcSeq + "/ITR_1/InfoLog.html"), StandardCharsets.UTF_8);
	}
}
