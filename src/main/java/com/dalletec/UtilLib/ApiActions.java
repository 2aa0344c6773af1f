package com.dalletec.UtilLib;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.GLOBALS;

import io.restassured.RestAssured;
import io.restassured.response.Response;
import io.restassured.specification.RequestSpecification;

import java.io.File;
import java.io.FileInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import joptsimple.internal.Strings;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.log4j.Logger;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.XML;

/**
 * This is the library which contains all the REST Wrapper methods.
 */
public class ApiActions {
	/**
	 * Holds the URL text built by the latest getRestQueryParams call; getRestURL reads it, and it
	 * stays null until that method has run once.
	 */
	StringBuilder URL = null;
	Map<String, String> restHeaders;
	private final static Logger _LOGGER = Logger.getLogger(ApiActions.class);
	public static String restGenericHeadersPropertiesFilePath;
	Map<String, String> STOREGENERICHEADERSHASHMAPCOPY;


	/**
	 * This method will get Rest Header map to send a request./
	 * @param headerKey -Name of the header map
	 * @return  Map<String, String>
	 * @throws Exception 
	 */
	public Map<String, String> getRestHeaders(String headerKey) throws Exception {

		// A new map is built on every call, and getRestRequestHeaders returns whichever map the
		// latest call built.
		restHeaders = new HashMap<String, String>();

		if (restGenericHeadersPropertiesFilePath == null) {
			restGenericHeadersPropertiesFilePath = GLOBALS.DCAP_PROPERTIES_PATH + "/" + 
                    "restgenericheaders.properties";
		}

		// Generic headers live in the shared Controller map and are read from the file only while
		// that map is empty, so later calls reuse what is already loaded.
		if (Controller.STOREGENERICHEADERSHASHMAP.isEmpty())
			this.getGenericHeadersFromPropertyFile();

		if (!Controller.STOREGENERICHEADERSHASHMAP.isEmpty()) {
			restHeaders.putAll(Controller.STOREGENERICHEADERSHASHMAP);
		}

		if (!StringUtils.isBlank(headerKey)) {
			if (Controller.STOREOBJECTHEADERSHASHMAP.containsKey(headerKey))	{
				Map<String, String> map = Controller.STOREOBJECTHEADERSHASHMAP.get(headerKey);
				for (Map.Entry<String, String> obj : map.entrySet()) {
					restHeaders.put(obj.getKey(), obj.getValue());
				}
			}
		}
		return restHeaders;
	}

	/**
	 * This method will reset generic headers stored in restgenericheaders.properties file./
	 * @throws Exception 
	 */
	public void resetGenericHeaders() throws Exception{
		// The map is not cleared first, so file entries are put back and overwrite, while keys
		// added only in memory stay.
		restGenericHeadersPropertiesFilePath = GLOBALS.DCAP_PROPERTIES_PATH +
                "/" + "restgenericheaders.properties";
		this.getGenericHeadersFromPropertyFile();
	}

	/**
	 * This method will remove generic headers stored in restgenericheaders.properties file./
	 * @param key - Header name which is to be removed 
	 * @throws Exception 
	 */
	public void removeGenericHeaders(String key) throws Exception{
		if (restGenericHeadersPropertiesFilePath == null) {
			restGenericHeadersPropertiesFilePath = GLOBALS.DCAP_PROPERTIES_PATH + "/" + 
                    "restgenericheaders.properties";
		}

		// Removal changes only the shared in-memory map, never the file; resetGenericHeaders puts
		// the entry back from the file.
		if (Controller.STOREGENERICHEADERSHASHMAP.isEmpty())
			this.getGenericHeadersFromPropertyFile();

		if (!Controller.STOREGENERICHEADERSHASHMAP.isEmpty()) {
			if (Controller.STOREGENERICHEADERSHASHMAP.containsKey(key)) {
				Controller.STOREGENERICHEADERSHASHMAP.remove(key);
			}else {
				throw new Exception("Key does not exist in the restgenericheaders.properties file.");
			}
		}else {
			// This is also reached when the file is missing, because a missing file leaves the map
			// empty.
			throw new Exception("restgenericheaders.properties file is empty.");
		}
	}

