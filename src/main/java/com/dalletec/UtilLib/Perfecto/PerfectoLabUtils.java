package com.dalletec.UtilLib.Perfecto;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.FileEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

/**
 * Calls to the Perfecto lab's REST services.
 */
public class PerfectoLabUtils {

	private static final Logger _LOGGER = Logger.getLogger(PerfectoLabUtils.class);

	/**
	 * Uploads a local file to the media repository of the lab: POST
	 * &lt;host&gt;/services/repositories/media/&lt;repositoryKey&gt;?operation=&lt;uploadOperation&gt;&amp;securityToken=&lt;token&gt;
	 * with the file as the body.
	 *
	 * @param repositoryKey where the file goes, e.g. "PRIVATE:apps/app.apk", already URL-encoded
	 * @param host the lab's host (https is used when it has no scheme) or its full http(s) address
	 * @param uploadOperation the operation (pm.uploadOperation); "upload" when empty
	 * @throws IOException when the file can't be sent or the answer is not 2xx
	 */
	public static void uploadMediaTestingCloud(String securityToken, String localFilePath, String repositoryKey,
			String host, String uploadOperation) throws IOException {
		// "upload" is the repository's upload operation; it is sent when pm.uploadOperation is left empty.
		String operation = uploadOperation == null || uploadOperation.isEmpty() ? "upload" : uploadOperation;
		String baseURL = host.contains("://") ? host : "https://" + host;
		String url = baseURL + "/services/repositories/media/" + repositoryKey + "?operation="
				+ URLEncoder.encode(operation, "UTF-8") + "&securityToken="
				+ URLEncoder.encode(securityToken, "UTF-8");
		_LOGGER.debug("Uploading " + localFilePath + " to the media repository key " + repositoryKey + " of " + baseURL);

		HttpPost httpPost = new HttpPost(url);
		httpPost.setEntity(new FileEntity(new File(localFilePath), ContentType.APPLICATION_OCTET_STREAM));
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse httpResponse = client.execute(httpPost)) {
			int status = httpResponse.getStatusLine().getStatusCode();
			String body = httpResponse.getEntity() == null ? "" : EntityUtils.toString(httpResponse.getEntity());
			_LOGGER.debug("Upload answer: HTTP " + status + " " + body);
			if (status < 200 || status > 299) {
				throw new IOException("Upload to the media repository of " + baseURL + " failed: HTTP " + status
						+ " " + body);
			}
		}
	}
}
