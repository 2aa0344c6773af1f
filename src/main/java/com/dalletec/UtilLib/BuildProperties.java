/*
 * Lazily creates one shared instance that hands out a single Properties object, which is itself
 * created empty on first request.
 */
package com.dalletec.UtilLib;

import java.util.Properties;

public class BuildProperties {
	private static BuildProperties buildPropertiesObj=null;
	private Properties buildProperties=null;
	
	private BuildProperties(){
	}
		
	public Properties getProperties(){
		// Later callers get this same object.
		if(buildProperties==null)
			buildProperties= new Properties();
		
		return buildProperties;
	}
	
	public static BuildProperties getInstance(){
		if(buildPropertiesObj==null){
			buildPropertiesObj= new BuildProperties();
		}
		return buildPropertiesObj;
	}
}
