package com.dalletec.Wrappers;

import static org.junit.Assert.assertEquals;

import com.dalletec.Driver.OfflineRunner;
import com.dalletec.Driver.TestKeywords;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Before;
import org.junit.Test;

/**
 * Tables on local headless Chromium: the 35 WebTable keywords on a table whose rows are counted from its
 * thead row and whose body rows start with a th cell, then what they do with mismatches and with unusual
 * tables.
 */
public class WebTableKeywordsTest {

	private static final String PAGES = "ENV.BASE_URL=" + new File("src/test/resources/pages").toURI();

	@Before
	public void clearRecorded() {
		TestKeywords.RECORDED.clear();
	}

	@Test
	public void everyTableKeywordWorksOnOneTable() throws Exception {
		OfflineRunner run = new OfflineRunner("tables");
		File out = new File(run.root, "orders.csv");
		run.run(PAGES, "ENV.OUT=" + out, "-qsp:SecretKey=0123456789abcdef");
		assertEquals(StepResults.of(run, 1).toString(), "0", run.summary("//TC/@Status"));
		assertEquals(Arrays.asList(
				// StoreColumnNumber, StoreCellText, StoreColumnCount, StoreColumnData, StoreRowData,
				// StoreRowCount, StoreInstanceOfDataFromColumn
				"3|9|8|3^12^7|Cid^7^9^^^^Edit Remove^|4|3",
				// row numbers, thead row counted first: StoreRowNumWithRowData, StoreRowNoOfCellText,
				// StoreRowNoContainingCellText, StoreRowNoContainingTextInArray, the minimum and maximum
				// rows; GenerateAndStoreMaximumValue
				"3|4|3|4|2|4|17",
				// the edits set in cells, and the clicks on cells, links, radio buttons, check boxes and
				// images in the order of the steps
				"fragile|secret|qty Bob;edit Bob;edit Cid;removed Cid;choice Bob;pick Bob;pick Ann;img Ann;img Cid;"
						+ "th-link Bob;th-img Cid;th-check Ann;"),
				TestKeywords.RECORDED);
		// StoreTableData: the titles, the rows of the first page and of the shorter next page
		assertEquals(Arrays.asList("Name,Qty", "Ann,3", "Bob,12", "Cid,7", "Dan,4"), Files.readAllLines(out.toPath(), StandardCharsets.UTF_8));
	}

	@Test
	public void mismatchesAreDefectsAndMissingCellsFailures() throws Exception {
		OfflineRunner run = new OfflineRunner("table-checks");
		run.run(PAGES, "ENV.OUT=" + new File(run.root, "orders.pdf"));
		assertEquals(Arrays.asList("OpenURL=0",
				"VerifyImageInCell=2", // no image of that src, title or alt
				"VerifyImageInCell=1", // no image in the cell
				"VerifyLinkTitleAtCell=2",
				"ClickLinkAtCell=1",
				"VerifyCellText=2",
				"VerifyCellText=1", // row 5 of 4
				"VerifyCellText=1", // column 9 of 8
				"VerifyTableRowCount=2",
				"CompareColumnData=2",
				"CompareRowData=2",
				"VerifyDataExistenceInColumn=2", // present, expected absent
				"VerifyDataExistenceInRow=2",
				"StoreColumnNumber=2",
				"StoreRowNumWithRowData=1",
				"ClickLinkAtCellandchooseOkOnConfirmation=1", // the link asks no confirmation
				"StoreTableData=1"), // .pdf is no supported file type
				StepResults.of(run, 1));
	}

	@Test
	public void unusualTables() throws Exception {
		OfflineRunner run = new OfflineRunner("table-edges");
		File out = new File(run.root, "codes.xlsx");
		run.run(PAGES, "ENV.OUT=" + out);
		// An empty table has 0 rows; a column that the first header row spans is read and clicked in; the
		// row search goes past a body row that lacks the column; both header rows are exported.
		assertEquals(StepResults.of(run, 1).toString(), "0", run.summary("//TC/@Status"));
		assertEquals(Arrays.asList("4^9^|5|4|qty Pen;pick Cap;"), TestKeywords.RECORDED);
		List<String> rows = new ArrayList<String>();
		try (Workbook workbook = WorkbookFactory.create(out)) {
			for (Row row : workbook.getSheetAt(0))
				rows.add(new DataFormatter().formatCellValue(row.getCell(0)) + "," + new DataFormatter().formatCellValue(row.getCell(1)));
		}
		assertEquals(Arrays.asList("Code,City", "(id),(name)", "S1,Rome", "S2,Bari"), rows);
	}
}
