package com.dalletec.Driver;

import com.dalletec.Libraries.DataLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.io.FileUtils;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.w3c.dom.Document;

/**
 * Test helper: copies a suite of src/test/resources/suites, over the keywords and objects of
 * suites/common, into a fresh folder, turns each
 * &lt;TcId&gt;.rows file ('|' between cells, one row a line) into its datasheet, runs
 * QualitiaOffline.main on it and finds the report folder.
 */
public class OfflineRunner {

	public final File root;
	public final File suite;
	public final File logs;

	public OfflineRunner(String suiteName) throws Exception {
		root = Files.createTempDirectory("run").toFile();
		suite = new File(root, "suite");
		logs = new File(root, "logs");
		logs.mkdirs();
		FileUtils.copyDirectory(new File("src/test/resources/suites/common"), suite);
		FileUtils.copyDirectory(new File("src/test/resources/suites/" + suiteName), suite);
		for (File rows : suite.listFiles((dir, name) -> name.endsWith(".rows")))
			writeSheet(rows, new File(suite, rows.getName().replace(".rows", ".xlsx")));
	}

	public static void writeSheet(File rows, File sheet) throws Exception {
		try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(sheet)) {
			List<String> lines = Files.readAllLines(rows.toPath(), StandardCharsets.UTF_8);
			for (int r = 0; r < lines.size(); r++) {
				XSSFRow row = workbook.getNumberOfSheets() == 0 ? workbook.createSheet("Data").createRow(r) : workbook.getSheetAt(0).createRow(r);
				String[] cells = lines.get(r).split("\\|", -1);
				for (int c = 0; c < cells.length; c++)
					if (!cells[c].isEmpty())
						row.createCell(c).setCellValue(cells[c]);
			}
			workbook.write(out);
		}
	}

	/**
	 * Runs the suite with the settings the test gives after the suite's own.
	 */
	public void run(String... args) {
		runWith(null, args);
	}

	/**
	 * Runs the suite with a properties file as the first argument, then the suite's and the test's
	 * settings.
	 */
	public void runWith(String propertiesFile, String... args) {
		List<String> all = new ArrayList<String>();
		if (propertiesFile != null)
			all.add(propertiesFile);
		all.addAll(Arrays.asList("xmlPath=" + suite.getPath(), "LogPath=" + logs.getPath()));
		all.addAll(Arrays.asList(args));
		QualitiaOffline.main(all.toArray(new String[0]));
	}

	/**
	 * @return what the action printed to the console, the build log of the CI tools
	 */
	public static String console(Runnable action) {
		PrintStream console = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setOut(new PrintStream(output, true));
		try {
			action.run();
		} finally {
			System.setOut(console);
		}
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * @return the text encrypted as the settings that CommonUtil.decrypt reads hold it: AES
	 *         (ECB, PKCS5 padding) with the key's UTF-8 bytes, in Base64
	 */
	public static String encrypt(String text, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * @return headless Chromium with its default file access, as a user opens a report from disk
	 */
	public static ChromeDriver reportBrowser() {
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless", "--no-sandbox");
		System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver");
		return new ChromeDriver(options);
	}

	/**
	 * @return the ITR_ folder of the last run
	 */
	public File reportFolder() {
		return new File(DataLogger.ITERATION_FOLDER_PATH);
	}

	/**
	 * @return the text of an XPath on the last run's SummaryReport.xml
	 */
	public String summary(String xpath) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(reportFolder(), "SummaryReport.xml"));
		return XPathFactory.newInstance().newXPath().evaluate(xpath, doc);
	}
}
