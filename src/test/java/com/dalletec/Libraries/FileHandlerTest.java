package com.dalletec.Libraries;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * StoreTableData's file step: createFile, then the writer chosen by extension writes the titles
 * row and the data rows.
 */
public class FileHandlerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Rows as StoreTableData builds them: titles first, then one array per table row. */
	private static ArrayList<String[]> tableRows() {
		return new ArrayList<String[]>(Arrays.asList(
				new String[] { "Name", "City" },
				new String[] { "Ann", "Paris, FR" },
				new String[] { "Bob \"B\"", "" }));
	}

	/** Runs the file steps of StoreTableData on path. */
	private static void store(String path) throws Exception {
		assertTrue(FileHandler.createFile(path));
		FileHandler handler = FileHandler.createFileHandler(path);
		handler.writeTableData(tableRows(), path);
	}

	private static String[] lines(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\r?\n");
	}

	@Test
	public void csvHasTitlesFirstAndQuotesCommasAndQuotes() throws Exception {
		File file = new File(tmp.getRoot(), "out/table.csv");
		store(file.getPath());
		assertArrayEquals(new String[] { "Name,City", "Ann,\"Paris, FR\"", "\"Bob \"\"B\"\"\"," }, lines(file));
	}

	@Test
	public void txtIsTabSeparated() throws Exception {
		File file = new File(tmp.getRoot(), "table.txt");
		store(file.getPath());
		assertArrayEquals(new String[] { "Name\tCity", "Ann\tParis, FR", "\"Bob \"\"B\"\"\"\t" }, lines(file));
	}

	private void assertWorkbookHoldsRows(File file) throws Exception {
		try (Workbook workbook = WorkbookFactory.create(file)) {
			Sheet sheet = workbook.getSheetAt(0);
			DataFormatter formatter = new DataFormatter();
			ArrayList<String[]> expected = tableRows();
			assertEquals(expected.size(), sheet.getPhysicalNumberOfRows());
			for (int r = 0; r < expected.size(); r++) {
				Row row = sheet.getRow(r);
				for (int c = 0; c < expected.get(r).length; c++)
					assertEquals(file.getName() + " r" + r + "c" + c, expected.get(r)[c], formatter.formatCellValue(row.getCell(c)));
			}
		}
	}

	@Test
	public void xlsHasTitlesInFirstRow() throws Exception {
		File file = new File(tmp.getRoot(), "table.xls");
		store(file.getPath());
		assertWorkbookHoldsRows(file);
	}

	@Test
	public void xlsxHasTitlesInFirstRowAndExtensionCaseIsIgnored() throws Exception {
		File file = new File(tmp.getRoot(), "table.XLSX");
		store(file.getPath());
		assertWorkbookHoldsRows(file);
	}

	@Test
	public void rewritingReplacesEarlierContent() throws Exception {
		File file = new File(tmp.getRoot(), "table.csv");
		store(file.getPath());
		ArrayList<String[]> shorter = new ArrayList<String[]>();
		shorter.add(new String[] { "Only" });
		assertTrue(FileHandler.createFile(file.getPath()));
		FileHandler.createFileHandler(file.getPath()).writeTableData(shorter, file.getPath());
		assertArrayEquals(new String[] { "Only" }, lines(file));
	}

	@Test
	public void unsupportedOrMissingExtensionHasNoWriter() {
		assertNull(FileHandler.createFileHandler("table.pdf"));
		assertNull(FileHandler.createFileHandler("table"));
		assertNull(FileHandler.createFileHandler("dir.csv/table"));
	}

	@Test
	public void createFileFailsUnderARegularFileOrOnAFolder() throws Exception {
		File plain = tmp.newFile("plain");
		assertFalse(FileHandler.createFile(new File(plain, "table.csv").getPath()));
		assertFalse(FileHandler.createFile(tmp.getRoot().getPath()));
	}
}
