package com.dalletec.Driver;

import com.dalletec.UtilLib.FwUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keywords of the test suites: each records its value, so a test sees which steps ran and with
 * what data, and returns the status its name says.
 */
public class TestKeywords {

	public static final List<String> RECORDED = new ArrayList<String>();

	public int Record(String value) {
		RECORDED.add(value);
		return 0;
	}

	public int Fail(String value) {
		RECORDED.add(value);
		return 1;
	}

	public int Defect(String value) {
		RECORDED.add(value);
		return 2;
	}

	/**
	 * Records the entries of an Array parameter joined by '+'.
	 */
	@SuppressWarnings("unchecked")
	public int RecordAll(Object values) {
		RECORDED.add(String.join("+", (List<String>) values));
		return 0;
	}

	public int Store(String key, String value) {
		return FwUtil.storeData(key, value) ? 0 : 1;
	}
}
