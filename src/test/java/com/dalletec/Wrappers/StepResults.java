package com.dalletec.Wrappers;

import com.dalletec.Driver.OfflineRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Test helper: the steps of a test case iteration as its log (&lt;TCSeqId&gt;/ITR_1/1.xml in the
 * report folder) recorded them.
 */
class StepResults {

	/**
	 * @return "Action=Status" of each step of the first iteration of the test case, in order
	 */
	static List<String> of(OfflineRunner run, int tcSeqId) throws Exception {
		File log = new File(run.reportFolder(), tcSeqId + "/ITR_1/1.xml");
		NodeList steps = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(log).getElementsByTagName("Step");
		List<String> results = new ArrayList<String>();
		for (int i = 0; i < steps.getLength(); i++) {
			Element step = (Element) steps.item(i);
			results.add(step.getAttribute("Action") + "=" + step.getAttribute("Status"));
		}
		return results;
	}
}
