package com.dalletec.UtilLib.Perfecto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import filestore.FileStoreStub;

/**
 * The media repository upload against the file store stand-in.
 */
public class PerfectoLabUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void uploadMediaTestingCloudStoresTheFileUnderTheRepositoryKey() throws IOException {
		File storeFolder = tmp.newFolder("store");
		FileStoreStub store = new FileStoreStub(0, storeFolder, "u", "k", "a", "token");
		store.start();
		try {
			File app = tmp.newFile("app.apk");
			Files.write(app.toPath(), "apk bytes".getBytes(StandardCharsets.UTF_8));

			PerfectoLabUtils.uploadMediaTestingCloud("token", app.getPath(), "PRIVATE:my%20apps/app.apk",
					store.getURL(), "upload");

			assertArrayEquals(Files.readAllBytes(app.toPath()),
					Files.readAllBytes(new File(storeFolder, "perfecto/PRIVATE/my apps/app.apk").toPath()));
			try {
				PerfectoLabUtils.uploadMediaTestingCloud("wrong", app.getPath(), "PRIVATE:x.apk", store.getURL(), "upload");
				fail("a wrong security token must give IOException");
			} catch (IOException e) {
				assertTrue(e.getMessage(), e.getMessage().contains("401"));
			}
		} finally {
			store.stop();
		}
	}
}