	/**
	 * This method will read/set generic headers from property file(restgenericheaders.properties) inputs provided by user /
	 * @throws Exception 
	 */
	private void getGenericHeadersFromPropertyFile() throws Exception{
		Properties properties = new Properties();
		// A missing file is only logged; the shared map stays empty, so every later caller tries
		// to load the file again.
		if (!new File(restGenericHeadersPropertiesFilePath).exists()) {
			String msgToLog = "Qualitia System Properties(restgenericheaders) file not found at " +
                    restGenericHeadersPropertiesFilePath + " .ignoring...";
			_LOGGER.info(msgToLog);
			DataLogger.writeToDebugLog(msgToLog);
		}
		else {
			String msgToLog = "Qualitia System Properties(restgenericheaders) file found at "
                    + restGenericHeadersPropertiesFilePath;

			_LOGGER.info(msgToLog);
			try (FileInputStream inputStream = new FileInputStream(restGenericHeadersPropertiesFilePath)) {
				properties.load(inputStream);
			}
			for (Map.Entry genericHeaderKeyValueFromFile : properties.entrySet()) {
				String key = (String) genericHeaderKeyValueFromFile.getKey();
				String value = (String) genericHeaderKeyValueFromFile.getValue();
				// An empty key or value aborts the load with an exception. Entries already put
				// stay in the shared map, and Properties order is not the file order.
				if(!key.isEmpty() && !value.isEmpty()){
					Controller.STOREGENERICHEADERSHASHMAP.put(key, value);
				}else {
					throw new Exception("Please enter valid key value pair for generic headers in file: " +
                            restGenericHeadersPropertiesFilePath);
				}
			}

			_LOGGER.info("Generic headers are successfully set.");
			_LOGGER.debug("Count of JVM props from file = "
                    + properties.entrySet().size());
		}
	}
	
	  /**
	   * This method takes a URL and seperates the Query parameters.
	   * @param url - URL
	   * @return - List of parameters
	   */
		Map<String, List<String>> GetSplitQuery(URL url) {
			// No query gives an empty map, which sends getRestQueryParams into its else branch.
			if (Strings.isNullOrEmpty(url.getQuery())) {
				return Collections.emptyMap();
			}
			// Keys keep first-seen order and repeated keys collect all their values. Example:
			// "a=1&b=2&a=3" gives {a=[1,3], b=[2]}.
			return Arrays.stream(url.getQuery().split("&"))
					.map(this::splitQueryParameter)
					.collect(Collectors.groupingBy(AbstractMap.SimpleImmutableEntry::getKey,
							LinkedHashMap::new,
							Collectors.mapping(Map.Entry::getValue,
									Collectors.toList())));
		}
	  
	  /**
	   * This method is used to split the query parameter.
	   * @param it - String to be splitted
	   * @return - Key and value.
	   */
		AbstractMap.SimpleImmutableEntry<String, String> splitQueryParameter(String it) {
			// "a=1" gives (a, "1"). "a" and "=1" give the whole text as key with a null value.
			// "a=" gives (a, null).
			final int idx = it.indexOf("=");
			final String key = idx > 0 ? it.substring(0, idx) : it;
			final String value = idx > 0 && it.length() > idx + 1 ? it.substring(idx + 1) : null;
			return new AbstractMap.SimpleImmutableEntry<>(
					key, value);
		}

