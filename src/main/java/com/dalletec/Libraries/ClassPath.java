package com.dalletec.Libraries;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Class path of the custom actions.
 */
public class ClassPath {

	/**
	 * Folder under the project root that holds the custom-action jars and the jars they depend on.
	 */
	public static final String CUSTOM_ACTIONS_FOLDER = "CustomActions";

	/**
	 * @return the jars of the custom-actions folder and its subfolders, to be searched before the
	 *         engine's own class path
	 */
	public static URL[] setCustomActionDependenciesOnTop() throws Exception {
		List<URL> urls = new ArrayList<URL>();
		File folder = new File(GLOBALS.CONFIG_QUALITIAROOT, CUSTOM_ACTIONS_FOLDER);
		if (folder.isDirectory()) {
			Collection<File> jars = FileUtils.listFiles(folder, new String[] { "jar" }, true);
			for (File jar : jars)
				urls.add(jar.toURI().toURL());
		}
		return urls.toArray(new URL[urls.size()]);
	}
}
