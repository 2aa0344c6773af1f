package com.dalletec.qualitiaio;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * A user's provider or capability file keeps only the keys its master lists, with the user's values.
 */
public class PropertiesValidatorTest {

	@Test
	public void onlyMasterKeysWithUserValues() {
		Map<String, String> master = new HashMap<String, String>();
		master.put("slw.useW3C", "");
		master.put("custom_sauce_labs_url", "@host:80/wd/hub");
		Map<String, String> user = new LinkedHashMap<String, String>();
		user.put("slw.useW3C", "true");
		user.put("slw.usew3c", "false");
		user.put("unknown", "x");
		Map<String, String> valid = PropertiesValidator.getInstance().validateProperties(user, master);
		assertEquals("{slw.useW3C=true}", valid.toString());
		valid.put("added", "y");
		assertEquals(3, user.size());
	}
}
