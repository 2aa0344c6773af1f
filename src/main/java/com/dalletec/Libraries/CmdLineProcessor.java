package com.dalletec.Libraries;

import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.Driver.Controller;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;

/**
 * Splits command-line arguments into property overrides, environment variables and cloud-provider
 * settings. The remove methods build a filtered copy and never change the elements of the input
 * array.
 */
@SuppressWarnings("all")
public class CmdLineProcessor 
{
	/**
	 * Holds the very list given to processArguments, whose QualitiaProperty objects are changed in
	 * place. It is null until processArguments runs.
	 */
	private List<QualitiaProperty> lstProp = null;
	/**
	 * Logs under the Controller category, so messages from this class follow Controller's log
	 * level and appenders.
	 */
	private static final Logger _LOGGER = Logger.getLogger(Controller.class);  
    /**
     * The CI handler is picked once, when the class loads, from GLOBALS.CONFIG_CITOOL.
     */
    private static final CIHandler _CIH = CIFactory.getInstance(GLOBALS.CONFIG_CITOOL);
	
	/**
	 * This method is used to convert command-line arguments i.e. key-value pairs into Map key-value pairs.
	 * @param cmdLineArgs - represent command-line arguments.
	 * 
	 */
	public Map<String, String> convertToMap(String[] cmdLineArgs)
	{
		// Each argument is trimmed and split at its first '=', and only two pieces make an entry.
		// "a=b" maps a to b and "a=b=c" maps a to "b=c", while "a" and "a=" are logged as invalid
		// and skipped. A repeated
		// key keeps its last value. An empty array returns null rather than an empty map, and a
		// null array throws NullPointerException at the length check.
		_LOGGER.debug("convertToMap()++");
		_LOGGER.info("Converting command-line arguments i.e. key-value pairs into Map key-value pairs...");
		Map<String, String> map = new HashMap<String, String>();
		if(cmdLineArgs.length > 0)
		{
			for (String argument : cmdLineArgs)
			{
				// Trim strips only the outer ends, so "a = b" still yields key "a " and value "
				// b".
				argument = argument.trim();
				String[] keyValuePair = argument.split("=(?=.)", 2);
				if (keyValuePair.length == 2)
				{
					map.put(keyValuePair[0], keyValuePair[1]);
				}
				else
				{					
					_LOGGER.error("Invalid argument: " + argument);
				}
			}
		}
		else
		{
			_LOGGER.debug("There are no command line arguments specified.");
			_LOGGER.debug("convertToMap()-- Returning null");
			return null;
		}
		_LOGGER.info("Converting command-line arguments i.e. key-value pairs into Map "
				+ "key- value pairs completed.");
		_LOGGER.debug("convertToMap()-- Returning Map");
		return map;
	}

	/**
	 * Moves the entries whose key starts with "ENV." (case-insensitive) out of the given map
	 * into a new map, with the prefix stripped and the key upper-cased.
	 * @param cmdLineArgsMap - represents command-line key-value pairs; matching entries are removed from it.
	 * @return Map - environment variables, or null if the given map is null or empty.
	 */
	public Map<String, String> processEnvironmentalArgs(Map<String, String> cmdLineArgsMap)
	{
		// The key test ignores case, so an entry env.path -> /x is moved out as PATH -> /x. Values
		// keep their case. Keys that differ only in case end up as one entry. Null or empty input
		// returns null, and input without ENV. keys returns an empty map.
		_LOGGER.debug("Process key-value of command line and find environment varibales...");
		_LOGGER.info("Process key-value of command line and find environment varibales...");
		Map<String, String> EnvironmentVariablesMap = new HashMap<String, String>();
		if(cmdLineArgsMap!=null && cmdLineArgsMap.size()>0)
		{
			for(Iterator<Map.Entry<String, String>> iterator = cmdLineArgsMap.entrySet().iterator(); iterator.hasNext();)
			{
			  Map.Entry<String, String> entry = iterator.next();
			  String key = entry.getKey().toUpperCase();
			  if(key.startsWith("ENV."))
			  {
				  key = key.substring("ENV.".length());
				  EnvironmentVariablesMap.put(key, entry.getValue());
				  // Removing through the iterator lets the loop shrink the caller's map without a
				  // ConcurrentModificationException.
				  iterator.remove(); 
			  }
			}
			_LOGGER.info("Processing of key-value of command line and finding environment varibales completed.");
			_LOGGER.debug("processEnvironmentalArgs()-- Returning Map");
			return EnvironmentVariablesMap;
		}
		else
		{
			_LOGGER.debug("There are no command line arguments specified.");
			_LOGGER.debug("processEnvironmentalArgs()-- Returning null");
			return null;
		}
	}
	
