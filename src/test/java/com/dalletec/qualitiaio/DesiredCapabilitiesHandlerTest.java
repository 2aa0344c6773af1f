package com.dalletec.qualitiaio;

import static org.junit.Assert.assertEquals;

import com.dalletec.Libraries.GLOBALS;
import com.dalletec.dataholders.PerfectoWebDataHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openqa.selenium.remote.DesiredCapabilities;

/**
 * Web capabilities of a provider run.
 */
public class DesiredCapabilitiesHandlerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Without config/&lt;browser&gt;dc.properties the provider's capabilities are still set.
	 */
	@Test
	public void providerCapabilitiesWithoutTheBrowserCapabilitiesFile() throws Exception {
		GLOBALS.DCAP_PROPERTIES_PATH = tmp.newFolder("config").getPath();
		PerfectoWebDataHolder.getInstance().setSecurityToken("token");
		DesiredCapabilities capabilities = new DesiredCapabilitiesHandler().getWebDesiredCapabilities("PERFECTO", "googlechrome");
		assertEquals("token", capabilities.getCapability("securityToken"));
	}
}
