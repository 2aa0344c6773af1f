package com.dalletec.UtilLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Zips as the report jobs build them: a whole report folder, an iteration folder without its
 * screenshots, and the size-capped bundle of job zips.
 */
public class QualitiaZipUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static void write(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private static void write(File file, int size) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new byte[size]);
	}

	private static List<String> entryNames(File zip) throws IOException {
		List<String> names = new ArrayList<String>();
		try (ZipFile zipFile = new ZipFile(zip)) {
			for (ZipArchiveEntry entry : Collections.list(zipFile.getEntries()))
				names.add(entry.getName());
		}
		Collections.sort(names);
		return names;
	}

	@Test
	public void reportFolderIsZippedWithRelativeNamesAndContent() throws Exception {
		File root = tmp.newFolder("Report");
		write(new File(root, "OpenReport.html"), "<html/>");
		write(new File(root, "QR/1/ITR_1/log.txt"), "step passed");
		File zip = new File(tmp.getRoot(), "Report_TC_Iteration_1.zip");

		QualitiaZipUtil.createZip(root.getPath(), zip.getPath());

		assertEquals(Arrays.asList("OpenReport.html", "QR/1/ITR_1/log.txt"), entryNames(zip));
		try (ZipFile zipFile = new ZipFile(zip)) {
			ZipArchiveEntry entry = zipFile.getEntry("QR/1/ITR_1/log.txt");
			assertEquals("step passed", new String(IOUtils.toByteArray(zipFile.getInputStream(entry)), StandardCharsets.UTF_8));
		}
	}

	@Test
	public void excludedNamesAreSkippedAtAnyDepth() throws Exception {
		File itr = tmp.newFolder("ITR_13");
		write(new File(itr, "SummaryReport.xml"), "<Report/>");
		write(new File(itr, "Capture_Images/shot.png"), "png");
		write(new File(itr, "1/ITR_1/Capture_Images/shot.png"), "png");
		write(new File(itr, "1/ITR_1/log.html"), "log");
		File zip = new File(tmp.getRoot(), "QASSync/ITR_13.zip");
		zip.getParentFile().mkdirs();

		QualitiaZipUtil.createZip(itr.getPath() + File.separator, zip.getPath(), new String[] { "Capture_Images" }, null);

		assertEquals(Arrays.asList("1/ITR_1/log.html", "SummaryReport.xml"), entryNames(zip));
	}

	@Test
	public void bundleStopsBeforeTheFileThatPassesTheCap() throws Exception {
		// As in the retry bundle: the excludes also hold the source folder's own name, which
		// must not leave the folder out.
		File qasSync = tmp.newFolder("QASSync");
		write(new File(qasSync, "ITR_1.zip"), 600 * 1024);
		write(new File(qasSync, "ITR_2.zip"), 400 * 1024);
		write(new File(qasSync, "ITR_3.zip"), 600 * 1024);
		write(new File(qasSync, "ITR_4.zip"), 10);
		write(new File(qasSync, "stale.zip"), 10);
		File zip = new File(tmp.getRoot(), "QASSync.zip");

		QualitiaZipUtil.createZip(qasSync.getPath() + File.separator, zip.getPath(), new String[] { "QASSync", "stale.zip" }, 1);

		assertEquals(Arrays.asList("ITR_1.zip", "ITR_2.zip"), entryNames(zip));

		// A first file bigger than the cap still goes in, so that it can't block every later bundle.
		File big = tmp.newFolder("big");
		write(new File(big, "ITR_5.zip"), 2 * 1024 * 1024);
		write(new File(big, "ITR_6.zip"), 10);
		QualitiaZipUtil.createZip(big.getPath(), zip.getPath(), null, 1);
		assertEquals(Arrays.asList("ITR_5.zip"), entryNames(zip));
	}

	@Test
	public void missingSourceFolderThrowsAndLeavesNoZip() throws Exception {
		File zip = new File(tmp.getRoot(), "out.zip");
		try {
			QualitiaZipUtil.createZip(new File(tmp.getRoot(), "absent").getPath(), zip.getPath());
			fail("expected IOException");
		} catch (IOException expected) {
			assertFalse(zip.exists());
		}
	}
}