	/**
	 * This method is used to process the command-line arguments.
	 * @param args - represent the command-line arguments.
	 * @param lstQualitiaProps - represent the properties whose values are overridden.
	 * @throws Exception - represent if any exception occurs.
	 */
   public void processArguments(String[] args, List<QualitiaProperty> lstQualitiaProps) throws Exception
   {
       // If args[0] is an existing file ending in .properties, its values are applied first. Then
       // every name=value argument overrides a property of that name, matched case-insensitively.
       // Later arguments win over the file and over earlier arguments.
       try
       {
    	   // getQualitiaCmdProps later returns this same list.
    	   lstProp = lstQualitiaProps;
           boolean isValidArgs;
           // Used only for the build-output message below.
           String propsFileName = "qualitia.properties";
           
           //Search command line arguments and override the values of properties.
           if (args.length > 0)
           {  
        	   //Read the property file if the first argument is property file and
        	   //override the values of the properties after that for the rest others command-line arguments.
        	   File file = new java.io.File(args[0].trim());
        	   // The extension test ignores case, so "run.PROPERTIES" counts. A missing file or
        	   // any other extension leaves args[0] to be handled only as an ordinary argument.
        	   if(file.exists() && FilenameUtils.getExtension(args[0]).equalsIgnoreCase("properties"))
        	   {
        		   InputStream is = null;
        		   try
        		   {
	        		   is = new FileInputStream(args[0].trim());
	    	           Properties cmdProps = new Properties();
	    	           cmdProps.load(is);
	        		   propsFileName = args[0].trim();
	    	           // Only properties already in the list take values from the file, and other
	    	           // keys in it are ignored.
	    	           for(QualitiaProperty prop: lstProp)
	    	           {
	    	        	   if(cmdProps.containsKey(prop.getPropertyName()))
	    	        	   {
	    	        		   prop.setPropertyValue(cmdProps.getProperty(prop.getPropertyName()));
	    	        	   }
	    	           }
        		   }
        		   catch(Exception e)
        		   {		        		   
        			   // A read failure is logged and reported to CI but not thrown, so the
        			   // command-line overrides below still apply.
        			   String errorMessage = "Cannot read properties file:"+args[0].trim()
        					   				  +" used in command line argument. "+"qualitia.properties"+" will be used instead.";
        			   _LOGGER.debug(errorMessage, e);
        			   _CIH.logErrorMessage(errorMessage, e);
        		   }
        		   finally
        		   {
        			   // Close errors are swallowed so they cannot replace the outcome of the
        			   // load.
        			   if(is != null)
        			   {
        				   try
        				   {
        					   is.close();
        				   }
        				   catch(Exception ex){};
        			   }
        		   }
        	   }   
			   // Written whether or not args[0] was a properties file.
			   _CIH.writeToBuildOutput("Properties file used is :" +propsFileName);
               String argName = "";
               String argValue = "";
            	   //Assigning the command line arguments.
		           // The loop starts at 0, so the properties-file path passes through it too.
		           // Without '=', it splits to one piece and is skipped.
		           for (int i = 0; i < args.length; i++)		       
		           {		        	  
		        	   isValidArgs=false;
		        	   // The regex removes one leading '-' or '/'. "-browser=chrome" gives ["",
		        	   // "browser=chrome"], while "browser=chrome" stays whole in arrArgs[0].
		        	   String[] arrArgs =  args[i].split("^[-/]");			        	  
		        	   String[] cmdParam;			        	  
		        	   if(arrArgs.length>1) {
		        		   cmdParam = arrArgs[1].split("=(?=.)", 2);			        		  
		        	   }
		        	   else {
		        		   cmdParam = arrArgs[0].split("=(?=.)", 2);			        		  
		        	   }
		        	   
		        	   // An argument with no '=' or nothing after it is skipped without error.
		        	   // The value is everything after the first '='.
		        	   if(cmdParam.length > 1)
		        	   {
		                   argName = cmdParam[0];
		                   argValue = cmdParam[1];

		                   
			                for (QualitiaProperty dProp : lstProp)
			                {
			                    // Every property whose name matches is set, not just the first.
			                    if (dProp.getPropertyName().equalsIgnoreCase(argName))
			                    {
			                        dProp.setPropertyValue(argValue);
			                    	isValidArgs=true;
			                    }
			                }
			                if(!isValidArgs) {
			                	// This ends processing, and overrides already applied from the
			                	// file and earlier arguments stay in the list.
			                	throw new Exception("Given config property name '"+argName+"' is invalid.");
			                } 
		        	   }
		           }
           }
       }
       //Relaunch the same exception
       catch (Exception ex)
       {
           // Passes the original exception to the caller unchanged.
           throw ex;
       }
   }
   
