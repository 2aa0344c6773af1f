package com.dalletec.Libraries;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.FileEntity;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

/**
 * Uploads files to the Sauce Labs storage and to the TestObject real-device storage over their
 * REST APIs, authenticating with the user name and the access key (or TestObject api key).
 */
public class SauceLabsREST {

	private static final Logger _LOGGER = Logger.getLogger(SauceLabsREST.class);

	/**
	 * System property (settable with -qsp: or config/qualitiasystem.properties) that holds the
	 * address of the Sauce storage; the provider's address when it is not set.
	 */
	public static final String SAUCE_STORAGE_URL_PROPERTY = "SauceStorageURL";
	private static final String DEFAULT_SAUCE_STORAGE_URL = "https://saucelabs.com";

	private final String user;
	private final String accessKey;

	public SauceLabsREST(String user, String accessKey) {
		this.user = user;
		this.accessKey = accessKey;
	}

	/**
	 * Uploads the file to the Sauce storage under fileName, which tests then name as
	 * "sauce-storage:fileName". Sends POST &lt;storage&gt;/rest/v1/storage/&lt;user&gt;/&lt;fileName&gt;?overwrite=
	 * with the file as the body.
	 *
	 * @return the storage's answer (JSON describing the stored file)
	 * @throws IOException when the file can't be sent or the answer is not 2xx
	 */
	public String uploadFile(File file, String fileName, Boolean overwrite) throws IOException {
		String storageURL = System.getProperty(SAUCE_STORAGE_URL_PROPERTY, DEFAULT_SAUCE_STORAGE_URL);
		String url = storageURL + "/rest/v1/storage/" + encode(user) + "/" + encode(fileName) + "?overwrite="
				+ overwrite;
		_LOGGER.debug("Uploading " + file + " to " + url);
		HttpPost httpPost = new HttpPost(url);
		httpPost.setEntity(new FileEntity(file, ContentType.APPLICATION_OCTET_STREAM));
		return send(httpPost, user, accessKey);
	}

	/**
	 * Uploads the app file to the TestObject storage at uploadURI (to.URI), shown there as
	 * appDisplayName when one is given. Sends the file as the body of a POST with basic
	 * authentication (user name and api key) and the header App-DisplayName.
	 *
	 * @return the app id the storage gives; empty when it gives none
	 * @throws IOException when the file can't be sent or the answer is not 2xx
	 */
	public String uploadFileToRealDeviceStorage(String uploadURI, File file, String appDisplayName)
			throws IOException {
		_LOGGER.debug("Uploading " + file + " to " + uploadURI);
		HttpPost httpPost = new HttpPost(uploadURI);
		if (appDisplayName != null && !appDisplayName.isEmpty()) {
			httpPost.setHeader("App-DisplayName", appDisplayName);
		}
		httpPost.setEntity(new FileEntity(file, ContentType.APPLICATION_OCTET_STREAM));
		return send(httpPost, user, accessKey).trim();
	}

	private static String encode(String pathSegment) throws IOException {
		return URLEncoder.encode(pathSegment, "UTF-8").replace("+", "%20");
	}

	/**
	 * Sends the request with basic authentication and returns the body of a 2xx answer.
	 */
	private static String send(HttpPost httpPost, String userName, String password) throws IOException {
		try {
			UsernamePasswordCredentials creds = new UsernamePasswordCredentials(userName, password);
			httpPost.addHeader(new BasicScheme().authenticate(creds, httpPost, null));
		} catch (AuthenticationException e) {
			throw new IOException(e);
		}
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse httpResponse = client.execute(httpPost)) {
			int status = httpResponse.getStatusLine().getStatusCode();
			String body = httpResponse.getEntity() == null ? "" : EntityUtils.toString(httpResponse.getEntity());
			_LOGGER.debug("Upload answer: HTTP " + status + " " + body);
			if (status < 200 || status > 299) {
				throw new IOException("Upload to " + httpPost.getURI() + " failed: HTTP " + status + " " + body);
			}
			return body;
		}
	}
}
