package com.dalletec.jira;

import com.dalletec.Libraries.DataLogger;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Keyword of the JIRA suite: stands in for a step's screenshot.
 */
public class JiraKeywords {

	/**
	 * Writes a file holding its own name into the running iteration's Capture_Images folder.
	 */
	public int Snapshot(String fileName) throws IOException {
		Files.write(Paths.get(DataLogger.LOGFOLDERS_MAP.get("BitmapFolderPath").toString(), fileName),
				fileName.getBytes(StandardCharsets.UTF_8));
		return 0;
	}
}
