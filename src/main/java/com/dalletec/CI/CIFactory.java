package com.dalletec.CI;

import com.dalletec.Libraries.GLOBALS;

/**
 * Gives the handler for a CI tool name. It runs in static initialisers, so any name, null
 * included, gives a handler: TEAMCITY its service messages, every other name (JENKINS, HUDSON,
 * DEFAULT, NONE, unknown or none) the plain build log.
 */
public class CIFactory {

	public static CIHandler getInstance(String ciTool) {
		if (ciTool != null && ciTool.trim().equalsIgnoreCase("TEAMCITY"))
			return new TeamCityCIHandler();
		return new DefaultCIHandler();
	}

	/**
	 * @return the configured CI tool name, "" when none is configured
	 */
	public static String getCITOOLName() {
		return GLOBALS.CONFIG_CITOOL == null ? "" : GLOBALS.CONFIG_CITOOL.trim();
	}
}
