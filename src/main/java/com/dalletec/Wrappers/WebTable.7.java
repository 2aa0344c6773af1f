package com.dalletec.Wrappers;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.NumberUtil;
import com.dalletec.UtilLib.StringUtil;
import java.util.Iterator;
import java.util.List;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;

/**
 * Keyword actions on cells of an HTML table. Each returns 0 on success and 1 on bad input, a
 * missing element or any caught exception. Row and column arrive as 1-based strings.
 */
public class WebTable extends WebObject {

	/**
	 * Click Link in table.
	 * <dl compact>
	 * <dt> object </dt>
	 * <dd> Webtable object</dd>
	 * <dt> link </dt>
	 * <dd> Link text to be clicked. The actual link which contains the text specified is clicked.
	 * If the text is empty, the first link in the cell is clicked.</dd>
	 * <dt> row </dt>
	 * <dd> row no.</dd>
	 * <dt> column </dt>
	 * <dd> column no.</dd>
	 * </dl>
	 * 
	 * @return integer returnFlag to indicate success/failure of the action.
	 * <dl compact>
	 * <dt>	0	</dt>
	 * <dd> : Action is successful.</dd>
	 * <dt>	1	</dt>
	 * <dd>	: Action failed due to invalid input or Exception.</dd>
	 * </dl>
	 */
	public int ClickLinkAtCellTH(ObjectInfo object, String link,
			String row, String column) {
		// Rows and columns are 1-based, and row numbers cover header and body rows together.
		org.openqa.selenium.WebElement table;
		int iRow=1, iColumn=1, iActRow=1, iActCol=1;
		String strMethod = Controller.strKeywordName;
		List<org.openqa.selenium.WebElement> linkElements;
		org.openqa.selenium.WebElement cell;
		org.openqa.selenium.WebElement webElement = null;
		int rowHead;

		try {
			// Only null is rejected. An empty string is valid and means click the first link in
			// the cell.
			if (link == null) {
				DataLogger.writeToDebugAndInfoLogs
				("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: The link text is either null or empty , please verify.");

				return 1;
			}

			// Both indexes are checked before parsing, so parseInt below only sees strings this
			// check accepted. Rows and columns start at 1, and the later checks test only the
			// upper bound.
			if (!NumberUtil.isPostiveInteger(row)
					|| !NumberUtil.isPostiveInteger(column)) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
						+ "    Status: Failed" + "    Message: Either the row '" + row
						+ "' OR column '" + column
						+ "' is not a valid integer, please verify. Row/column index starts from 1.");
				return 1;
			}
			table = exist(object);
			
			// Comes after exist(), so the table lookup itself is not affected; only the row,
			// column and cell lookups below run with it.
			SetImplicitWaitToZeroWhenInImplicitMode();	
			
			// The locator check must come before the plain null check, since both need a null
			// table. EXISTLOCATORVALUE being false separates a locator that could not be read from
			// a table that is simply absent.
			if (table == null && !EXISTLOCATORVALUE ) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: Failed to retrieve the locator value.");

