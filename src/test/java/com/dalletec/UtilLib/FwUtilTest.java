package com.dalletec.UtilLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.ObjectInfo;

import java.util.Arrays;

import org.junit.Test;

/**
 * Stored variables and the '^' / '~' rules of test data.
 */
public class FwUtilTest {

	@Test
	public void dataSeparatorAndEscapes() {
		assertEquals(Arrays.asList("a", "b^c", "~~d", ""), FwUtil.resolveDataSeparator("a^b~^c^~~d^", false, false));
		assertEquals(Arrays.asList("a", "b"), FwUtil.resolveDataSeparator(" a ^^ b", true, true));
		assertNull(FwUtil.resolveDataSeparator("a~", false, false));
		assertTrue(FwUtil.errorMsg.contains("escape character"));
		assertEquals("x^y~^z", FwUtil.convertToArrayString(new String[] { "x", "y^z" }));
	}

	@Test
	public void variablesResolve() {
		FwUtil.storeData(" user ", "O'Neil");
		assertEquals("O'Neil", Controller.STOREHASHMAP.get("USER"));
		assertEquals("Hi O'Neil {x} ~", FwUtil.resolveSpecialCharactersAndVariables("Hi {User} ~{x~} ~~"));
		assertEquals("'O\\'Neil' == 'a'", FwUtil.resolveSpecialCharactersAndVariablesAndEscape("'{USER}' == 'a'"));
		assertNull(FwUtil.resolveSpecialCharactersAndVariables("{MISSING}"));
		assertNull(FwUtil.resolveSpecialCharactersAndVariables("{USER"));
		assertTrue(FwUtil.errorMsg.contains("without"));
	}

	@Test
	public void objectLocatorsResolve() {
		ObjectInfo object = new ObjectInfo("1", "Row", "WebElement", "com.dalletec.Wrappers.WebElement");
		object.getLocators().put("XPATH", "//tr[{ROW}]");
		FwUtil.storeData("ROW", "3");
		assertTrue(FwUtil.resolveObjectProperties(object));
		assertEquals("//tr[3]", object.getEvaluatedLocatorValue());
		object.getLocators().put("XPATH", "//tr[{NOROW}]");
		assertFalse(FwUtil.resolveObjectProperties(object));
		assertNull(object.getEvaluatedLocatorValue());
		assertTrue(object.ObjectMsg.contains("NOROW"));
	}
}