   /**
    * This method returns the Qualitia command line specific properties passed by user
    */
   public List<QualitiaProperty> getQualitiaCmdProps()
   {
	   // Null before processArguments runs. Afterwards it is the caller's own list with the
	   // overrides applied.
	   return lstProp;
   }
   
   /**
    * Removes the Sauce properties from command line arguments 
    * @param args - represents command line arguments
    * @return String[] - represents command line arguments after removing Sauce Properties 
    */
   public String[] removeSauceArguments(String[] args) {
	   // Drops every argument that starts with one of these Sauce keys and keeps the rest in
	   // order. Prefixes are case-sensitive and include the '=', so "Browser=x" or "-browser=x"
	   // survive. An empty array is returned as the same instance.
	   _LOGGER.debug("removeSauceArguments()++"); 
       List<String> argsWithoutSauce = new ArrayList<String>();
        if (args.length > 0)
        {
               for (int i = 0; i < args.length; i++)
               {
            	   // browser=, version=, platform= and the custom_ credentials also appear in the
            	   // BrowserStack list, so either filter strips them. "slw." matches any argument
            	   // with that prefix, with no '=' required.
            	   if (!(
                           args[i].startsWith("saucefilename=") 
                           || args[i].startsWith("custom_username=") 
                           || args[i].startsWith("custom_accesskey=") 
                           || args[i].startsWith("platform=") 
                           || args[i].startsWith("browser=") 
                           || args[i].startsWith("version=") 
                           || args[i].startsWith("seleniumVersion=") 
                           || args[i].startsWith("chromedriverVersion=") 
                           || args[i].startsWith("iedriverVersion=") 
                           || args[i].startsWith("recordVideo=") 
                           || args[i].startsWith("custom_downloadvideo=") 
                           || args[i].startsWith("webdriverremotequietexceptions=") 
                           || args[i].startsWith("maxDuration=")
                           || args[i].startsWith("commandTimeout=")
                           || args[i].startsWith("idleTimeout=")
                           || args[i].startsWith("custom_use_prerun=") 
                           || args[i].startsWith("custom_exe_name=") 
                           || args[i].startsWith("args=") 
                           || args[i].startsWith("background=") 
                           || args[i].startsWith("timeout=") 
                           || args[i].startsWith("custom_use_upload=") 
                           || args[i].startsWith("custom_file_path=") 
                           || args[i].startsWith("custom_file_name=") 
                           || args[i].startsWith("custom_overwrite_file_if_exist=")
                           || args[i].startsWith("slw."))
                       )
                   {
                           argsWithoutSauce.add(args[i]);
                   }
               }
               args = argsWithoutSauce.toArray(new String[argsWithoutSauce.size()]);
        }
       _LOGGER.debug("removeSauceArguments()--");
       return args;
   }
   
