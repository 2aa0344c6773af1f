package com.dalletec.Libraries;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads custom actions child first: a class found in the custom-action jars and their
 * dependencies is taken from them, so user provided dependencies get precedence; only other
 * classes come from the parent.
 */
public class CustomActionDependenciesClassLoader extends URLClassLoader {

	public CustomActionDependenciesClassLoader(URL[] urls, ClassLoader parent) {
		super(urls, parent);
	}

	@Override
	public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				try {
					loaded = findClass(name);
				} catch (ClassNotFoundException notInCustomJars) {
					return super.loadClass(name, resolve);
				}
			}
			if (resolve)
				resolveClass(loaded);
			return loaded;
		}
	}
}
