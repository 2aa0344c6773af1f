package com.dalletec.UtilLib;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.ArchiveOutputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.log4j.Logger;

/**
 * Packs the files of a folder into a zip file. Entry names are the paths relative to the folder,
 * with "/" between parts (a file "a/b.txt" under the folder becomes the entry "a/b.txt"); only
 * files get entries.
 */
public class QualitiaZipUtil {

	private static final Logger _LOGGER = Logger.getLogger(QualitiaZipUtil.class);

	/**
	 * Zips every file under srcDir into zipPath, replacing any file there.
	 *
	 * @param srcDir folder to zip
	 * @param zipPath zip file to write
	 * @throws IOException if srcDir is not a folder or a file cannot be read or written
	 * @throws ArchiveException if the zip stream cannot be created
	 */
	public static void createZip(String srcDir, String zipPath) throws IOException, ArchiveException {
		createZip(srcDir, zipPath, null, null);
	}

	/**
	 * Zips the files under srcDir into zipPath, replacing any file there. Files and folders whose
	 * name is in excludeNames are left out at any depth below srcDir (a folder with all it holds).
	 * Files are taken in name order, folder by folder; with maxSizeMB, adding stops at the first
	 * file that would take the total size of the files added past maxSizeMB megabytes, so the
	 * zip holds only the files before it, and at least the first file. On an error no zip file is
	 * left behind.
	 *
	 * @param srcDir folder to zip
	 * @param zipPath zip file to write
	 * @param excludeNames names to leave out, or null
	 * @param maxSizeMB cap on the total size of the added files in MB, or null for no cap
	 * @throws IOException if srcDir is not a folder or a file cannot be read or written
	 * @throws ArchiveException if the zip stream cannot be created
	 */
	public static void createZip(String srcDir, String zipPath, String[] excludeNames, Integer maxSizeMB)
			throws IOException, ArchiveException {
		File root = new File(srcDir);
		if (!root.isDirectory())
			throw new IOException("The folder to zip does not exist: " + srcDir);
		Set<String> excluded = excludeNames == null ? Collections.<String>emptySet()
				: new HashSet<String>(Arrays.asList(excludeNames));
		long[] budget = { maxSizeMB == null ? Long.MAX_VALUE : maxSizeMB * 1024L * 1024L, 0 };
		File zipFile = new File(zipPath);
		try (OutputStream out = new BufferedOutputStream(new FileOutputStream(zipFile));
				ArchiveOutputStream zip = new ArchiveStreamFactory()
						.createArchiveOutputStream(ArchiveStreamFactory.ZIP, out)) {
			addFolder(zip, root, "", excluded, budget);
			zip.finish();
		} catch (IOException | ArchiveException | RuntimeException e) {
			zipFile.delete();
			throw e;
		}
		_LOGGER.debug("Created zip file " + zipPath + " from " + srcDir);
	}

	/**
	 * Adds the files under folder with names prefixed by prefix. budget[0] is the number of bytes
	 * still allowed, budget[1] the number of files added.
	 *
	 * @return false once a file did not fit in the budget, so that nothing more is added
	 */
	private static boolean addFolder(ArchiveOutputStream zip, File folder, String prefix, Set<String> excluded,
			long[] budget) throws IOException {
		File[] children = folder.listFiles();
		if (children == null)
			throw new IOException("Could not list the folder " + folder);
		Arrays.sort(children);
		for (File child : children) {
			if (excluded.contains(child.getName()))
				continue;
			String entryName = prefix + child.getName();
			if (child.isDirectory()) {
				if (!addFolder(zip, child, entryName + "/", excluded, budget))
					return false;
			} else {
				long size = child.length();
				if (size > budget[0] && budget[1] > 0) {
					_LOGGER.debug("Zip size cap reached at " + entryName + "; no further files are added");
					return false;
				}
				budget[0] -= size;
				budget[1]++;
				zip.putArchiveEntry(zip.createArchiveEntry(child, entryName));
				Files.copy(child.toPath(), zip);
				zip.closeArchiveEntry();
			}
		}
		return true;
	}
}