				return 1;
			}
			else if (table == null ) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: The webtable does not exist , please verify");

				return 1;
			}
			iRow = Integer.parseInt(row.trim());
			iColumn = Integer.parseInt(column.trim());

			iActRow = getRowCount(table);

			if (iRow > iActRow) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
						+ "    Status: Failed" + "    Message: Cannot access row '" + row
						+ "' , table have '" + iActRow
						+ "' rows, please verify");
				return 1;
			}
			
			// Header row count, passed on so the cell lookup can tell whether the requested row
			// lies in thead or tbody. Row numbers run across both sections.
			List<org.openqa.selenium.WebElement> thead= table.findElements(By.xpath("thead/tr"));
			rowHead=thead.size();
			
			// The column limit is taken from the requested row itself, so rows of different widths
			// are each checked against their own cell count.
			iActCol = getColCount(table, iRow);

			if (iColumn > iActCol) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
						+ "    Status: Failed" + "    Message: Cannot access column '" + iColumn
						+ "' , table have '" + iActCol
						+ "' columns, please verify");
				return 1;
			}
			
			cell = getTableCellTH(table,rowHead, iRow, iColumn);
			// Only anchors inside the chosen cell are searched, not the whole row.
			linkElements = cell.findElements(By.tagName("a"));

			if (linkElements.size() == 0) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: The cell (row =" + iRow + " , column =" + iColumn + 
						") does not contain any link , please verify");
				return 1;
			}
			DataLogger.writeToDebugAndInfoLogs("no of links == " + linkElements.size());

			for (Iterator<org.openqa.selenium.WebElement> iterator = linkElements.iterator(); iterator.hasNext();) {
				webElement = iterator.next();

				// Checked inside the loop, so with empty link text the first iteration always
				// clicks and returns, and later links are never looked at.
				if (link.equals("") || link.isEmpty()) {
					String linkText = webElement.getText();
					webElement.click();
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
							"    Status: Passed" + 
							"    Message: Since the link passed is empty, the first link '" + linkText +
							"' in the cell (row =" + iRow + " , column =" + iColumn + ") is clicked successfully.");
					return 0;
				}

				String linkText = webElement.getText();
				// Case-sensitive substring match on the visible text, and the first link in
				// document order wins. For example, "Edit" matches a link reading "Edit row".
				if (linkText.contains(link)) {
					webElement.click();
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
							"    Status: Passed" + 
							"    Message: The link '" + link + "' in the cell (row =" + iRow + " , column =" + iColumn + ") is clicked successfully.");
					return 0;
				}
			}

			DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
					"    Status: Failed" + 
					"    Message: The link '" + link + "' is not found in the cell (row =" + iRow + " , column =" + iColumn + ").");
			return 1;
		}
		catch (NoSuchElementException e) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + 
					"    Status: Failed" + 
					"    Message: The element is not found , please verify. " + e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
			return 1;
		}catch (Exception e) {
			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + 
					"    Status: Failed" + 
					"    Message: An exception" +"occured:" + e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
			return 1;
		}finally
		{
			// Runs on every exit, including the early validation returns, so the wait flags are
			// back at these values before the next keyword runs.
			setExplicitWait=false;
			waitForObjectToExist=true;	
		}

	}


	/**
	 * Click Image in table on title or alt text.
	 * <dl compact>
	 * <dt> object </dt>
	 * <dd> Webtable object</dd>
	 * <dt> alt </dt>
	 * <dd> text which should match the title or alt attribute of the image to be clicked.</dd>
	 * <dt> row </dt>
	 * <dd> row no.</dd>
	 * <dt> column </dt>
	 * <dd> column no.</dd>
	 * </dl>
	 * 
	 * @return integer returnFlag to indicate success/failure of the action.
	 * <dl compact>
	 * <dt>	0	</dt>
	 * <dd> : Action is successful.</dd>
	 * <dt>	1	</dt>
	 * <dd>	: Action failed due to invalid input or Exception.</dd>
	 * </dl>
	 */
	public int ClickImageInCellTH(ObjectInfo object, String alt, String row,
			String column) {
		// Unlike the link keywords, this one looks up the cell itself, choosing thead or tbody
		// from the header row count.
		org.openqa.selenium.WebElement table;
		org.openqa.selenium.WebElement cell, imgElement;
		int iRow, iColumn, iActRow, iActCol, imgs, cnt=0;
		int rowHead;
		List<org.openqa.selenium.WebElement> images;
		String strMethod = Controller.strKeywordName;
		try {
			// Only null is rejected. An empty alt text is passed on to the exact title/alt
			// comparison.
			if (alt == null) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: The alt text passed is either null or empty , please verify.");

				return 1;
			}

			if (!NumberUtil.isPostiveInteger(row)
					|| !NumberUtil.isPostiveInteger(column)) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: Either the row '" + row + "' OR column '" + column + 
						"' is not a valid integer, please verify. Row/column index starts from 1.");

				return 1;
			}

			table = exist(object);
			
			SetImplicitWaitToZeroWhenInImplicitMode();	
	
			if (table == null && !EXISTLOCATORVALUE ) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: Failed to retrieve the locator value.");

				return 1;
			}
			else if (table == null) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: The webtable does not exist , please verify");

				return 1;
			}
			iRow = Integer.parseInt(row.trim());
			iColumn = Integer.parseInt(column.trim());

			iActRow = getRowCount(table);

			if (iRow > iActRow) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: Cannot access row '" + row + "' , table have '" + iActRow + 
						"' rows, please verify");
				return 1;
			}
			List<org.openqa.selenium.WebElement> rowHead1 = table.findElements(By.xpath("thead/tr"));
			rowHead=rowHead1.size();
			iActCol = getColCount(table, iRow);

			if (iColumn > iActCol) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: Cannot access column '" + iColumn + "' , table have '" + iActCol + 
						"' columns, please verify");
				return 1;
			}
			
			// Rows up to the header count are looked up in thead, the rest in tbody
			if(iRow<=rowHead)
			{
				DataLogger.writeToDebugLog("In Tbody");
				// Header rows are addressed directly as thead/TR[n]. Only TH cells are matched, so
				// a TD in that position ends in NoSuchElementException and a return of 1.
				cell=table.findElement(By.xpath("thead/TR[" + String.valueOf(iRow) + "]" + "/TH[" + String.valueOf(iColumn) + "]"));
				images = cell.findElements(By.tagName("img"));
				imgs = images.size();

				
				DataLogger.writeToDebugLog("The xpath count for the img element is '" + cell+ "//img'");

				if (imgs == 0) {
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
							"    Status: Failed" + 
							"    Message: The cell (row =" + iRow + " , column =" + iColumn + ") does not contain any img , please verify");
					return 1;
				}
				String imgLoc = "";
				for (Iterator<org.openqa.selenium.WebElement> iterator = images.iterator(); iterator.hasNext();) {
					imgElement = iterator.next();
					// Title is tried before alt for each image in turn. The first image with
					// either attribute equal to the text is clicked, even if a later image matches
					// by title. The match is exact and case-sensitive, unlike the link text match.
					if (((imgLoc = imgElement.getAttribute("title")).equals(alt))) {

						imgElement.click();
						DataLogger.writeToDebugLog("The img element clicked is " + imgLoc);
						DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
								"    Status: Passed" + 
								"    Message: The img element with the title '" + alt + "' in the cell (row =" + iRow +
								" , column =" + iColumn + ") is clicked successfully.");
						return 0;
					} 
					else if (((imgLoc = imgElement.getAttribute("alt")).equals(alt))) {
						imgElement.click();
						DataLogger.writeToDebugLog("The img element clicked is " + imgLoc);
						DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
								"    Status: Passed" + 
								"    Message: The img element with the alt '" + alt + "' in the cell (row =" + iRow + 
								" , column =" + iColumn + ") is clicked successfully.");
						return 0;
					} 
				}
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: The img element with the title/alt '" + alt + "' is not found in the cell (row =" + iRow + 
						" , column =" + iColumn + ").");
				return 1;
			}
			else
			{
				DataLogger.writeToDebugLog("In Tbody");
				
				// Row numbers count the thead rows first, so subtracting the header rows gives the
				// tbody position. With 2 header rows, row 5 becomes tbody/TR[3], while row 2 stays
				// in thead as TR[2].
				cnt=iRow-rowHead;
			
				// Only TH cells in tbody are matched here too. A row whose cells at that position
				// are TD fails with NoSuchElementException.
				cell = table.findElement(By.xpath("tbody/TR[" + String.valueOf(cnt) + "]/TH[" + String.valueOf(iColumn) + "]"));
				
				DataLogger.writeToDebugLog("cell : " +cell);
			
				images = (List<org.openqa.selenium.WebElement>) cell.findElements(By.tagName("img"));
				DataLogger.writeToDebugLog("The xpath count for the img element is '" + cell+ "//img'");

				imgs=images.size();
				if (imgs == 0) {
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
							"    Status: Failed" + 
							"    Message: The cell (row =" + iRow + " , column =" + iColumn + ") does not contain any img , please verify");
					return 1;
				}
				String imgLoc = "";
				for (Iterator<org.openqa.selenium.WebElement> iterator = images.iterator(); iterator.hasNext();) {
					imgElement = iterator.next();
					if (((imgLoc = imgElement.getAttribute("title")).equals(alt))) {



						imgElement.click();

						DataLogger.writeToDebugLog("The img element clicked is " + imgLoc);


						DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
								"    Status: Passed" + 
								"    Message: The img element with the title '" + alt + "' in the cell (row =" + iRow +
								" , column =" + iColumn + ") is clicked successfully.");
						return 0;
					} 
					else if (((imgLoc = imgElement.getAttribute("alt")).equals(alt))) {

						imgElement.click();
						DataLogger.writeToDebugLog("The img element clicked is " + imgLoc);

						DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
								"    Status: Passed" + 
								"    Message: The img element with the alt '" + alt + "' in the cell (row =" + iRow + 
								" , column =" + iColumn + ") is clicked successfully.");
						return 0;
					} 
				}
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: The img element '" + alt + "' is not found in the cell (row =" + iRow + 
						" , column =" + iColumn + ").");
				return 1;
			}
		}
		
		catch (NoSuchElementException e) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + 
					"    Status: Failed" + 
					"    Message: The element is not found , please verify. " + e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
			return 1;
		}catch (Exception e) {
			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + 
					"    Status: Failed" + 
					"    Message: An exception" +"occured:" + e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
			return 1;
		}finally
		{
			setExplicitWait=false;
			waitForObjectToExist=true;	
		}
	}

	/**
	 * Click Link in table on title text.
	 * <dl compact>
	 * <dt> object </dt>
	 * <dd> Webtable object</dd>
	 * <dt> link </dt>
	 * <dd> Text to be contained in the title of the link to be clicked.</dd>
	 * <dt> row </dt>
	 * <dd> row no.</dd>
	 * <dt> column </dt>
	 * <dd> column no.</dd>
	 * </dl>
	 * 
	 * @return integer returnFlag to indicate success/failure of the action.
	 * <dl compact>
	 * <dt>	0	</dt>
	 * <dd> : Action is successful.</dd>
	 * <dt>	1	</dt>
	 * <dd>	: Action failed due to invalid input or Exception.</dd>
	 * </dl>
	 */
	public int ClickLinkTitleAtCell(ObjectInfo object, String link, String row,
			String column) {

		org.openqa.selenium.WebElement webElement ;
		org.openqa.selenium.WebElement table;

		int iRow, iColumn, iActRow, iActCol, links;
		List<org.openqa.selenium.WebElement> linkElements;
		org.openqa.selenium.WebElement cell;
		String strMethod = Controller.strKeywordName;
		int rowHead;
		try {
			if (link == null) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: The link text is null , please verify.");

				return 1;
			}

			if (!NumberUtil.isPostiveInteger(row)
					|| !NumberUtil.isPostiveInteger(column)) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: Either the row '" + row + "' OR column '" + column + 
						"' is not a valid integer, please verify. Row/column index starts from 1.");

				return 1;
			}
			table = exist(object);
			
			SetImplicitWaitToZeroWhenInImplicitMode();	

			if (table == null && !EXISTLOCATORVALUE ) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: Failed to retrieve the locator value.");

				return 1;
			}
			else if (table == null) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: The webtable does not exist , please verify");


				return 1;
			}
			iRow = Integer.parseInt(row.trim());
			iColumn = Integer.parseInt(column.trim());

			iActRow = getRowCount(table);

			if (iRow > iActRow) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: Cannot access row '" + row + "' , table have '" + iActRow + 
						"' rows, please verify");

				return 1;
			}

			// Here the column limit is read before the header row count, and the bounds checks run
			// in the same order as elsewhere.
			iActCol = getColCount(table, iRow);

			if (iColumn > iActCol) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: Cannot access column '" + iColumn + "' , table have '" + iActCol + 
						"' columns, please verify");


				return 1;
			}
			List<org.openqa.selenium.WebElement> thead= table.findElements(By.xpath("thead/tr"));
			rowHead=thead.size();
			
			// Uses getTableCell rather than getTableCellTH, unlike the other keywords in this
			// class.
			cell = getTableCell(table,rowHead, iRow, iColumn);
			linkElements = cell.findElements(By.tagName("a"));
			links = linkElements.size();
			
			DataLogger.writeToDebugAndInfoLogs("no of links == " + links);

			if (links == 0) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: The cell (row =" + iRow + " , column =" + iColumn + ") does not contain any link , please verify");


				return 1;
			}

			for (Iterator<org.openqa.selenium.WebElement> iterator = linkElements.iterator(); iterator
					.hasNext();) {
				webElement = iterator.next();
				String linkTitle = "";
				// Matches on the title attribute, not the visible text as ClickLinkAtCellTH does.
				linkTitle = webElement.getAttribute("title");
				DataLogger.writeToDebugAndInfoLogs("linkText = " + linkTitle);

				if (StringUtil.stringContains(linkTitle, link, true, false)) {
					webElement.click();
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
							"    Status: Passed" + 
							"    Message: The link '" + link + "' in the cell (row =" + iRow + " , column =" + iColumn + ") is clicked successfully.");

					return 0;

				}

			}

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + 
					"    Status: Failed" + 
					"    Message: The link '" + link + "' is not found in the cell (row =" + iRow + " , column =" + iColumn + ").");


			return 1;

		} 
		catch (NoSuchElementException e) {
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + 
					"    Status: Failed" + 
					"    Message: The element is not found , please verify. " + e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
			return 1;

		}
		catch (Exception e) {
			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + 
					"    Status: Failed" + 
					"    Message: An exception" +"occured:" + e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
			return 1;
		}finally
		{
			setExplicitWait=false;
			waitForObjectToExist=true;	
		}
	}


	/**
	 * Click a Checkbox inside a Cell of a Html table.
	 * 
	 * <dl compact>
	 * <dt> object </dt>
	 * <dd> Webtable object</dd>
	 * <dt> row </dt>
	 * <dd> row no.</dd>
	 * <dt> column </dt>
	 * <dd> column no.</dd>
	 * </dl>
	 * 
	 * @return integer returnFlag to indicate success/failure of the action.
	 * <dl compact>
	 * <dt>	0	</dt>
	 * <dd> : Action is successful.</dd>
	 * <dt>	1	</dt>
	 * <dd>	: Action failed due to invalid input or Exception.</dd>
	 * <dt>	2	</dt>
	 * <dd>	: Checkbox not checked even after performing the Click
	 * operation.</dd>
	 * </dl>
	 */
	public int ClickCheckboxInCellTH(ObjectInfo object, String row, String column) {

		org.openqa.selenium.WebElement table;
		int iRow=1, iColumn=1, iActRow=1, iActCol=1;
		List<org.openqa.selenium.WebElement> checkBoxes;

		String strMethod = Controller.strKeywordName;
		org.openqa.selenium.WebElement checkBoxToClick;
		org.openqa.selenium.WebElement cell;
		int rowHead;
		try {
			if (!NumberUtil.isPostiveInteger(row) || !NumberUtil.isPostiveInteger(column)) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: Either the row '" + row + "' OR column '" + column +
						"' is not a valid integer, please verify. Row/column index starts from 1.");
				return 1;
			}

			table = exist(object);
			SetImplicitWaitToZeroWhenInImplicitMode();	
			
			if (table == null && !EXISTLOCATORVALUE ) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: Failed to retrieve the locator value.");

				return 1;
			}
			else if (table == null) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: The webtable does not exist , please verify");
				return 1;

			}
			iRow = Integer.parseInt(row.trim());
			iColumn = Integer.parseInt(column.trim());

			iActRow = getRowCount(table);

			if (iRow > iActRow) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: Cannot access row '" + row + "' , table have '" + iActRow + 
						"' rows, please verify");
				return 1;

			}
			List<org.openqa.selenium.WebElement> rowHead1 = table.findElements(By.xpath("thead/tr"));
			rowHead=rowHead1.size();
			DataLogger.writeToDebugLog("Row headers =" + rowHead);

			// The column limit here comes from row 1, not from the requested row. A requested row
			// wider or narrower than the first row is judged by the first row's width.
			iActCol = getColCount(table, 1);

			if (iColumn > iActCol) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: Cannot access column '" + iColumn + "' , table have '" + iActCol +
						"' columns, please verify");

				return 1;
			}

			cell = getTableCellTH(table,rowHead, iRow, iColumn);

			// Collects every input in the cell; the checkbox is picked out by its type attribute
			// below.
			checkBoxes = cell.findElements(By.tagName("input"));

			if (checkBoxes.size() == 0) {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: The cell (row =" + iRow + " , column =" + iColumn + ") does not contain any checkbox , please verify");

				return 1;
			}

			checkBoxToClick = null;

			for (org.openqa.selenium.WebElement webElement : checkBoxes) {
				// A cell may hold several inputs. Only the first one whose trimmed type is
				// checkbox is used, so other inputs before it are skipped.
				if (webElement.getAttribute("type").trim().equals("checkbox")) {
					checkBoxToClick = webElement;
					break;
				}
			}

			if (checkBoxToClick == null) {

				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message: The cell (row =" + iRow + " , column =" + iColumn + ") does not contain any webCheckbox , please verify");

				return 1;
			}

			// Never unchecks. An already checked box returns 0 without a click, and a disabled box
			// returns 1 whatever its state.
			if (checkBoxToClick.isEnabled()) {
				if (!checkBoxToClick.isSelected()) {
					checkBoxToClick.click();
					// Re-read after the click. If the click did not check it, the result is 2, a
					// code only this keyword returns.
					if (checkBoxToClick.isSelected()) {
						DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
								"    Status: Passed" + 
								"    Message:  The checkbox is checked.");

						return 0;

					}
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
							"    Status: Failed" + 
							"    Message:  The checkbox is not checked even after check operation is performed , please verify.");

					return 2;
				}
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Passed" + 
						"    Message:  The checkbox is already checked.");

				return 0;
			}
			else {
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + 
						"    Status: Failed" + 
						"    Message:  The checkbox is disabled and cannot be checked, please verify.");

				return 1;
			}
		} 
		catch (NoSuchElementException e) {

			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + 
					"    Status: Failed" + 
					"    Message: The element is not found , please verify. "+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
			return 1;

		}
		catch (Exception e)
		{

			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + 
					"    Status: Failed" + 
					"    Message: An exception" +"occured:" + e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
			return 1;
		}finally
		{
			setExplicitWait=false;
			waitForObjectToExist=true;	
		}
	}

	

}