   /**
    * Removes the BrowserStack properties from command line arguments 
    * @param args - represents command line arguments
    * @return String[] - represents command line arguments after removing BrowserStack properties 
    */
   public String[] removeBrowserStackArguments(String[] args) {
	   // Same contract as removeSauceArguments, with BrowserStack keys. Generic keys such as
	   // "name=", "build=" and "project=" are removed as well.
	   _LOGGER.debug(">> removeBrowserStackArguments()"); 
       List<String> argsWithoutBrowserStack = new ArrayList<String>();
        if (args.length > 0)
        {
               for (int i = 0; i < args.length; i++)
               {
            	   if (!(
                           args[i].startsWith("browserstackfilename=") 
                           || args[i].startsWith("custom_browserstack_url=") 
                           || args[i].startsWith("custom_username=") 
                           || args[i].startsWith("custom_accesskey=") 
                           || args[i].startsWith("platform=")
                           || args[i].startsWith("os=")
                           || args[i].startsWith("os_version=")
                           || args[i].startsWith("browser=") 
                           || args[i].startsWith("version=") 
                           || args[i].startsWith("project=")
                           || args[i].startsWith("build=")  
                           || args[i].startsWith("name=") 
                           || args[i].startsWith("browserstack.local=") 
                           || args[i].startsWith("browserstack.localIdentifier=") 
                           || args[i].startsWith("browserstack.debug=")
                           || args[i].startsWith("browserstack.video=")
                           || args[i].startsWith("browserstack.timezone=")
                           || args[i].startsWith("resolution=") 
                           || args[i].startsWith("browserstack.selenium_version=")                      
                           || args[i].startsWith("browserstack.ie.noFlash=") 
                           || args[i].startsWith("browserstack.ie.compatibility=")
                           || args[i].startsWith("browserstack.ie.driver=") 
                           || args[i].startsWith("browserstack.safari.enablePopups=") 
                           || args[i].startsWith("browserstack.safari.allowAllCookies=")
                           || args[i].startsWith("browserstack.safari.driver=") 
                           || args[i].startsWith("bs.useProxy=")
                           || args[i].startsWith("bs.proxyProtocolType=") 
                           || args[i].startsWith("bs.proxyHost=")
                           || args[i].startsWith("bs.proxyPort=") 
                           || args[i].startsWith("bs.nonProxyHosts=")
                           || args[i].startsWith("bs.proxyUser=") 
                           || args[i].startsWith("bs.proxyPassword=")                           
                       )
                   )
                   {
                           argsWithoutBrowserStack.add(args[i]);
                   }
               }
               args = argsWithoutBrowserStack.toArray(new String[argsWithoutBrowserStack.size()]);
        }
       _LOGGER.debug("<< removeBrowserStackArguments()");
       return args;
   }
   
   /**
    * Removes the PerfectoWeb properties from command line arguments 
    * @param args - represents command line arguments
    * @return String[] - represents command line arguments after removing Perfecto properties 
    */
   public String[] removePerfectoWebArguments(String[] args) {
	   // Drops perfectowebfilename= and anything starting with "pw.". Matching is case-sensitive,
	   // order is kept, and empty input is returned as is.
	   _LOGGER.debug(">> removePerfectoWebArguments()");
       List<String> argsWithoutPerfectoWeb = new ArrayList<String>();
        if (args.length > 0)
        {
               for (int i = 0; i < args.length; i++)
               {
                       if (!(args[i].startsWith("perfectowebfilename=") 
                    		   || args[i].startsWith("pw.")))
                       {
                               argsWithoutPerfectoWeb.add(args[i]);
                       }
               }
               args = argsWithoutPerfectoWeb.toArray(new String[argsWithoutPerfectoWeb.size()]);
        }
        _LOGGER.debug("<< removePerfectoWebArguments()");
        return args;
   }
   
