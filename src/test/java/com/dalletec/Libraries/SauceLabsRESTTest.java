package com.dalletec.Libraries;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import filestore.FileStoreStub;

/**
 * The Sauce storage and TestObject uploads against the file store stand-in.
 */
public class SauceLabsRESTTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private FileStoreStub store;
	private File storeFolder;

	@Before
	public void startStore() throws IOException {
		storeFolder = tmp.newFolder("store");
		store = new FileStoreStub(0, storeFolder, "sauceUser", "sauceKey", "toApiKey", "token");
		store.start();
	}

	@After
	public void stopStore() {
		store.stop();
		System.clearProperty(SauceLabsREST.SAUCE_STORAGE_URL_PROPERTY);
	}

	private File appFile(String name, String content) throws IOException {
		File file = tmp.newFile(name);
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	public void uploadFileStoresTheFileUnderItsNameAtTheConfiguredStorage() throws IOException {
		System.setProperty(SauceLabsREST.SAUCE_STORAGE_URL_PROPERTY, store.getURL());
		File file = appFile("local.apk", "apk bytes");

		String answer = new SauceLabsREST("sauceUser", "sauceKey").uploadFile(file, "my app.apk", true);

		assertTrue(answer, answer.contains("my app.apk"));
		assertArrayEquals(Files.readAllBytes(file.toPath()),
				Files.readAllBytes(new File(storeFolder, "sauce/my app.apk").toPath()));
		try {
			new SauceLabsREST("sauceUser", "wrongKey").uploadFile(file, "other.apk", true);
			fail("a wrong access key must give IOException");
		} catch (IOException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("401"));
		}
	}

	@Test
	public void uploadFileToRealDeviceStorageReturnsTheIdOfTheStoredApp() throws IOException {
		String uploadURI = store.getURL() + "/api/storage/upload";
		SauceLabsREST rest = new SauceLabsREST("toUser", "toApiKey");

		String firstId = rest.uploadFileToRealDeviceStorage(uploadURI, appFile("a.apk", "first"), "First App");
		String secondId = rest.uploadFileToRealDeviceStorage(uploadURI, appFile("b.apk", "second"), "Second App");

		assertEquals("second",
				new String(Files.readAllBytes(new File(storeFolder, "testobject/" + secondId + "/Second App").toPath()),
						StandardCharsets.UTF_8));
		assertEquals("first",
				new String(Files.readAllBytes(new File(storeFolder, "testobject/" + firstId + "/First App").toPath()),
						StandardCharsets.UTF_8));
		try {
			new SauceLabsREST("toUser", "wrongKey").uploadFileToRealDeviceStorage(uploadURI, appFile("c.apk", "c"), "C");
			fail("a wrong api key must give IOException");
		} catch (IOException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("401"));
		}
	}
}