		private static String decodeQueryValue(String value) {
			if (value == null) {
				return null;
			}
			try {
				return URLDecoder.decode(value, StandardCharsets.UTF_8);
			} catch (IllegalArgumentException e) {
				return value;
			}
		}
		/**
		 * This method will get Rest Parameter map to send a request./
		 * @param request - RequestSpecification Object
		 * @param baseUrl - Rest API URL
		 * @param basePath - Rest API Path Parameter
		 * @return RequestSpecification
		 */
		public  RequestSpecification getRestQueryParams(RequestSpecification request, String baseUrl, String basePath) throws MalformedURLException {
			Map<String, List<String>> lstQueryParams=null;
			lstQueryParams=GetSplitQuery(new URL(baseUrl));
			
			if(lstQueryParams!=null && lstQueryParams.size()>0) {
				// Extract the Query Param from the base URL.
				int idx=baseUrl.indexOf("?");
				baseUrl=baseUrl.substring(0,idx);
				RestAssured.baseURI=baseUrl;
				// The passed request, with its headers and auth, is pointed at the URL in both
				// branches, and RestAssured.baseURI is also set globally.
				request.baseUri(baseUrl);
				URL=new StringBuilder(baseUrl);
				// Add the base path, if any, to the URL.
				if (basePath != null){
					URL.append(basePath);
					request.basePath(basePath);
				}
				URL.append("?");
				
				// Only the first value of a repeated key is sent. A same-named entry is removed
				// from the shared query map, so it is gone for later calls too.
				for (Map.Entry<String, List<String>> item : lstQueryParams.entrySet()) {
					// If any query parameter in Json Matches with base URL 
					// remove it and consider params mentioned in base URL.
					if (Controller.STORE_QUERY_PARAM_HASHMAP.containsKey(item.getKey())) {
						Controller.STORE_QUERY_PARAM_HASHMAP.remove(item.getKey());
					}
					if (!URL.toString().endsWith("?")) {
						URL.append("&");
					}
					request.queryParam(item.getKey(), decodeQueryValue(item.getValue().get(0)));
					URL.append(item.getKey() + "=" + item.getValue().get(0));	
				}
			} 
			else {
				RestAssured.baseURI=baseUrl;
				URL=new StringBuilder(baseUrl);
				if (basePath != null){
					URL.append(basePath);
					request.basePath(basePath);
				}
				request.baseUri(baseUrl);
			}

			// Extract the query params from Json and append in URL
			if (!Controller.STORE_QUERY_PARAM_HASHMAP.isEmpty()) {
				// Skipped when the base URL already had a query; then '&' joins these parameters
				// to it.
				if (!URL.toString().contains("?")) {
					URL.append("?");
				}
				for (Map.Entry<String, String> entry : Controller.STORE_QUERY_PARAM_HASHMAP.entrySet()) {
					if (!URL.toString().endsWith("?")) {
						URL.append("&");
					}
					request.queryParam(entry.getKey(), entry.getValue());
						URL.append(entry.getKey() + "=" + entry.getValue());
				}
			}
			return request;
		}
		/**
		 * This method will allow the action to set the ContentType for page Rest API request./
		 * @param request - RestAssured RequestSpecification Object
		 * @param requestBodyFilePath - File path which contains
		 * 						the request body.
		 * @return RequestSpecification
		 * @throws Exception 
		 */
		public RequestSpecification setRestContentType(RequestSpecification request, String requestBodyFilePath) throws Exception {
			File file = new File(requestBodyFilePath);
			String extension = FilenameUtils.getExtension(requestBodyFilePath);
			// Matching is case-sensitive, so "JSON" or "XML" falls to the exception.
			switch (extension) {
			case "json":
				request.contentType("application/json")
						.body(file);
				break;
			case "xml":
				String requestBody = FileUtils.readFileToString(file);
				// Only a body that begins with "<?" is marked application/xml; any other XML is
				// sent as text/xml. The file is read here only to test that prefix.
				if (requestBody.startsWith("<?")) {
					request.contentType("application/xml")
							.body(file);
				} else {
					request.contentType("text/xml")
							.body(file);
				}
				break;
			default:
				throw new Exception(requestBodyFilePath + "file with extension " + extension + " is not supported");
			}
			return request;
		}
		/**
		 * This method will allow the action to set the Authorization for page Rest API request./
		 * @param request - RestAssured RequestSpecification Object
		 * @return RequestSpecification
		 * @throws Exception 
		 */
		public RequestSpecification getRestAuth(RequestSpecification request, String authType) throws Exception {
			// Lowercased first, so the auth map keys must be "basic", "bearer", "jwt" or "digest"
			// to be found.
			authType=authType.toLowerCase();
			if(!authType.equalsIgnoreCase("basic") && !authType.equalsIgnoreCase("Bearer") &&
					!authType.equalsIgnoreCase("jwt") && !authType.equalsIgnoreCase("digest")) {
				throw new Exception("AuthenticationType '"+authType+"' is invalid.");
			}
			
			if (Controller.STOREOBJECTAUTHHASHMAP.containsKey(authType)) {
				if(authType.equalsIgnoreCase("basic")) {
					UsernamePasswordCredentials userObject = (UsernamePasswordCredentials) Controller.STOREOBJECTAUTHHASHMAP.
							get(authType);
					// Basic credentials are sent preemptively on the first request, while digest
					// waits for the server challenge. Both entries must be
					// UsernamePasswordCredentials or the cast fails.
					request.auth().preemptive().basic(userObject.getUserName(),userObject.getPassword());
				}
				else if(authType.equalsIgnoreCase("Bearer")) {
					request.header("Authorization", "Bearer "+Controller.STOREOBJECTAUTHHASHMAP.get(authType));
				}
				else if(authType.equalsIgnoreCase("jwt")) {
					request.header("Authorization", "jwt "+Controller.STOREOBJECTAUTHHASHMAP.get(authType));
				}else if(authType.equalsIgnoreCase("digest")) {
					UsernamePasswordCredentials userObject = (UsernamePasswordCredentials) Controller.STOREOBJECTAUTHHASHMAP.
							get(authType);
					request.auth().digest(userObject.getUserName(), userObject.getPassword());
				}
				return request;
			}else {
				throw new Exception("AuthenticationType '"+authType+"' is not set.");
			}
		}
		/**
		 * This method will return URL set for page Rest API request./
		 * @return String
		 */
		public String  getRestURL(){
			return URL.toString();
		}
		
		
	/**
	 * This method will get response body based on the file extension (.json/.xml) and
	 * content type of response. All Converters accept the Json body as  String input
	 * and returns the expected input as a String.
	 *
	 * @param responseBody    Response Body
	 * @param contentType     Response content type.
	 * @param responseFilePath		Expected Response File path.
	 * @throws Exception
	 */
	public String getResponseBody(String responseBody, String contentType, String responseFilePath) throws Exception {

		String resp=null;
		// Get the extension of the expected response file
		String extension = FilenameUtils.getExtension(responseFilePath);
		// Check whether extension is blank
		if(StringUtils.isBlank(extension)){
			resp=responseBody;
		}
		// Convert only when the Content-Type is known.
		else if(!StringUtils.isBlank(contentType)){
		switch (extension) {
			case "json":
				// If Response file extension is JSON
				if (contentType.contains("json") || contentType.contains("text/plain")) {
					// If response content type is Json, return as it is.
					resp=responseBody;
				} else if (contentType.contains("xml")) {
					// If response content type is xml, use XML converter
					resp=XML.toJSONObject(responseBody).toString();
				}
				break;
			case "xml":
				// If Response file extension is XML
				if (contentType.contains("xml") || contentType.contains("text/plain")) {
					// If response content type is xml, return as it is.
					resp=responseBody;
				} else if (contentType.contains("json")) {
					// If response content type is json, use JSON converter
					if(responseBody.startsWith("{")){
					resp=XML.toString(new JSONObject(responseBody));
					}
					else if(responseBody.startsWith("[")){
						resp=XML.toString(new JSONArray(responseBody));
					}
				}

				break;
			case "txt":
				// If Response file extension is Text
				resp=responseBody;
				break;
			case "html":
				if (contentType.contains("html") || contentType.contains("text/plain")) {
					// If response content type is html, return as it is.
					resp=responseBody;
				}
				break;
			default:
				throw new Exception("file with extension " + extension + " is not supported");
		}
		}
		// Any result starting with '{' or '[' is reparsed and pretty-printed, so converted XML is
		// reformatted too. A null result (no conversion for this content type) throws.
		ObjectMapper mapper = new ObjectMapper();

		if (resp != null) {
			if(resp.startsWith("{") || resp.startsWith("[")) {
				resp=mapper.writerWithDefaultPrettyPrinter().
						writeValueAsString(mapper.readValue(resp, Object.class));
			}
			return resp;
		}
		else {
			// If the extension of the expected response file is different
			// from the content type of response.
			throw new Exception("Content-type of response " + contentType
                    + " is not supported with response file extension "+extension);
		}
	}
	/**
	 * This method will get Request Headers Map/
	 * @return Map<String, String>
	 */
	public Map<String, String> getRestRequestHeaders(){
		// Null until getRestHeaders has been called.
		return restHeaders;
	}
	
	/**
	 * This method will redirect URL user passes value in Key/Value/
	 * @return Response
	 */
	public Response CheckRedirection(Response response,RequestSpecification request){		
		// Only a 3xx status is followed, once, with a GET to the Location header whatever the
		// original method was. Any other status returns null.
		Response newResponse = null;
		int status = response.getStatusCode();
		if((status>=300)&&(status<400)){
			String headerLocationValue=response.getHeader("Location");
			newResponse=request.get(headerLocationValue);
		}
		return newResponse;
	}	
	
	/**
	 * This method will build a string of the request cookies in the given map/
	 * @return String
	 */
	
	public String getRestRequestCookies(Map<String, String> cookieMap){
		String cookies=null;
		// Builds "k1 = v1, k2 = v2"; an empty map gives "".
		cookies=cookieMap.entrySet().stream().map(entry -> entry.getKey() + " = " + entry.getValue())
        .collect(Collectors.joining(", "));
		return cookies;
	}
}