   /**
    * Removes the Sauce Mobile properties from command line arguments 
    * @param args - represents command line arguments
    * @return String[] - represents command line arguments after removing Sauce properties 
    */
   public String[] removeSauceMobileArguments(String[] args){
	   // Same contract, with Sauce mobile keys. "slm." covers any argument with that prefix.
	   _LOGGER.debug(">> removeSauceMobileArguments()");
       List<String> argsWithoutSauceMobile = new ArrayList<String>();
        if (args.length > 0)
        {
               for (int i = 0; i < args.length; i++)
               {
                   if (!(
                           args[i].startsWith("saucemobilefilename=") 
                           || args[i].startsWith("custom_username=") 
                           || args[i].startsWith("custom_accesskey=") 
                           || args[i].startsWith("browserName=") 
                           || args[i].startsWith("deviceName=") 
                           || args[i].startsWith("platformVersion=") 
                           || args[i].startsWith("platformName=") 
                           || args[i].startsWith("appiumVersion=") 
                           || args[i].startsWith("deviceOrientation=") 
                           || args[i].startsWith("automationName=") 
                           || args[i].startsWith("custom_overwriteAppInSauceStorage=") 
                           || args[i].startsWith("recordVideo=") 
                           || args[i].startsWith("maxDuration=") 
                           || args[i].startsWith("commandTimeout=") 
                           || args[i].startsWith("idleTimeout=") 
                           || args[i].startsWith("deviceType=")
                           || args[i].startsWith("slm."))
                   )
                   {
                           argsWithoutSauceMobile.add(args[i]);
                   }
               }
               args = argsWithoutSauceMobile.toArray(new String[argsWithoutSauceMobile.size()]);
        }
       _LOGGER.debug("<< removeSauceMobileArguments()");
       return args;
   }
   
   /**
    * Removes the Perfecto Mobile properties from command line arguments 
    * @param args - represents command line arguments
    * @return String[] - represents command line arguments after removing Perfecto properties 
    */
   public String[] removePerfectoMobileArguments(String[] args) {
	   // Drops perfectomobilefilename= and any argument starting with "pm.".
	   _LOGGER.debug(">> removePerfectoMobileArguments()");
       List<String> argsWithoutPerfectoMobile = new ArrayList<String>();
        if (args.length > 0)
        {
               for (int i = 0; i < args.length; i++)
               {
                       if (!(args[i].startsWith("perfectomobilefilename=") 
                    		   || args[i].startsWith("pm.")))
                       {
                               argsWithoutPerfectoMobile.add(args[i]);
                       }
               }
               args = argsWithoutPerfectoMobile.toArray(new String[argsWithoutPerfectoMobile.size()]);
        }
       _LOGGER.debug("<< removePerfectoMobileArguments()");
       return args;
   }
   
   /**
    * Removes the TestObject properties from command line arguments 
    * @param args - represents command line arguments
    * @return String[] - represents command line arguments after removing TestObject properties 
    */
   public String[] removeTestObjectArguments(String[] args) {
	   // Drops testobjectfilename= and any argument starting with "to.".
	   _LOGGER.debug(">> removeTestObjectArguments()");
       List<String> argsWithoutTestObjectProperties = new ArrayList<String>();
        if (args.length > 0)
        {
               for (int i = 0; i < args.length; i++)
               {
                       if (!(args[i].startsWith("testobjectfilename=") 
                    		   || args[i].startsWith("to.")))
                       {
                               argsWithoutTestObjectProperties.add(args[i]);
                       }
               }
               args = argsWithoutTestObjectProperties.toArray(new String[argsWithoutTestObjectProperties.size()]);
        }
       _LOGGER.debug("<< removeTestObjectArguments()");
       return args;
   }
   
   /**
    * Removes arguments starting with "-qsp:", matched case-sensitively. Unlike the filters above,
    * empty input still yields a new empty array.
    */
   public String[] removeJVMPropertiesFromArgs(String[] args)
   {
	   List<String> argumentsWithoutJVMProperties = new ArrayList<String>();
	   for (String arg : args)
	   {
		   if(!arg.startsWith("-qsp:"))
			   argumentsWithoutJVMProperties.add(arg);
       }
	   return argumentsWithoutJVMProperties.toArray(new String[argumentsWithoutJVMProperties.size()]);
   }
   
   /**
    * Uses the same case-insensitive "ENV." test as processEnvironmentalArgs, so both agree on
    * which arguments are environment variables.
    */
   public String[] removeEnvironmentVariablesFromArgs(String[] args)
   {
	   List<String> argumentsWithoutEnvironmentVariables = new ArrayList<String>();
	   for (String arg : args)
	   {
		   if(!arg.toUpperCase().startsWith("ENV."))
			   argumentsWithoutEnvironmentVariables.add(arg);
       }
	   return argumentsWithoutEnvironmentVariables.toArray(new String[argumentsWithoutEnvironmentVariables.size()]);
   }
}
