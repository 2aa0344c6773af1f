package com.dalletec.Wrappers;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.FileHandler;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.NumberUtil;
import com.dalletec.UtilLib.StringUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

/**
 * Table verification and click actions that work on individual cells, plus
 * the helpers that locate a cell by row and column.
 */
public class WebTable extends WebObject {
	//saved the message set by getRowCount() and getColCount()
	protected static String TableMsg;
	//a cell of a row, th or td, counted the way getColCount counts them
	protected static final String CELL = "*[local-name(.)='th' or local-name(.)='td']";

	//Verify image in cell of web table
	public int VerifyImageInCell(ObjectInfo object, String row,  String column, String strScrTitle)
	{
		// Result codes: 0 means a matching image was found, 1 means bad input, a missing table or
		// cell, or an exception, and 2 means the cell has images but none match.
		int result = 1;
		try
		{
			String strMethod = Controller.strKeywordName;

			// Only null is actually replaced. An empty value then only matches an image whose src,
			// title or alt is exactly "".
			if (strScrTitle == null || strScrTitle.equals("") ||strScrTitle.isEmpty() )
			{
				DataLogger.writeToDebugAndInfoLogs("Since a  value for the parameter 'strScrTitle' is not given, assuming the default value as a zero length empty string");
				strScrTitle="";
			}

			/**Start Normal Flow**/

			//Verify if row and column are integers
			if(NumberUtil.isPostiveInteger(row) && NumberUtil.isPostiveInteger(column))
			{

				//Verify if the object exist
				org.openqa.selenium.WebElement query = exist(object);

				// The table is located by exist before the wait mode changes, so only the cell and
				// image lookups below run under the changed wait.
				SetImplicitWaitToZeroWhenInImplicitMode();

				// A null element with EXISTLOCATORVALUE false means the locator itself could not
				// be read. A null element with it true means the table was not found. Both return
				// 1, but they log different messages.
				if (query==null && !WebObject.EXISTLOCATORVALUE)
				{
					//Write to Debug and Info Logs
					DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
							+ "    Message: Failed to retrieve the locator value.");
					result = 1;
					return result;
				}
				else if (query == null)
				{
					//Write to Debug and Info Logs
					DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
							+ "    Message: The webtable does not exist , please verify");
					result = 1;
					return result;
				}

				//Convert iRow to integer
				int iRow = Integer.parseInt(row.trim());
				//Convert iColumn to Integer
				int iColumn = Integer.parseInt(column.trim());

				//Verify the row index
				int iActRow = getRowCount(query);
				if (iRow>iActRow)
				{
					//Write to Debug and Info Logs
					DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
							+ "    Message: Cannot access row '" + row +"' , table have '"+ iActRow +"' rows, please verify" );

					result = 1;
					return result;
				}

				//Verify the column index
				int iActCol = getColCount(query, iRow);
				if (iColumn>iActCol)
				{
					//Write to Debug and Info Logs
					DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
							+ "    Message: Cannot access column '" + iColumn +"' , table have '"+ iActCol +"' columns, please verify" );

					result = 1;
					return result;
				}

				// Rows are numbered from 1 across the header rows first and then the body rows.
				// With 2 thead rows, row 2 is thead/TR[2] and row 5 is tbody/TR[3].
				int rowHead =query.findElements(By.xpath("thead/tr")).size();

				org.openqa.selenium.WebElement cell = null;

				int cnt = 0;

				if (iRow<=rowHead)
				{
					// Header cells are looked up as TH and body cells as the th or td at that
					// position. A TD inside thead is not found and raises NoSuchElementException.
					cell = query.findElement(By.xpath("thead/TR["+String.valueOf(row)+"]/TH["+String.valueOf(iColumn)+"]"));
				}
				else
				{
					cnt=iRow-rowHead;		
					cell = query.findElement(By.xpath("tbody/TR["+String.valueOf(cnt)+"]/"+CELL+"["+String.valueOf(iColumn)+"]"));
				}

				List<org.openqa.selenium.WebElement> images = cell.findElements(By.tagName("img"));

				int imgs = images.size();	
				DataLogger.writeToDebugAndInfoLogs("no of images == " + imgs);

				if (imgs==0)
				{
					//Write to Debug/Info
					DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
							+ "    Message: The cell (row ="+iRow+" , column ="+iColumn+") does not contain any img element , please verify");
					result = 1;
					return result;

				}

				// Images are scanned in document order. For each image, src (the resolved URL or the
				// value as written) is tested before title and then alt, using exact case-sensitive
				// equality, and the first hit returns 0.
				for(org.openqa.selenium.WebElement webElement:images)
				{
					if (webElement.getAttribute("src").equals(strScrTitle) || strScrTitle.equals(((JavascriptExecutor) QualitiaSelenium.getDriver()).executeScript("return arguments[0].getAttribute('src');", webElement)))
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Passed"
								+ "    Message: The image having src='" + strScrTitle +"' exist in the cell (row ="+iRow+" , column ="+iColumn+")." );
						result=0;
						return result;
					}
					else if (webElement.getAttribute("title").equals(strScrTitle))
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Passed"
								+ "    Message: The image having title='" + strScrTitle +"' exist in the cell (row ="+iRow+" , column ="+iColumn+")." );
						result=0;
						return result;
					}
					else if (webElement.getAttribute("alt").equals(strScrTitle))
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Passed"
								+ "    Message: The image having alt='" + strScrTitle +"' exist in the cell (row ="+iRow+" , column ="+iColumn+")." );
						result=0;
						return result;
					}
				}

				//Write to Debug/Info
				DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
						+ "    Message: The image having src/title='" + strScrTitle +"'  is not found in the cell (row ="+iRow+" , column ="+iColumn+")." );
				// Returning 2 instead of 1 lets callers tell a mismatch apart from a lookup
				// failure.
				result = 2;
				return result;

			}
			else
			{
				//Write to Debug/Info
				DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
						+ "    Message: Either the row '" + row +"' OR column '" +column +"' is not a valid integer, please verify. Row/column index starts from 1." );
				result = 1;
				return result;
			}
		}
		catch(NoSuchElementException e)
		{
			// A missing cell ends up here. It is logged to the debug and info logs rather than the
			// error log.
			DataLogger.writeToDebugAndInfoLogs("Action: " +	Controller.strKeywordName + 
					"    Status: Failed    Message: The element is not found , please verify. "
					+ e.getMessage());
			return 1;
		}
		catch(Exception e)
		{
			DataLogger.writeToErrorLog("Action: " +Controller.strKeywordName+	
					"    Status: Failed"+
					"    Message: " + "An exception" +			
					"occured:" +e.getMessage()+"<BR/>"
					+FwUtil.getStackTrace(e));
			return 1;
		} 
		finally
		{ 
			//reset the setExplicitWait variable
			setExplicitWait= false;
			//By default sets the current exist method in implicit mode so that  subsequent exist call can work with implicit wait
			waitForObjectToExist = true;		
		}
	}

	/*
	 * Click on a cell of web table.
	 */
	public int ClickCell(ObjectInfo object, String row,  String column)
	{
		// Result codes: 0 when the click is done and 1 for every failure. Unlike the verify
		// methods, this never returns 2.
		int result = 1;
		String strMethod = Controller.strKeywordName;
		try
		{
			/**Start Normal Flow**/

			//Verify if row and column are integers
			if(!NumberUtil.isPostiveInteger(row) || !NumberUtil.isPostiveInteger(column))
			{
				//Write to Debug/Info
				DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
						+ "    Message: Either the row '" + row +"' OR column '" +column +"' is not a valid integer, please verify. Row/column index starts from 1." );
				result = 1;
				return result;		
			}

			//Verify if the object exist
			org.openqa.selenium.WebElement query = exist(object);

			SetImplicitWaitToZeroWhenInImplicitMode();

			if (query==null && !WebObject.EXISTLOCATORVALUE)
			{
				//Write to Debug and Info Logs
				DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
						+ "    Message: Failed to retrieve the locator value.");
				result = 1;
				return result;
			}
			else if (query == null)
			{
				//Write to Debug and Info Logs
				DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
						+ "    Message: The webtable does not exist , please verify");
				result = 1;
				return result;
			}

			//Convert iRow to integer
			int iRow = Integer.parseInt(row.trim());
			//Convert iColumn to Integer
			int iColumn = Integer.parseInt(column.trim());

			//Verify the row index
			int iActRow = getRowCount(query);
			if (iRow>iActRow)
			{
				//Write to Debug and Info Logs
				DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
						+ "    Message: Cannot access row '" + row +"' , table have '"+ iActRow +"' rows, please verify" );

				result = 1;
				return result;
			}

			//Verify the column index
			int iActCol = getColCount(query, iRow);
			if (iColumn>iActCol)
			{
				//Write to Debug and Info Logs
				DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
						+ "    Message: Cannot access column '" + iColumn +"' , table have '"+ iActCol +"' columns, please verify" );

				result = 1;
				return result;
			}

			int headRow  = query.findElements(By.xpath("thead/tr")).size();

			// Maps the combined row index onto thead or tbody rows. The head row count must be the
			// number of thead rows for the mapping to land on the right row.
			org.openqa.selenium.WebElement cell = getTableCell(query, headRow, iRow, iColumn);
			
            // A click failure from the driver goes to the matching catch block and returns 1.
            cell.click();
            result = 0;
            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: Click operation successful on row : "
                  + String.valueOf(iRow) + ", and column :" + String.valueOf(iColumn));
            return result;
		}

		catch(NoSuchElementException e)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " +	Controller.strKeywordName + 
					"    Status: Failed    Message: The element is not found , please verify. "
					+ e.getMessage() + "<br/>" +FwUtil.getStackTrace(e));
			return 1;
		}
		catch(Exception e)
		{
			DataLogger.writeToErrorLog("Action: " +Controller.strKeywordName+	
					"    Status: Failed"+
					"    Message: " + "An exception" +			
					"occured:" +e.getMessage()+"<br/>"
					+FwUtil.getStackTrace(e));
			return 1;
		} 
		finally
		{ 
			//reset the setExplicitWait variable
			setExplicitWait= false;
			//By default sets the current exist method in implicit mode so that  subsequent exist call can work with implicit wait
			waitForObjectToExist = true;		
		}

	}
	
	/**
	 * iRow is 1-based over header rows followed by body rows, and headRow is the thead row count.
	 * With headRow 1 and iRow 4, this reads the iColumn-th th or td of tbody/TR[3]. A missing cell
	 * throws NoSuchElementException and never returns null.
	 */
	public org.openqa.selenium.WebElement getTableCell(org.openqa.selenium.WebElement table, int headRow, int iRow, int iColumn)
	{
		// Get the element at the given row/column
		int cnt = 0;
		org.openqa.selenium.WebElement tableCell = null; // cell contained in row = 'cnt' and column = iColumn
		if (iRow<=headRow)
		{
			tableCell = table.findElement(By.xpath("thead/TR["+String.valueOf(iRow)+"]/TH["+String.valueOf(iColumn)+"]"));
		}
		else
		{
			// This is to calculate the row index in terms of table body
			cnt=iRow-headRow;
			tableCell = table.findElement(By.xpath("tbody/TR["+String.valueOf(cnt)+"]/"+CELL+"["+String.valueOf(iColumn)+"]"));
		}
		return tableCell;
	}

	/**
	 * Uses the same row mapping as getTableCell but expects TH in body rows too, which fits body
	 * rows whose cells are header cells.
	 */
	public org.openqa.selenium.WebElement getTableCellTH(org.openqa.selenium.WebElement table, int headRow, int iRow, int iColumn)
	{
		// Get the element at the given row/column
		int cnt = 0;
		org.openqa.selenium.WebElement tableCell; // cell contained in row = 'cnt' and column = iColumn
		if (iRow<=headRow)
		{
			tableCell = table.findElement(By.xpath("thead/TR["+String.valueOf(iRow)+"]/TH["+String.valueOf(iColumn)+"]"));
		}
		else
		{
			// This is to calculate the row index in terms of table body
			cnt=iRow-headRow;
			tableCell = table.findElement(By.xpath("tbody/TR["+String.valueOf(cnt)+"]/TH["+String.valueOf(iColumn)+"]"));
		}
		return tableCell;
	}

	//Click a link present at a particular cell of a web table.
	public int ClickLinkAtCell(ObjectInfo object, String link, String row,  String column)
	{
		// Result codes: 0 when a link is clicked and 1 otherwise, including when no link matches.
		int result = 1;
		String strMethod = Controller.strKeywordName;
		try
		{

			// A null link becomes "", and an empty link makes the loop below click the first
			// anchor in the cell.
			if (link == null || link.equals("") ||link.isEmpty() )
			{
				DataLogger.writeToDebugAndInfoLogs("Since a valid value for link is not given, assuming the default value as zero length empty string");
				link="";
			}

			/**Start Normal Flow**/

			//Verify if row and column are integers
			if(!NumberUtil.isPostiveInteger(row) || !NumberUtil.isPostiveInteger(column))
			{
				//Write to Debug/Info
				DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
						+ "    Message: Either the row '" + row +"' OR column '" +column +"' is not a valid integer, please verify. Row/column index starts from 1." );
				result = 1;
				return result;		
			}

			//Verify if the object exist

			org.openqa.selenium.WebElement query = exist(object);

			SetImplicitWaitToZeroWhenInImplicitMode();

			if (query==null && !WebObject.EXISTLOCATORVALUE)
			{
				//Write to Debug and Info Logs
				DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
						+ "    Message: Failed to retrieve the locator value.");
				result = 1;
				return result;
			}
			else if (query == null)
			{
				//Write to Debug and Info Logs
				DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
						+ "    Message: The webtable does not exist , please verify");
				result = 1;
				return result;
			}

			//Convert iRow to integer
			int iRow = Integer.parseInt(row.trim());
			//Convert iColumn to Integer
			int iColumn = Integer.parseInt(column.trim());

			//Verify the row index
			int noOfrow = getRowCount(query);
			if (iRow>noOfrow)
			{
				//Write to Debug and Info Logs
				DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
						+ "    Message: Cannot access row '" + row +"' , table have '"+ noOfrow +"' rows, please verify" );

				result = 1;
				return result;
			}

			//Verify the column index
			List<org.openqa.selenium.WebElement> headRow = query.findElements(By.xpath("thead/tr"));
			int rowHead =headRow.size();
			

			// The column bound is taken from the requested row.
			int iActCol = getColCount(query, iRow);
			if (iColumn>iActCol)
			{
				//Write to Debug and Info Logs
				DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
						+ "    Message: Cannot access column '" + iColumn +"' , table have '"+ iActCol +"' columns, please verify" );

				result = 1;
				return result;
			}
			org.openqa.selenium.WebElement cell = getTableCell(query, rowHead, iRow, iColumn);

			List<org.openqa.selenium.WebElement> linkElements = cell.findElements(By.tagName("a"));

			// fail if the cell holds no link/a tag element
			if (linkElements.size() ==0)
			{
				//Write to Debug/Info
				DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
						+ "    Message: The cell (row ="+iRow+" , column ="+iColumn+") does not contain any link , please verify");
				result = 1;
				return result;
			}

			DataLogger.writeToDebugAndInfoLogs("no of links == " + linkElements.size());

			// Now check and click the link if the text is matching.
			for(org.openqa.selenium.WebElement webElement:linkElements)
			{
				// With an empty link, the first anchor in document order is clicked and the rest
				// are ignored.
				if(link.equals("") || link.isEmpty())
				{
					webElement.click();
					DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Passed"
							+ "    Message: Since the link passed is empty, the first link '" + webElement.getText() + "' in the cell (row ="+iRow+" , column ="+iColumn+") is clicked successfully." );
					result=0;
					return result;
				}
				String linkText = webElement.getText();
				// This is a case-sensitive substring match, so "Edit" also matches "Edit user".
				// The first matching anchor in document order is the one clicked.
				if (linkText.contains(link))
				{
					webElement.click();
					DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Passed"
							+ "    Message: The link '" + link +"' in the cell (row ="+iRow+" , column ="+iColumn+") is clicked successfully." );
					result=0;
					return result;
				}
			}

			//Write to Debug/Info
			DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
					+ "    Message: The link '" + link +"' is not found in the cell (row ="+iRow+" , column ="+iColumn+")." );
			result = 1;
			return result;
		}
		catch(NoSuchElementException e)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " +	Controller.strKeywordName + 
					"    Status: Failed    Message: The element is not found , please verify. "
					+ e.getMessage() + "<br/>" +FwUtil.getStackTrace(e));
			return 1;
		}
		catch(Exception e)
		{
			DataLogger.writeToErrorLog("Action: " +Controller.strKeywordName+	
					"    Status: Failed"+
					"    Message: " + "An exception" +			
					"occured:" +e.getMessage()+"<br/>"
					+FwUtil.getStackTrace(e));
			return 1;
		} 
		finally
		{ 
			//reset the setExplicitWait variable
			setExplicitWait= false;
			//By default sets the current exist method in implicit mode so that  subsequent exist call can work with implicit wait
			waitForObjectToExist = true;		
		}

	}


	//Verify link Title (i.e. text has to be matched against the html 'title' attribute value ) of a link present at a particular cell of web table.
	public int VerifyLinkTitleAtCell(ObjectInfo object, String link, String row,  String column)
	{
		// Result codes: 0 when a title matches, 1 for bad input, a missing table or cell, or an
		// exception, and 2 when the cell has links but no title matches.
		int result = 1;
		String strMethod = Controller.strKeywordName;
		try
		{

			// A null link becomes "" so that stringContains below never receives null for it.
			if (link == null || link.equals("") ||link.isEmpty() )
			{
				DataLogger.writeToDebugAndInfoLogs("Since a value for link is not given, assuming the default value as a zero length empty string");
				link="";
			}

			/**Start Normal Flow**/

			//Verify if row and column are integers
			if(NumberUtil.isPostiveInteger(row) && NumberUtil.isPostiveInteger(column))
			{

				//Verify if the object exist

				org.openqa.selenium.WebElement query = exist(object);

				SetImplicitWaitToZeroWhenInImplicitMode();

				if (query==null && !WebObject.EXISTLOCATORVALUE)
				{
					//Write to Debug and Info Logs
					DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
							+ "    Message: Failed to retrieve the locator value.");
					result = 1;
					return result;
				}
				else if (query == null)
				{
					//Write to Debug and Info Logs
					DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
							+ "    Message: The webtable does not exist , please verify");
					result = 1;
					return result;
				}

				//Convert iRow to integer
				int iRow = Integer.parseInt(row.trim());
				//Convert iColumn to Integer
				int iColumn = Integer.parseInt(column.trim());

				//Verify the row index
				int iActRow = getRowCount(query);
				if (iRow>iActRow)
				{
					//Write to Debug and Info Logs
					DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
							+ "    Message: Cannot access row '" + row +"' , table have '"+ iActRow +"' rows, please verify" );

					result = 1;
					return result;
				}

				//Verify the column index
				int iActCol = getColCount(query, iRow);
				if (iColumn>iActCol)
				{
					//Write to Debug and Info Logs
					DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
							+ "    Message: Cannot access column '" + iColumn +"' , table have '"+ iActCol +"' columns, please verify" );

					result = 1;
					return result;
				}

				int rowHead =query.findElements(By.xpath("thead/tr")).size();

				org.openqa.selenium.WebElement cell = null;

				int cnt = 0;

				if (iRow<=rowHead)
				{
					// Uses the same header-then-body row mapping as getTableCell. With 2 thead
					// rows, row 3 is tbody/tr[1].
					cell = query.findElement(By.xpath("thead/tr["+String.valueOf(iRow)+"]/th["+String.valueOf(iColumn) +"]"));
				}
				else
				{
					cnt=iRow-rowHead;		
					cell = query.findElement(By.xpath("tbody/tr["+String.valueOf(cnt) +"]/"+CELL+"["+String.valueOf(iColumn)+"]"));
				}

				List<org.openqa.selenium.WebElement> links = cell.findElements(By.tagName("a"));

				int noOflinks = links.size();	

				if (noOflinks==0)
				{
					//Write to Debug/Info
					DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
							+ "    Message: The cell (row ="+iRow+" , column ="+iColumn+") does not contain any link , please verify");
					result = 1;
					return result;

				}
				DataLogger.writeToDebugAndInfoLogs("no of links == " + links);
				for(org.openqa.selenium.WebElement webElement:links)
				{
					String prop =webElement.getAttribute("title");
					// The first link whose title attribute satisfies stringContains returns 0, and
					// later links are not checked.
					if (StringUtil.stringContains(prop, link, false, false))
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Passed"
								+ "    Message: The link '" + link +"' in the cell (row ="+iRow+" , column ="+iColumn+") is verified successfully." );
						result=0;
						return result;
					}
				}

				//Write to Debug/Info
				DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
						+ "    Message: The link '" + link +"' is not found in the cell (row ="+iRow+" , column ="+iColumn+")." );
				// Returning 2 separates "links present but no title matched" from the failures
				// that return 1.
				result = 2;
				return result;

			}
			else
			{
				//Write to Debug/Info
				DataLogger.writeToDebugAndInfoLogs("Action: "	+ strMethod	+ "    Status: Failed"
						+ "    Message: Either the row '" + row +"' OR column '" +column +"' is not a valid integer, please verify. Row/column index starts from 1." );
				result = 1;
				return result;
			}
		}
		catch(NoSuchElementException e)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " +	Controller.strKeywordName + 
					"    Status: Failed    Message: The element is not found , please verify. "
					+ e.getMessage() + "<br/>" +FwUtil.getStackTrace(e));
			return 1;
		}
		catch(Exception e)
		{
			DataLogger.writeToErrorLog("Action: " +Controller.strKeywordName+	
					"    Status: Failed"+
					"    Message: " + "An exception" +			
					"occured:" +e.getMessage()+"<br/>"
					+FwUtil.getStackTrace(e));
			return 1;
		} 
		finally
		{ 
			//reset the setExplicitWait variable
			setExplicitWait= false;
			//By default sets the current exist method in implicit mode so that  subsequent exist call can work with implicit wait
			waitForObjectToExist = true;		
		}

	}


	/**
	 * Keyword: ClickRadioButtonInCell <br>
	 * This method clicks the first radio button inside the table cell.<br>
	 * Note: <br>
	 * 1.The web element is assumed to be a <B>table</B> html tag.<br>
	 * 2.Row and column indexes start from <B>1</B>; <B>0</B> and <B>negative values</B> are rejected.<br>
	 * 3.The row index counts the <B>thead</B> rows first, followed by the <B>tbody</B> rows.<br>
	 * @param object  - WebElement (web table only).
	 * @param row - row index.
	 * @param column - column index.
	 * @return int - 0 on success, 1 on error, 2 if the radio button is not selected after the click.
	 */
	public int ClickRadioButtonInCell(ObjectInfo object,String row,String column)
	{
		// The result starts at 1, so any path that does not set it explicitly reports failure.
		int result = 1;
		String strMethod = Controller.strKeywordName;
		try
		{
			try
			{
				if(NumberUtil.isPostiveInteger(row) && NumberUtil.isPostiveInteger(column))
				{
					// The table is located before the implicit wait is set to zero, so only the
					// row, column and cell lookups after this point run without the implicit wait.
					org.openqa.selenium.WebElement query = exist(object);
					//implicit wait related code
					SetImplicitWaitToZeroWhenInImplicitMode();
					// The order of these checks matters. A null element with EXISTLOCATORVALUE
					// false means the locator itself could not be resolved. Only a null with a
					// resolved locator means the table is absent.
					if(query==null && !EXISTLOCATORVALUE)
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.");
						result = 1;
					}
					else if(query == null)
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The webtable does not exist , please verify");
						result = 1;
					}
					else
					{
						int iRow = Integer.parseInt(row.trim());
						int iColumn = Integer.parseInt(column.trim());
						int iActRow = getRowCount(query);
						if(iRow > iActRow)
						{
							DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Cannot access row '"+row+"' , table have '"+iActRow+"' rows, please verify");
							result = 1;
						}
						else
						{
							// This relative XPath counts only thead rows directly under this
							// table, not rows of nested tables. The count is how the 1-based row
							// index is split between header and body rows.
							int rowHead = query.findElements(By.xpath("thead/tr")).size();
							// The column limit is taken from the requested row, so rows with
							// different cell counts are each bounded by their own width.
							int iActCol = getColCount(query,iRow);
							if(iColumn>iActCol)
							{
								DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Cannot access column '"+iColumn+"' , table have '"+iActCol+"' columns, please verify");
								result = 1;
							}
							else
							{
								//perform the radio button click
								org.openqa.selenium.WebElement cell = getTableCell(query,rowHead,iRow,iColumn);
								//find all the input web elements inside the cell
								List<org.openqa.selenium.WebElement> radioButtons = cell.findElements(By.tagName("input"));
								//count the number of inputs inside the cell , it should be atleast 1
								int noOfRadio = radioButtons.size();
								// The tag-name search collects inputs at any depth in the cell, of
								// any type. A non-zero count can still hold no radio button, which
								// the type check below handles.
								if(noOfRadio==0)
								{
									DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The cell (row ="+iRow+" , column ="+iColumn+") does not contain any radio button , please verify");
									result = 1;
								}
								else
								{
									//choose the first input of type radio inside the cell
									org.openqa.selenium.WebElement radioToClick = null;
									for(org.openqa.selenium.WebElement webElement : radioButtons)
									{
										// The first radio in document order is used; any further
										// radios in the cell are ignored.
										if (webElement.getAttribute("type").trim().equals("radio"))
										{
											radioToClick = webElement;
											break;
										}
									}
									if(radioToClick == null)
									{
										DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The cell (row ="+iRow+" , column ="+iColumn+") does not contain any radio button , please verify");
										result = 1;
									}
									else
									{
										// A disabled control returns 1, not 2. The value 2 is
										// reserved for a click that was sent but did not take
										// effect.
										if(radioToClick.isEnabled())
										{
											// check if the radio button is already selected
											if(!radioToClick.isSelected())
											{
												// if the radio button is not selected , click it
												radioToClick.click();
												// wait for the configured interval unless running in optimization mode
												if(!GLOBALS.CONFIG_OPTIMIZATION_MODE)
												{
													try
													{
														// A result set here is always replaced by the
														// selection check that follows, so the return value
														// depends only on whether the radio ended up
														// selected.
														Thread.sleep(QualitiaSelenium.getIntervalTimeOut());
														result = 0;
													}
													catch(Exception e)
													{
														result = 1;
													}
												}
												//check whether the radio button is selected or not
												boolean checked = radioToClick.isSelected();
												// Selection is read after the optional wait, so in
												// optimization mode it is read straight after the
												// click.
												if(checked)
												{
													//radio button is selected
													DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message: The radio button in the cell(row ="+iRow+",column ="+iColumn+") is selected");
													result = 0;
												}
												else
												{
													//radio button is not selected
													DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message:  The radio button in the cell(row ="+iRow+",column ="+iColumn+" is not selected , even after the select is performed.");
													result = 2;
												}
											}
											else
											{
												//radio is already selected
												DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message: The radio button in the cell(row ="+iRow+",column ="+iColumn+") is already selected");
												result = 0;
											}
										}
										else
										{
											DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message:  The radio button in the cell(row ="+iRow+",column ="+iColumn+" is disabled.Unable to perform select.");
											result = 1;
										}
									}
								}
							}
						}
					}
				}
				else
				{
					// Non-numeric, zero and negative indexes are all rejected here before the
					// table is looked up.
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Either the row '"+row+"' OR column '"+column+"' is not a valid integer, please verify. Row/column index starts from 1.");
					result = 1;
				}
			}
			catch(NoSuchElementException e)
			{
				// Failed element lookups land here and go to the debug/info log. Every other
				// exception goes to the error log below. Both return 1.
				DataLogger.writeToDebugAndInfoLogs("Action: "+Controller.strKeywordName+"    Status: Failed    Message: The element is not found , please verify. "+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
				result = 1;
			}
			catch(Exception e)
			{
				DataLogger.writeToErrorLog("Action: "+Controller.strKeywordName+"    Status: Failed    Message: An exceptionoccured:"+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
				result = 1;
			}
		}
		finally
		{
			// This runs on every exit path, including caught exceptions, so the wait flags are
			// restored before the next keyword runs.
			setExplicitWait = false;
			waitForObjectToExist = true;
		}
		return result;
	}
	/**
	 * Keyword: SelectCheckboxInCell <br>
	 * This method checks the first checkbox inside the table cell.<br>
	 * Note: <br>
	 * 1.The web element is assumed to be a <B>table</B> html tag.<br>
	 * 2.Row and column indexes start from <B>1</B>; <B>0</B> and <B>negative values</B> are rejected.<br>
	 * 3.The row index counts the <B>thead</B> rows first, followed by the <B>tbody</B> rows.<br>
	 * @param object  - WebElement (web table only).
	 * @param row - row index.
	 * @param column - column index.
	 * @return int - 0 on success, 1 on error, 2 if the checkbox is not checked after the click.
	 */
	public int SelectCheckboxInCell(ObjectInfo object,String row,String column)
	{
		int result = 1;
		String strMethod = Controller.strKeywordName;
		try
		{
			try
			{
				if(NumberUtil.isPostiveInteger(row) && NumberUtil.isPostiveInteger(column))
				{
					org.openqa.selenium.WebElement query = exist(object);
					//implicit wait related code
					SetImplicitWaitToZeroWhenInImplicitMode();
					if(query==null && !EXISTLOCATORVALUE)
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.");
						result = 1;
					}
					else if(query==null)
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The webtable does not exist , please verify");
						result = 1;
					}
					else
					{
						int iRow = Integer.parseInt(row.trim());
						int iColumn = Integer.parseInt(column.trim());
						int iActRow = getRowCount(query);
						if(iRow > iActRow)
						{
							DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Cannot access row '"+row+"' , table have '"+iActRow+"' rows, please verify");
							result = 1;
						}
						else
						{
							int rowHead = query.findElements(By.xpath("thead/tr")).size();
							int iActCol = getColCount(query,iRow);
							if(iColumn>iActCol)
							{
								DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Cannot access column '"+iColumn+"' , table have '"+iActCol+"' columns, please verify");
								result = 1;
							}
							else
							{
								//perform the checkbox select.
								int cnt = 0;
								org.openqa.selenium.WebElement cell = null;
								// Row indexes count the thead rows first, then the tbody rows.
								// With 2 header rows, row 2 maps to thead/tr[2]/th and row 5 maps
								// to a cell of tbody/tr[3].
								if(iRow<=rowHead)
								{
									cell = query.findElement(By.xpath("thead/tr["+String.valueOf(iRow)+"]/th["+String.valueOf(iColumn)+"]"));
								}
								else
								{
									cnt = iRow-rowHead;
									cell = query.findElement(By.xpath("tbody/tr["+String.valueOf(cnt)+"]/"+CELL+"["+String.valueOf(iColumn)+"]"));
								}
								// This XPath is relative to the cell, so it matches only
								// checkboxes that are direct children of the td/th. A checkbox
								// wrapped in another element is not counted, and the call fails
								// with 1. The radio lookup in ClickRadioButtonInCell searches all
								// descendants instead.
								List<org.openqa.selenium.WebElement> checkBoxes = cell.findElements(By.xpath("input[@type='checkbox']"));
								//count the number of checkboxes inside the cell , it should be atleast 1
								int noOfCheckBoxes = checkBoxes.size();
								if(noOfCheckBoxes==0)
								{
									DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The cell (row ="+iRow+" , column ="+iColumn+") does not contain any checkbox , please verify");
									result = 1;
								}
								else
								{
									//choose the first checkbox inside the cell
									org.openqa.selenium.WebElement checkBoxToClick =  null;
									for(org.openqa.selenium.WebElement webElement : checkBoxes)
									{
										if (webElement.getAttribute("type").trim().equals("checkbox"))
										{
											checkBoxToClick = webElement;
											break;
										}
									}
									if(checkBoxToClick == null)
									{
										DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The cell (row ="+iRow+" , column ="+iColumn+") does not contain any webCheckbox , please verify");
										result = 1;
									}
									else
									{
										// A click toggles a checkbox, so it is sent only when the
										// box is unchecked. An already checked box is left as is
										// and reported as success.
										if(checkBoxToClick.isEnabled())
										{
											// check if the checkbox is already checked
											if(!checkBoxToClick.isSelected())
											{
												// if the checkbox is not checked , check it.
												checkBoxToClick.click();
												//check if the checkbox is checked
												if(checkBoxToClick.isSelected())
												{
													//checkbox is checked
													result = 0;
													DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message:  The checkbox is checked.");
												}
												else
												{
													//checkbox is not checked
													result = 2;
													DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message:  The checkbox is not checked even after check operation is performed , please verify.");
												}
											}
											else
											{
												//checkbox already checked
												DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message:  The checkbox is already checked.");
												result = 0;
											}
										}
										else
										{
											//Checkbox is disabled,can not check
											DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message:  The checkbox is disabled and cannot be checked, please verify.");
											result = 1;
										}
									}
								}
							}
						}
					}
				}
				else
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Either the row '"+row+"' OR column '"+column+"' is not a valid integer, please verify. Row/column index starts from 1.");
					result = 1;
				}
			}
			catch(NoSuchElementException e)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+Controller.strKeywordName+"    Status: Failed    Message: The element is not found , please verify. "+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
				result = 1;
			}
			catch(Exception e)
			{
				DataLogger.writeToErrorLog("Action: "+Controller.strKeywordName+"    Status: Failed    Message: An exceptionoccured:"+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
				result = 1;
			}
		}
		finally
		{
			setExplicitWait = false;
			waitForObjectToExist = true;// reset the global wait to true
		}
		return result;
	}
	/**
	 * Keyword: StoreRowNumWithRowData <br>
	 * This method stores, in the supplied key, the number (thead rows counted first) of the first
	 * tbody row whose cells match the passed row data (pairs of column number and expected cell
	 * value).<br>
	 * Note: <br>
	 * 1.The web element is assumed to be a <B>table</B> html tag.<br>
	 * 2.Column indexes start from <B>1</B>.<br>
	 * 3.The row data must hold at least one pair and its first entry must be a column number.<br>
	 * @param object  - WebElement (web table only).
	 * @param rowData - list alternating column number and expected cell value.
	 * @param strKey - key to store the row number in.
	 * @return int - 0 on success, 1 otherwise.
	 */
	public int StoreRowNumWithRowData(ObjectInfo object,Object rowData,String strKey)
	{
		int result = 1;
		String strMethod = Controller.strKeywordName;
		try
		{
			try
			{
				// A rowData that is not an ArrayList fails the cast below with a
				// ClassCastException, which the generic catch turns into 1.
				if(strKey == null || strKey.trim().equals("") || strKey.isEmpty() || rowData == null)
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The key passed is not valid. Please Verify.");
					result = 1;
				}
				else
				{
					//the row data alternates column number and expected cell value
					ArrayList<Object> listRowData = (ArrayList<Object>)rowData;
					// A list with fewer than two entries cannot form one column/value pair. Only
					// the first entry is checked as a column number here; the other keys are
					// checked after the map is built.
					if(listRowData.size()==0||listRowData.size()<2)
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The row data passed is not valid.The minimum size of row data should be 2.Please Verify.");
						result = 1;
					}
					else
					{
						//the first entry must be a column number
						if(listRowData.get(0).toString().trim().equals("")|| !NumberUtil.isPostiveInteger(listRowData.get(0).toString()))
						{
							DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The row data passed is not valid.The first row data should contain a column number.Please Verify.");
							result = 1;
						}
						else
						{
							org.openqa.selenium.WebElement query = exist(object);
							//implicit wait related code
							SetImplicitWaitToZeroWhenInImplicitMode();
							if(query==null && !EXISTLOCATORVALUE)
							{
								DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.");
								result = 1;
							}
							else if(query == null)
							{
								DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The webtable does not exist , please verify");
								result = 1;
							}
							else
							{
								HashMap<String,String> hmRowData = new HashMap<String,String>();
								String key,data;
								// Entries are read in pairs: even positions hold column numbers
								// and odd positions hold expected text. Example: [2, "Bob", 4,
								// "Paid"] checks column 2 for "Bob" and column 4 for "Paid".
								for(int idx =0;idx<listRowData.size();idx+=2)
								{
										key = listRowData.get(idx).toString();
										data = listRowData.get(idx+1).toString();
										// A repeated column number overwrites the earlier value,
										// so only the last expected value for that column is
										// compared.
										hmRowData.put(key, data);
								}
								//key set represents the column number
								Object[] keysSet = hmRowData.keySet().toArray();
								// Each key was stored via toString(), so every element is a String
								// and the copy into String[] cannot fail on element type.
								String[] keyscolumn  = Arrays.copyOf(keysSet, keysSet.length, String[].class);
								//check whether the key set is a valid integers , if not error out
								boolean status = false;
								Integer[] intKeysColumn = new Integer[keyscolumn.length];
								for(int i=0;i<keyscolumn.length;i++)
								{
									try
									{
										intKeysColumn[i] = Integer.parseInt(keyscolumn[i]);
									}
									catch(NumberFormatException ne)
									{
										status =true;
										DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The columns "+hmRowData.keySet().toString()+" are not valid integers , please verify");
										break;
									}
								}
								// Here status means a non-integer column key was found. It is
								// reused below for the store result.
								if(status == false)
								{
									//key set are valid integers so sort the key set.
									Integer[] sortedColumns = CommonUtil.sortIntArray(intKeysColumn);
									//loop through the row and match each column data.
									//get the body and header row counts.
									int actRow = query.findElements(By.xpath("tbody/tr")).size();
									int rowHead = query.findElements(By.xpath("thead/tr")).size();
									// Zero means no row matched, because real row numbers start at
									// 1.
									int rowFound = 0;
									int index;
									String strActual ;
									List<org.openqa.selenium.WebElement> cells;
									String strExpect;
									// Rows are searched in tbody only, and the stored number counts
									// the thead rows first, as the row of the cell keywords does.
									// The first matching row wins.
									for(int j=1;j<=actRow;j++)
									{
										int found =0;
										// The columns are visited in ascending order. A row is
										// abandoned at its first mismatching or missing cell.
										for(int i=1;i<=sortedColumns.length;i++)
										{
											//get the column number
											index = sortedColumns[i-1];
											cells = query.findElements(By.xpath("tbody/TR["+String.valueOf(j)+"]/"+CELL+"["+String.valueOf(index)+"]"));
											strActual = cells.isEmpty() ? null : cells.get(0).getText();
											//read the expected data using column number
											strExpect = hmRowData.get(String.valueOf(index)).toString();
											//compare the expected and actual cell text
											if(StringUtil.stringEqual(strExpect, strActual, false, true, true))
											{
												found++;
											}
											else
											{
												//mismatch found
												break;
											}
										}
										//if all columns match the row is needed
										if(found==sortedColumns.length)
										{
											// This row is reached only when every listed column
											// matched, so found equals the number of distinct
											// columns.
											rowFound = j + rowHead;
											break;
										}
									}
									if(rowFound>0)
									{
										//row found containing the keyset columns data , now store it inside the key.
										status =FwUtil.storeData(strKey, String.valueOf(rowFound));
										if(status)
										{
											DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message:The row '"+rowFound+"' contains the data "+hmRowData.toString()+". The row '"+rowFound+"' is stored successfully in the key '"+strKey+"'.");
											result = 0;
										}
										else
										{
											DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to store the row containing the data "+hmRowData.toString()+" in the key "+strKey+"'. Please verify.");
											result = 1;
										}
									}
									else
									{
										DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Did not find the row containing the data "+hmRowData.toString()+" .Please verify.");
										result = 1;
									}
								}
								else
								{
									result = 1;
								}
							}
						}
					}
				}
			}
			catch(NoSuchElementException e)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+Controller.strKeywordName+"    Status: Failed    Message: The element is not found , please verify. "+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
				result = 1;
			}
			catch(Exception e)
			{
				DataLogger.writeToErrorLog("Action: "+Controller.strKeywordName+"    Status: Failed    Message: An exceptionoccured:"+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
				result = 1;
			}
		}
		finally
		{
			setExplicitWait = false;
			waitForObjectToExist = true;
		}
		return result;
	}
	/**
	 * Keyword: CompareColumnData <br>
	 * This method compares the data of the passed column with the expected column data.<br>
	 * Note: <br>
	 * 1.The web element is assumed to be a <B>table</B> html tag.<br>
	 * 2.The column index starts from <B>1</B>; <B>0</B> and <B>negative values</B> are rejected.<br>
	 * @param object  - WebElement (web table only).
	 * @param col - column index.
	 * @param colData - list of expected column values.
	 * @return int - 0 on match, 1 on error, 2 on mismatch.
	 */
	public int CompareColumnData(ObjectInfo object,String col,Object colData)
	{
		int result = 1;
		String strMethod = Controller.strKeywordName;
		try
		{
			try
			{
				if(NumberUtil.isPostiveInteger(col))
				{
					org.openqa.selenium.WebElement query = exist(object);
					//implicit wait related code
					SetImplicitWaitToZeroWhenInImplicitMode();
					if(query==null && !EXISTLOCATORVALUE)
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.");
						result = 1;
					}
					else if(query == null)
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The webtable does not exist , please verify");
						result = 1;
					}
					else
					{
						int iCol = Integer.parseInt(col.trim());
						// The column index is bounded by the width of the first body row, the first
						// row the column data is read from.
						int iActCol = getColCount(query,query.findElements(By.xpath("thead/tr")).size()+1);
						if(iCol>iActCol)
						{
							DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Cannot access col '"+iCol+"' , table have '"+iActCol+"' columns, please verify");
							result = 1;
						}
						else
						{
							//get expected column data from the passed column data
							ArrayList<Object> listExpColData  = (ArrayList<Object>)colData;
							//get the actual colData
							String[] arrActColData = getColumnData(query,iCol,false);
							// A null array is treated as a retrieval failure (1) and kept apart
							// from a data mismatch (2).
							if(arrActColData==null)
							{
								DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the '"+iCol+"' column data, please verify");
								result = 1;
							}
							else
							{
								//get actual colData from the array
								ArrayList<Object> listActColData = (ArrayList<Object>)CommonUtil.convertArrayToList(arrActColData);
								//compare the expected and actual column data in sequence
								boolean stat = CommonUtil.compareStringListInSequence(listExpColData,listActColData,false,true);
								if(stat)
								{
									DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message: Expected column data:"+listExpColData.toString()+"\t, Actual row data:"+listActColData.toString());
									result = 0;
								}
								else
								{
									DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Expected column data:"+listExpColData.toString()+"\t, Actual row data:"+listActColData.toString());
									// The value 2 marks a completed comparison that did not match,
									// so callers can tell it apart from errors (1).
									result = 2;
								}
							}
						}
					}
				}
				else
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The column '"+col+"' is not a valid integer, please verify. Column index starts from 1.");
					result = 1;
				}
			}
			catch(NoSuchElementException e)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+Controller.strKeywordName+"    Status: Failed    Message: The element is not found , please verify. "+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
				result = 1;
			}
			catch(Exception e)
			{
				DataLogger.writeToErrorLog("Action: "+Controller.strKeywordName+"    Status: Failed    Message: An exceptionoccured:"+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
				result = 1;
			}
		}
		finally
		{
			setExplicitWait = false;
			waitForObjectToExist = true;
		}
		return result;
	}
	/**
	 * Keyword: StoreInstanceOfDataFromColumn <br>
	 * This method stores the instance of a data in the column for the supplied key.<br>
	 * Note: <br>
	 * 1.The web element is assumed to be a <B>table</B> html tag.<br>
	 * 2.The column index starts from <B>1</B>; <B>0</B> and <B>negative values</B> are rejected.<br>
	 * 3.A missing data value is treated as an empty string.<br>
	 * @param object  - WebElement (web table only).
	 * @param strKey - key to store the instance in.
	 * @param col - column number.
	 * @param data - data to be searched.
	 * @return int - 0 on success, 1 otherwise.
	 */
	public int StoreInstanceOfDataFromColumn(ObjectInfo object,String strKey,String col,String data)
	{
		int result = 1;
		String strMethod = Controller.strKeywordName;
		try
		{
			try
			{
				if(strKey == null || strKey.trim().equals("") || strKey.isEmpty())
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The key passed is not valid. Please Verify.");
					result = 1;
				}
				else
				{
					if(NumberUtil.isPostiveInteger(col))
					{
						// A null or empty search value is normalised to "", so the instance lookup
						// always receives a non-null string.
						if(data == null || data.equals("") || data.isEmpty())
						{
							DataLogger.writeToDebugAndInfoLogs("Since the data is not given, assuming the default value as a zero length empty string");
							data = "";
						}
						org.openqa.selenium.WebElement query = exist(object);
						//implicit wait related code
						SetImplicitWaitToZeroWhenInImplicitMode();
						if(query==null && !EXISTLOCATORVALUE)
						{
							DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.");
							result = 1;
						}
						else if(query == null)
						{
							DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The webtable does not exist , please verify");
							result = 1;
						}
						else
						{
							//get the actual colData
							int iCol = Integer.parseInt(col.trim());
							// Unlike CompareColumnData, the column is not bounded by a column
							// count before this call.
							String[] arrActColData = getColumnData(query,iCol,true);
							if(arrActColData==null)
							{
								DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the column '"+iCol+"' data, please verify");
								result = 1;
							}
							else
							{
								int instance = getDataInstance(arrActColData,data);
								// The instance is stored as its decimal string form under the
								// trimmed-or-not key exactly as passed.
								boolean status = FwUtil.storeData(strKey, String.valueOf(instance));
								if(status)
								{
									DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message: The instance '"+instance+"' is stored successfully in the key '"+strKey+"'.");
									result = 0;
								}
								else
								{
									DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to store the instance in the key "+strKey+"'.");
									result = 1;
								}
							}
						}
					}
					else
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The column '"+col+"' is not a valid integer, please verify. Column index starts from 1.");
						result = 1;
					}
				}
			}
			catch(NoSuchElementException e)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+Controller.strKeywordName+"    Status: Failed    Message: The element is not found , please verify. "+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
				result = 1;
			}
			catch(Exception e)
			{
				DataLogger.writeToErrorLog("Action: "+Controller.strKeywordName+"    Status: Failed    Message: An exceptionoccured:"+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
				result = 1;
			}
		}
		finally
		{
			setExplicitWait = false;
			waitForObjectToExist = true;
		}
		return result;
	}


    /**
     * Checks whether the expected values appear in the given 1-based column. existence chooses
     * whether they must be present or absent.
     */
    public int VerifyDataExistenceInColumn(ObjectInfo object, String col,
            Object colData, String existence) {
        int result = 1;
        String strMethod = Controller.strKeywordName;
        boolean dataExist = false;
        try {
            // check for valid integer and boolean
            if (!NumberUtil.isPostiveInteger(col)) {
                DataLogger.writeToDebugAndInfoLogs(
                        "Action: " + strMethod
                                + "    Status: Failed    Message: The column '" + col
                                + "' is not a valid integer, please verify. Column index starts from 1.");
                result = 1;
                return result;
            }
            // Blank or non-boolean input falls back to true. Boolean.parseBoolean gives true only
            // for "true" in any case, so any other accepted value means "must not exist".
            if (CommonUtil.isBoolean(existence) && (!existence.equals("")) && (!existence.trim().isEmpty()))
                dataExist = Boolean.parseBoolean(existence.trim());
            else {
                DataLogger
                        .writeToDebugAndInfoLogs("Since a valid value for existence is not given, assuming the default value as 'TRUE'");
                dataExist = true;
            }
            // Get the expected column data
            @SuppressWarnings("unchecked")
            ArrayList<Object> listExpColData = (ArrayList<Object>) colData;
            org.openqa.selenium.WebElement query = exist(object);
            // This is called only after exist(), so the table lookup itself keeps whatever wait
            // mode is in force.
            SetImplicitWaitToZeroWhenInImplicitMode();
            // This must come before the plain null check. A null element with EXISTLOCATORVALUE
            // false means the locator itself could not be resolved, not that the table is missing.
            if (query == null && !WebObject.EXISTLOCATORVALUE) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: Failed to retrieve the locator value.");
                result = 1;
                return result;
            }
            if (query == null) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: The webtable does not exist , please verify");
                result = 1;
                return result;
            }
            // check if a column is existing
            int iCol = Integer.parseInt(col.trim());
            // The column bound is checked against the first body row, the first row the column
            // data is read from.
            int iActCol = getColCount(query, query.findElements(By.xpath("thead/tr")).size() + 1);
            if (iCol > iActCol) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: Cannot access col '" + iCol
                        + "' , table have '" + iActCol
                        + "' columns, please verify");
                result = 1;
                return result;
            }
            // Get the actual data from the column
            String[] arrActColData = getColumnData(query, iCol, false);
            if (arrActColData == null) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: Failed to retrieve the '" + iCol
                        + "' column data, please verify");
                result = 1;
                return result;
            }
            ArrayList<Object> listActColData = (ArrayList<Object>) CommonUtil
                    .convertArrayToList(arrActColData);
            // The actual column list goes first and the expected list second. CompareRowData
            // passes its lists the other way round.
            boolean exists = CommonUtil.isSubList(listActColData,
                    listExpColData);
            // The outcome is 0 when "found" matches the wanted existence and 2 when it does not.
            // For example, existence "false" with the data present gives 2. Result 1 is kept for
            // bad input or a failed lookup, so callers can tell a mismatch from an error.
            if (exists) {
                if (dataExist) {
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                            + "    Status: Passed    Message: The data exist in column " + iCol
                            + ". List of expected data:"
                            + listExpColData.toString()
                            + " , List of Actual data:"
                            + listActColData.toString());
                    result = 0;
                } else {
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                            + "    Status: Failed    Message: The data exist in column " + iCol
                            + ". List of expected data:"
                            + listExpColData.toString()
                            + " , List of Actual data:"
                            + listActColData.toString());
                    result = 2;
                }
            } else {
                if (dataExist) {
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                            + "    Status: Failed    Message: The data does not exist in column " + iCol
                            + ". List of expected data:"
                            + listExpColData.toString()
                            + " , List of Actual data:"
                            + listActColData.toString());
                    result = 2;
                } else {
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                            + "    Status: Passed    Message: The data does not exist in column " + iCol
                            + ". List of expected data:"
                            + listExpColData.toString()
                            + " , List of Actual data:"
                            + listActColData.toString());
                    result = 0;
                }
            }
        } catch (NoSuchElementException e) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
                    + "    Status: Failed    Message: The element is not found , please verify. "
                    + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
            result = 1;
        } catch (Exception e) {
            DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName
                    + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>"
                    + FwUtil.getStackTrace(e));
            result = 1;
        } finally {
            // This runs on every exit, including the early returns. Each keyword therefore leaves
            // setExplicitWait false and waitForObjectToExist true for the next one.
            setExplicitWait = false;
            waitForObjectToExist = true;
        }
        return result;
    }

    /**
     * Row counterpart of VerifyDataExistenceInColumn, with the same 0/1/2 outcomes. Here the
     * expected data is cast only after the row has been read, so a bad rowData still costs a table
     * lookup before failing with 1.
     */
    public int VerifyDataExistenceInRow(ObjectInfo object, String row,
            Object rowData, String existence) {
        int result = 1;
        String strMethod = Controller.strKeywordName;
        boolean dataExist = false;
        try {
            // check for valid integer and boolean
            if (!NumberUtil.isPostiveInteger(row)) {
                DataLogger.writeToDebugAndInfoLogs(
                        "Action: " + strMethod
                                + "    Status: Failed    Message: The row '" + row
                                + "' is not a valid integer, please verify. Row index starts from 1.");
                result = 1;
                return result;
            }
            if (CommonUtil.isBoolean(existence) && (!existence.equals("")) && (!existence.trim().isEmpty()))
                dataExist = Boolean.parseBoolean(existence.trim());
            else {
                DataLogger
                        .writeToDebugAndInfoLogs("Since a valid value for existence is not given, assuming the default value as 'TRUE'");
                dataExist = true;
            }
            org.openqa.selenium.WebElement query = exist(object);
            SetImplicitWaitToZeroWhenInImplicitMode();
            if (query == null && !WebObject.EXISTLOCATORVALUE) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: Failed to retrieve the locator value.");
                result = 1;
                return result;
            }
            if (query == null) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: The webtable does not exist , please verify");
                result = 1;
                return result;
            }
            // check if a row is existing
            int iRow = Integer.parseInt(row.trim());
            // The row bound uses getRowCount. A row number at or below this count is passed on to
            // getRowData unchanged.
            int iActRow = getRowCount(query);
            if (iRow > iActRow) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: Cannot access row '" + iRow
                        + "' , table have '" + iActRow
                        + "' rows, please verify");
                result = 1;
                return result;
            }
            // Get the actual data from the row
            String[] arrActRowData = getRowData(query, iRow);
            if (arrActRowData == null) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: Failed to retrieve the '" + iRow
                        + "' row data, please verify");
                result = 1;
                return result;
            }
            ArrayList<Object> listActRowData = (ArrayList<Object>) CommonUtil
                    .convertArrayToList(arrActRowData);

            // Get the expected row data
            @SuppressWarnings("unchecked")
            ArrayList<Object> listExpRowData = (ArrayList<Object>) rowData;
            // compare the row data
            boolean exists = CommonUtil.isSubList(listActRowData,
                    listExpRowData);
            if (exists) {
                if (dataExist) {
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                            + "    Status: Passed    Message: The data exist in row " + iRow
                            + ". List of expected data:"
                            + listExpRowData.toString()
                            + " , List of Actual data:"
                            + listActRowData.toString());
                    result = 0;
                } else {
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                            + "    Status: Failed    Message: The data exist in row " + iRow
                            + ". List of expected data:"
                            + listExpRowData.toString()
                            + " , List of Actual data:"
                            + listActRowData.toString());
                    result = 2;
                }
            } else {
                if (dataExist) {
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                            + "    Status: Failed    Message: The data does not exist in row " + iRow
                            + ". List of expected data:"
                            + listExpRowData.toString()
                            + " , List of Actual data:"
                            + listActRowData.toString());
                    result = 2;
                } else {
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                            + "    Status: Passed    Message: The data does not exist in row " + iRow
                            + ". List of expected data:"
                            + listExpRowData.toString()
                            + " , List of Actual data:"
                            + listActRowData.toString());
                    result = 0;
                }
            }
        } catch (NoSuchElementException e) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
                    + "    Status: Failed    Message: The element is not found , please verify. "
                    + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
            result = 1;
        } catch (Exception e) {
            DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName
                    + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>"
                    + FwUtil.getStackTrace(e));
            result = 1;
        } finally {
            setExplicitWait = false;
            waitForObjectToExist = true;
        }
        return result;
    }

    /**
     * Stores the index of the header named columnName under strKey. Only the key is validated
     * here; columnName goes straight to getColHeaderIndex.
     */
    public int StoreColumnNumber(ObjectInfo object, String strKey,
            String columnName) {
        int result = 1;
        String strMethod = Controller.strKeywordName;
        try {
            // The null test comes first so that trim() is never called on null.
            if (strKey == null || (strKey.trim().equals(""))
                    || (strKey.isEmpty())) {
                DataLogger
                        .writeToDebugAndInfoLogs("Action: " + strMethod
                                + "    Status: Failed    Message: The key passed is not valid. Please Verify.");
                result = 1;
                return result;
            }

            org.openqa.selenium.WebElement query = exist(object);
            SetImplicitWaitToZeroWhenInImplicitMode();
            if (query == null && !WebObject.EXISTLOCATORVALUE) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: Failed to retrieve the locator value.");
                result = 1;
                return result;
            }
            if (query == null) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: The webtable does not exist , please verify");
                result = 1;
                return result;
            }
            int colNumber = getColHeaderIndex(query, columnName);
            // -1 means the table has no header row at all and is treated as an error (1). 0 means
            // headers exist but none match, which counts as a failed verification (2).
            if (colNumber == -1) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: The webtable does not have any column headers , please verify");
                result = 1;
                return result;
            }
            if (colNumber == 0) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: The webtable does not have any column with the name '"+columnName+"'.");
                result = 2;
                return result;
            }
            // The index is stored as a decimal string, e.g. column 3 is saved as "3".
            if (FwUtil.storeData(strKey, String.valueOf(colNumber))) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Passed    Message: The column number '" + String.valueOf(colNumber)
                        + "' is stored successfully in the key '"
                        + strKey + "'.");
                result = 0;
            } else {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: Failed to store the column number in the key "
                        + strKey + "'.");
                result = 1;
            }
        } catch (NoSuchElementException e) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
                    + "    Status: Failed    Message: The element is not found , please verify. "
                    + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
            result = 1;
        } catch (Exception e) {
            DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName
                    + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>"
                    + FwUtil.getStackTrace(e));
            result = 1;
        } finally {
            setExplicitWait = false;
            waitForObjectToExist = true;
        }
        return result;
    }

    /**
     * Compares the whole row in order against the expected list and returns 0 on a match or 2
     * otherwise. Unlike VerifyDataExistenceInRow, it is not a subset check.
     */
    public int CompareRowData(ObjectInfo object, String row, Object rowData) {
        int result = 1;
        String strMethod = Controller.strKeywordName;
        try {
            // check for valid integer
            if (!NumberUtil.isPostiveInteger(row)) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: The row '" + row
                        + "' is not a valid integer, please verify. Row index starts from 1.");
                result = 1;
                return result;
            }

            org.openqa.selenium.WebElement query = exist(object);
            SetImplicitWaitToZeroWhenInImplicitMode();
            if (query == null && !WebObject.EXISTLOCATORVALUE) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: Failed to retrieve the locator value.");
                result = 1;
                return result;
            }
            if (query == null) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: The webtable does not exist , please verify");
                result = 1;
                return result;
            }
            // check if row is existing
            int iRow = Integer.parseInt(row.trim());
            int iActRow = getRowCount(query);
            // The messages here echo the raw row string as given, including any surrounding
            // spaces, rather than the parsed number.
            if (iRow > iActRow) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: Cannot access row '" + row
                        + "' , table have '" + iActRow
                        + "' rows, please verify");
                result = 1;
                return result;
            }
            // get the actual data from the row
            String[] arrActRowData = getRowData(query, iRow);
            if (arrActRowData == null) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: Failed to retrieve the '" + row
                        + "' row data, please verify");
                result = 1;
                return result;
            }
            List<Object> listActRowData = CommonUtil
                    .convertArrayToList(arrActRowData);
            // Get the expected row data
            @SuppressWarnings("unchecked")
            ArrayList<Object> listExpRowData = (ArrayList<Object>) rowData;
            // compare the row data
            boolean compareStat = CommonUtil.compareStringListInSequence(
                    listExpRowData, listActRowData, false, true);
            if (compareStat) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Passed    Message: Expected row data:" + listExpRowData.toString()
                        + "\t, Actual row data:" + listActRowData.toString());
                result = 0;
            } else {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: Expected row data:"
                        + listExpRowData.toString() + "\t, Actual row data:"
                        + listActRowData.toString());
                result = 2;
            }
        } catch (NoSuchElementException e) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
                    + "    Status: Failed    Message: The element is not found , please verify. "
                    + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
            result = 1;
        } catch (Exception e) {
            DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName
                    + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>"
                    + FwUtil.getStackTrace(e));
            result = 1;
        } finally {
            setExplicitWait = false;
            waitForObjectToExist = true;
        }
        return result;
    }

    /**
     * Types strText into the text or password input inside the cell at the 1-based row and column.
     */
    public int SetTextinCellEdit(ObjectInfo object, String row, String column, String strText) {
        int result = 1;
        String strMethod = Controller.strKeywordName;
        try {
            // Null, empty and whitespace-only text all become "", so the field is cleared and
            // nothing is typed.
            if (strText == null || (strText.trim().equals("")) || (strText.isEmpty())) {
                DataLogger
                        .writeToDebugAndInfoLogs("Since a valid value for text is not given, assuming the default value as zero length empty string");
                strText = "";
            }
            // Check for valid integer
            if (!NumberUtil.isPostiveInteger(row) || !NumberUtil.isPostiveInteger(column)) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: Either the row '" + row
                        + "' OR column '" + column
                        + "' is not a valid integer, please verify. Row/column index starts from 1.");
                result = 1;
                return result;
            }
            org.openqa.selenium.WebElement query = exist(object);
            SetImplicitWaitToZeroWhenInImplicitMode();
            if (query == null && !WebObject.EXISTLOCATORVALUE) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: Failed to retrieve the locator value.");
                result = 1;
                return result;
            }
            if (query == null) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: The webtable does not exist , please verify");
                result = 1;
                return result;
            }
            int iRow = Integer.parseInt(row.trim());
            int iColumn = Integer.parseInt(column.trim());
            // Check if row is existing
            int noOfrow = getRowCount(query);
            if (iRow > noOfrow) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: Cannot access row '" + row + "' , table have '" + noOfrow + "' rows, please verify");
                result = 1;
                return result;
            }
            // Check how many rows in the header
            List<org.openqa.selenium.WebElement> rowHeads = query.findElements(By.xpath("thead/tr"));
            int rowHead = rowHeads.size();
            // Check if column is existing
            int iActCol = getColCount(query, iRow);
            if (iColumn > iActCol) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: Cannot access column '" + iColumn + "' , table have '" + iActCol + "' columns, please verify");
                result = 1;
                return result;
            }
            // Until here, everything has been verified, now set the text in the cell
            int cnt = 0;
            // Row numbers run through the header rows first and then the body rows. With 2 rows
            // under thead, row 5 maps to tbody/tr[3]. Row 2 or less maps to a th cell in thead.
            // Without a thead, rowHead is 0 and every row maps to tbody.
            if (iRow <= rowHead) {
                query = query.findElement(By.xpath("thead/tr[" + String.valueOf(iRow) + "]/th[" + String.valueOf(iColumn) + "]"));
            } else {
                cnt = iRow - rowHead;
                query = query.findElement(By.xpath("tbody/tr[" + String.valueOf(cnt) + "]/" + CELL + "[" + String.valueOf(iColumn) + "]"));
            }
            List<org.openqa.selenium.WebElement> textBoxElements = query.findElements(By.tagName("input"));
            // A cell with no input element fails with 1 rather than 2, since no text could be set.
            if (textBoxElements.size() == 0) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: The cell (row =" + iRow + " , column =" + iColumn + ") does not contain any webedit , please verify");
                result = 1;
                return result;
            }
            // Only the first input whose type is text or password is used, and the method returns
            // on it either way. If that input is disabled, the result is 1 even when a later input
            // in the same cell is enabled.
            for (org.openqa.selenium.WebElement webElement : textBoxElements) {
                if (webElement.getAttribute("type").equalsIgnoreCase("text") || webElement.getAttribute("type").equalsIgnoreCase("password")) {
                    if (webElement.isEnabled()) {
                        // One method serves two keywords. The current keyword name decides whether
                        // strText is decoded with getSecureData before typing or typed as given.
                        if (strMethod.equalsIgnoreCase("SecureSetTextinCellEdit")) {
                            String dValue = null;
                            // Decoding comes before clear(), so a value that fails to decode
                            // leaves the field's contents untouched.
                            try {
                                dValue = CommonUtil.getSecureData(strText);
                                webElement.clear();
                                webElement.sendKeys(dValue);
                            } catch (Exception e) {
                                DataLogger.writeToErrorLog(e.getMessage());
                                DataLogger.writeToDebugAndInfoLogs(
                                        "Action: " + strMethod + "    Status: Failed    Message: In correct data encryption format '" + strText + "'.");
                                result = 1;
                                // The finally block still runs on this return, so the wait flags
                                // are reset as on every other exit.
                                return result;
                            }
                        } else {
                            webElement.clear();
                            webElement.sendKeys(strText);
                        }
                        // The log shows strText as passed in, so for the secure keyword it holds
                        // the undecoded value.
                        DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                                + "    Status: Passed    Message: The value '" + strText +
                                "' is set successfully in the webedit in the cell (row =" + iRow + " , column =" + iColumn + ")");
                        result = 0;
                    } else {
                        DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                                + "    Status: Failed    Message: The edit box is not enabled.Unable to set the value in the edit box.");
                        result = 1;
                    }
                    return result;
                }
            }
            // Reached when the cell has inputs but none of them has type text or password.
            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                    + "    Status: Failed    Message: The cell (row =" + iRow + " , column =" + iColumn + ") does not contain any webedit , please verify");
            result = 1;
        } catch (NoSuchElementException e) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
                    + "    Status: Failed    Message: The element is not found , please verify. " + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
            result = 1;
        } catch (Exception e) {
            DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName
                    + "    Status: Failed    Message: An exceptionoccured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
            result = 1;
        } finally {
            setExplicitWait = false;
            waitForObjectToExist = true;
        }
        return result;
    }



    // ********************WebTable Operations*********************************
    /**
     * <li>This method is used to deselect a checkbox in a particular row and
     * column in a webtable
     * <li>Tag Name:table
     * <li>Reserved Word:{@literal <DeSelectCheckBoxInCell>}
     * 
     * @param object Webtable
     * @param row The row index of the cell containing the checkbox .
     * @param col The column index of the cell containing the checkbox .
     * @return 
     * <li>0 = Passed - The checkbox is un-checked or was already un-checked.
     * <li>1 = Failed - The DeSelectCheckBoxInCell operation failed. The reason
     * is logged.
     * <li>2 = Failed - The checkbox is still checked after the un-check operation.
     *
     */
    public int DeSelectCheckBoxInCell(ObjectInfo object, String row, String col)
    {
        // Unchecks the single checkbox in the given cell. An already unchecked box passes without
        // a click.
        int result = 1;
        String strMethod = Controller.strKeywordName;
        String objClass = this.getClass().getSimpleName().toString();
        try
        {
            // Both indexes are validated before the table is looked up, so bad input fails without
            // touching the page.
            if (!NumberUtil.isPostiveInteger(row) || !NumberUtil.isPostiveInteger(col))
            {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Either the row '" + row + "' OR column '" + col + "' is not a valid integer, please verify. Row/column index starts from 1.");
                return result;
            }
            org.openqa.selenium.WebElement query = exist(object);
            // This is called after exist() has located the table, so the table lookup is done
            // before this call.
            SetImplicitWaitToZeroWhenInImplicitMode();
            // A null element with EXISTLOCATORVALUE false means the locator itself could not be
            // resolved. This must be tested before the plain null check, or the log would report a
            // missing table instead.
            if (query == null && !WebObject.EXISTLOCATORVALUE)
            {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Failed to retrieve the locator value.");
                return result;
            }
            if (query == null)
            {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The webtable does not exist , please verify");
                return result;
            }
            int iRow = Integer.parseInt(row.trim());
            int iColumn = Integer.parseInt(col.trim());
            // Only the upper bound is checked here. The positive integer check above covers the
            // lower bound.
            int iActRow = getRowCount(query);
            if (iRow > iActRow)
            {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Cannot access row '" + row + "' , table have '" + iActRow + "' rows, please verify");
                return result;
            }
            // Row indexes count thead rows first, then tbody rows. With one header row, row 1 is
            // thead/TR[1] and row 3 is tbody/TR[2]. Only direct thead and tbody children of the
            // table are counted.
            int rowHead = query.findElements(By.xpath("thead/tr")).size();
            // The column bound is taken from the requested row only, so rows with different cell
            // counts are checked individually.
            int iActCol = getColCount(query, iRow);
            if (iColumn > iActCol)
            {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Cannot access column '" + iColumn + "' , table have '" + iActCol + "' columns, please verify");
                return result;
            }
            int cnt = 0;
            org.openqa.selenium.WebElement el;
            // Header rows are counted first; body rows are offset by the header row count.
            if (iRow <= rowHead)
            {
                // In a header row the cell must be a TH. A TD there is not found, and the
                // resulting NoSuchElementException is logged and returns 1.
                el = query.findElement(By.xpath("thead/TR[" + iRow + "]/TH[" + iColumn + "]"));
            } else
            {
                cnt = iRow - rowHead;
                el = query.findElement(By.xpath("tbody/TR[" + cnt + "]/" + CELL + "[" + iColumn + "]"));
            }

            // Only input elements that are direct children of the cell are found. A checkbox
            // wrapped in a label or div inside the cell counts as absent.
            List<org.openqa.selenium.WebElement> checkboxes = el.findElements(By.xpath("input[@type='checkbox']"));
            int inputObjs = checkboxes.size();
            // Exactly one checkbox is required. Cells with several checkboxes fail instead of
            // picking one.
            if (inputObjs == 0)
            {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The cell (row =" + iRow + " , column =" + iColumn + ") " + "does not contain any checkbox , please verify");
                return result;
            } else if (inputObjs > 1)
            {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: There maybe multiple input checkboxes in the cell (row =" + iRow + " , column =" + iColumn + ") , please verify");
                return result;
            } else
            {
                boolean isSelected = false;
                org.openqa.selenium.WebElement objElHandle = checkboxes.get(0);
                String inputType = objElHandle.getAttribute("type");
                if (inputType.equalsIgnoreCase("checkbox"))
                {
                    // The enabled check comes before the selected check, so a disabled checkbox
                    // returns 1 even when it is already unchecked.
                    if (objElHandle.isEnabled())
                    {
                        isSelected = objElHandle.isSelected();
                        if (isSelected)
                        {
                            objElHandle.click();
                            // The state is read again after the click. A click that leaves the box
                            // checked returns 2, which callers can tell apart from the general
                            // failure code 1.
                            if (!objElHandle.isSelected())
                            {
                                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message:  The " + "checkbox is un-checked.");
                                result = 0;
                            } else
                            {
                                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The " + objClass + " is checked even after an un-check operation is performed , please verify.");
                                result = 2;
                            }
                        } else
                        {
                            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message:  The " + "checkbox is already deselected.");
                            result = 0;
                        }
                    } else
                    {
                        DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  The " + objClass + " is disabled and cannot be un-checked, please verify.");
                    }
                } else
                {
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message:  There is no checkbox " + "present in the cell (row =" + iRow + " , column =" + iColumn + "), please verify.");

                }
            }

        } catch (org.openqa.selenium.NoSuchElementException e)
        {
            // NoSuchElementException goes to the debug and info logs. Every other exception goes
            // to the error log. The specific catch must stay above the general one.
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. " + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
        } catch (Exception e)
        {
            DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exception" + "occured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
        } finally
        {
            // This runs on every exit, including the early returns, so the next keyword starts
            // with setExplicitWait false and waitForObjectToExist true.
            setExplicitWait = false;
            waitForObjectToExist = true;
        }
        return result;
    }

    /**
     * <li>This method is used to store row no. of the cell containing the text provided.
     * <li>Tag Name:table
     * <li>Reserved Word:{@literal <StoreRowNoOfCellText>}
     * 
     * @param object Webtable
     * @param strKey Key with which the row no. is saved.
     * @param celltext cell text for the row no is retieved.
     * @param column column index of the cell .
     * @return 
     * <li>0 = Passed - The StoreRowNoOfCellText operation is successful.
     * <li>1 = Failed - The StoreRowNoOfCellText operation failed. The reason
     * is logged.
     *
     */
    public int StoreRowNoOfCellText(ObjectInfo object, String strKey, String celltext, String column)
    {
        // Scans the given column from the top, through header and body rows, and stores the number
        // of the first row whose cell text matches.
        int result = 1;
        String strMethod = Controller.strKeywordName;
        try
        {
            if (strKey != null && !strKey.trim().equals("") && !strKey.isEmpty())
            {
                if (!NumberUtil.isPostiveInteger(column))
                {
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The column '" + column + "' is not a valid integer, please verify. Column index starts from 1.");
                    return result;
                }
                // Null, empty and whitespace-only input all become the empty string, which is then
                // matched against the cell text.
                if (celltext == null || celltext.trim().equals("") || celltext.isEmpty())
                {
                    DataLogger.writeToDebugAndInfoLogs("Since a valid value for the parameter cell text is not given, "
                            + "assuming the default value as zero length empty string");
                    celltext = "";
                }
                org.openqa.selenium.WebElement query = exist(object);
                SetImplicitWaitToZeroWhenInImplicitMode();
                if (query == null && !WebObject.EXISTLOCATORVALUE)
                {
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Failed to retrieve the locator value.");
                    return result;
                }
                if (query == null)
                {
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The webtable does not exist , please verify");
                    return result;
                }
                int iActRow = getRowCount(query);
                // With no rows the scan below could not find the column, so this gives a clearer
                // message first.
                if (iActRow < 1)
                {
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The table does not have any row, please verify");
                    return result;
                }

                int iColumn = Integer.parseInt(column.trim());
                int iRowFound = 0;
                boolean found = false;
                String celldata = "";
                boolean isColumnPresent = false;
                int cnt = -1;
                for (int i = 1; i <= iActRow; i++)
                {
                    List<org.openqa.selenium.WebElement> rowHeads = query.findElements(By.xpath("thead/tr"));
                    int rowHead = rowHeads.size();
                    int noOfColumnsInRow = getColCount(query, i);
                    // Rows with fewer cells than iColumn are skipped, not failed. The method fails
                    // only when no row has that column at all.
                    if (iColumn <= noOfColumnsInRow)
                    {
                        org.openqa.selenium.WebElement tablecell;
                        if (i <= rowHead)
                        {
                            tablecell = query.findElement(By.xpath("thead/tr[" + i + "]/th[" + iColumn + "]"));
                        } else
                        {
                            cnt = i - rowHead;
                            tablecell = query.findElement(By.xpath("tbody/tr[" + cnt + "]/" + CELL + "[" + iColumn + "]"));
                        }

                        isColumnPresent = true;
                        celldata = tablecell.getText();
                        DataLogger.writeToDebugLog(" row = " + i + " ,cell data =" + celldata);
                        boolean isMatch = StringUtil.stringEqual(celldata, celltext, false, true, true);
                        if (isMatch)
                        {
                            // The first match from the top wins, and the number stored uses the
                            // same header-then-body numbering as the row parameter of the other
                            // methods. With one header row, a match in the second body row stores
                            // 3.
                            iRowFound = i;
                            found = true;
                            break;
                        }

                    }
                }
                // This fails only when every row was shorter than iColumn.
                if (!isColumnPresent)
                {
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Cannot access col '" + iColumn + "' , please verify");
                    return result;
                }
                if (found)
                {
                    // The row number is stored as its decimal string.
                    boolean isRowNoStored = FwUtil.storeData(strKey, String.valueOf(iRowFound));
                    if (isRowNoStored)
                    {
                        DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: Data '" + celltext + "' is found in the row data '" + celldata + "'.Row no '" + iRowFound + "' is stored successfully in the key '" + strKey + "'.");
                        result = 0;
                    }
                    else
                    {
                        DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Failed to store the row no for the cell text '" + celltext + "'.");
                    }
                } else
                {
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Failed to store the row no , the cell text '" + celltext + "' is not found in column '" + iColumn + "'. Please verify.");
                }

            } else
            {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The Key passed is not valid. Please Verify.");
            }

        } catch (org.openqa.selenium.NoSuchElementException e)
        {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. " + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
        } catch (Exception e)
        {
            DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exception" + "occured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
        } finally
        {
            setExplicitWait = false;
            waitForObjectToExist = true;
        }
        return result;
    }
    /**
     * <li>This method is used to click the image of an image element in the cell
     * denoted by valid row and column index.
     * <li>Tag Name:table
     * <li>Reserved Word:{@literal <ClickImageInCell>}
     * 
     * @param object webtable
     * @param altorindex : The value of the title or alt string for img element or index of the img element to be clicked. 
     * An integer value is taken as an index, any other value as a title/alt string.
     * @param row The row index of the cell containing the image .
     * @param column The column index of the cell containing the image .
     * @return 
     * <li>0 = Passed - The ClickImageInCell operation is successful.
     * <li>1 = Failed - The ClickImageInCell operation failed. The reason
     * is logged.
     *
     */
    public int ClickImageInCell(ObjectInfo object, String altorindex, String row, String column)
    {
        // An integer argument picks the image by position, and any other value is matched against
        // title or alt.
        int result = 1;
        String strMethod = Controller.strKeywordName;
        String alt = null;
        boolean isAlt = false;
        int index = 0;
        try
        {
            if (altorindex == null || altorindex.trim().equals(""))
            {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The alt/index is either null or empty , please verify.");
                return result;
            }
            // Any integer is taken as an index, so an image whose title or alt is numeric cannot
            // be chosen by that text. Zero and negative integers are rejected rather than treated
            // as text.
            boolean isIndex = NumberUtil.isInteger(altorindex);
            if (isIndex)
            {
                isIndex = NumberUtil.isPostiveInteger(altorindex);
                if (!isIndex)
                {
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The index should be a positive integer, please verify.Index starts from 1.");
                    return result;
                }
                index = Integer.parseInt(altorindex.trim());
            } else
            {
                isAlt = true;
                // The alt text is kept untrimmed and compared exactly, so spaces and case must
                // match the attribute value.
                alt = altorindex;
            }
            if (!NumberUtil.isPostiveInteger(row) || !NumberUtil.isPostiveInteger(column))
            {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Either the row '" + row + "' OR column '" + column + "' is not a valid integer, please verify. Row/column index starts from 1.");
                return result;
            }
            org.openqa.selenium.WebElement query = exist(object);
            SetImplicitWaitToZeroWhenInImplicitMode();
            if (query == null && !WebObject.EXISTLOCATORVALUE)
            {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Failed to retrieve the locator value.");
                return result;
            }
            if (query == null)
            {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The webtable does not exist , please verify");
                return result;
            }
            int iRow = Integer.parseInt(row.trim());
            int iColumn = Integer.parseInt(column.trim());
            int iActRow = getRowCount(query);
            if (iRow > iActRow)
            {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Cannot access row '" + row + "' , table have '" + iActRow + "' rows, please verify");
                return result;
            }
            int rowHead = query.findElements(By.xpath("thead/tr")).size();

            int iActCol = getColCount(query, iRow);
            if (iColumn > iActCol)
            {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Cannot access column '" + iColumn + "' , table have '" + iActCol + "' columns, please verify");
                return result;
            }
            int cnt = 0;
            org.openqa.selenium.WebElement el;
            if (iRow <= rowHead)
            {
                DataLogger.writeToDebugLog("In THead");
                el = query.findElement(By.xpath("thead/TR[" + iRow + "]/TH[" + iColumn + "]"));
            } else
            {
                DataLogger.writeToDebugLog("In Tbody");
                cnt = iRow - rowHead;
                el = query.findElement(By.xpath("tbody/TR[" + cnt + "]/" + CELL + "[" + iColumn + "]"));
            }

            // By.tagName finds img elements at any depth inside the cell. The checkbox lookup in
            // DeSelectCheckBoxInCell takes only direct input children.
            List<org.openqa.selenium.WebElement> images = el.findElements(By.tagName("img"));
            int imgs = images.size();
            DataLogger.writeToDebugLog("The xpath count for the img element is '" + (imgs) + "'");
            if (imgs == 0)
            {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The cell (row =" + iRow + " , column =" + iColumn + ") " + "does not contain any img , please verify");
                return result;
            }
            String imgLoc = null;
            if (isAlt)
            {
                // The title attribute is checked first, then the alt attribute.
                for (org.openqa.selenium.WebElement image : images)
                {
                    // For each image the title is compared before the alt. The first image in
                    // document order that matches either one is clicked.
                    imgLoc = image.getAttribute("title");
                    if (imgLoc.equals(alt))
                    {
                        image.click();
                        DataLogger.writeToDebugLog("The img element click is " + imgLoc);
                        DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: The img element '" + alt + "' in the cell (row =" + iRow + " , column =" + iColumn + ") is clicked successfully.");
                        return 0;
                    } else
                    {
                        imgLoc = image.getAttribute("alt");
                        if (imgLoc.equals(alt))
                        {
                            image.click();
                            DataLogger.writeToDebugLog("The img element click is " + imgLoc);
                            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: The img element '" + alt + "' in the cell (row =" + iRow + " , column =" + iColumn + ") is clicked successfully.");
                            return 0;
                        }
                    }
                }
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The img element '" + alt + "' is not found in the cell (row =" + iRow + " , column =" + iColumn + ").");
                // None of the images in the cell matched by title or alt.
                return 1;
            } else if (index > imgs)
            {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The " + index + " image element does not exist. Please verify." + "The cell (row =" + iRow + " , column =" + iColumn + ") have only " + (imgs) + " image element.");
                return result;
            } else
            {
                org.openqa.selenium.WebElement image = images.get(index - 1);
                image.click();
                DataLogger.writeToDebugLog("The img element click is " + imgLoc);
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: The  img element " + index + " in the cell (row =" + iRow + " , column =" + iColumn + ") is clicked successfully.");
                result = 0;
            }

        } catch (org.openqa.selenium.NoSuchElementException e)
        {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. " + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
        } catch (Exception e)
        {
            DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exception" + "occured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
        } finally
        {
            setExplicitWait = false;
            waitForObjectToExist = true;
        }
        return result;
    }
    /**
     * <li>This method is used to store the string value of the cell denoted by
     * valid row and column index of a webtable.
     * <li>Tag Name:table
     * <li>Reserved Word:{@literal <StoreCellText>}
     * 
     * @param object Webtable
     * @param strKey Key with which the cell text is saved.
     * @param row row index of the cell
     * @param col column index of the cell
     * @return 
     * <li>0 = Passed - The StoreCellText operation is successful.
     * <li>1 = Failed - The StoreCellText operation failed. The reason
     * is logged.
     *
     */
    public int StoreCellText(ObjectInfo object, String strKey, String row, String col)
    {
        // Stores the visible text of one cell under strKey. The text may be empty.
        int result = 1;
        String strMethod = Controller.strKeywordName;
        try
        {
            if (strKey != null && !strKey.trim().equals(""))
            {
                if (NumberUtil.isPostiveInteger(row) && NumberUtil.isPostiveInteger(col))
                {
                    org.openqa.selenium.WebElement query = exist(object);
                    SetImplicitWaitToZeroWhenInImplicitMode();
                    if (query == null && !WebObject.EXISTLOCATORVALUE)
                    {
                        DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Failed to retrieve the locator value.");
                        return result;
                    }
                    if (query == null)
                    {
                        DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The webtable does not exist , please verify");
                        return result;
                    }
                    int iRow = Integer.parseInt(row.trim());
                    int iColumn = Integer.parseInt(col.trim());
                    int iActRow = getRowCount(query);

                    // If getRowCount returns a negative value, the row bound check is skipped and
                    // the cell lookup below decides.
                    if (iRow > iActRow && iActRow > -1)
                    {
                        DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Cannot access row '" + iRow + "' , table have '" + iActRow + "' rows, please verify");
                        return result;
                    }
                    List<org.openqa.selenium.WebElement> rowHeads = query.findElements(By.xpath("thead/tr"));
                    int rowHead = rowHeads.size();
                    int iActCol = getColCount(query, iRow);

                    if (iColumn > iActCol)
                    {
                        DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Cannot access column '" + iColumn + "' , table have '" + iActCol + "' columns, please verify");
                        return result;
                    }
                    int cnt = 0;
                    if (iRow <= rowHead)
                    {

                        // From here on query holds the cell, not the table.
                        query = query.findElement(By.xpath("thead/tr[" + iRow + "]/th[" + iColumn + "]"));
                    } else
                    {
                        cnt = iRow - rowHead;
                        query = query.findElement(By.xpath("tbody/tr[" + cnt + "]/" + CELL + "[" + iColumn + "]"));
                    }

                    // The text is stored as getText returns it, so an empty cell stores an empty
                    // string.
                    boolean isRowNoStored = FwUtil.storeData(strKey, query.getText());
                    if (isRowNoStored)
                    {
                        DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: The cell text '" + query.getText() + "' is stored successfully in the key '" + strKey + "'.");
                        result = 0;
                    } else
                    {
                        DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Failed to store the cellText in the key " + strKey + "'.");
                    }
                } else
                {
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Either the row '" + row + "' OR column '" + col + "' is not a valid integer, please verify. Row/column index starts from 1.");
                }
            } else
            {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The Key passed is not valid. Please Verify.");
            }

        } catch (org.openqa.selenium.NoSuchElementException e)
        {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element is not found , please verify. " + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
        } catch (Exception e)
        {
            DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exception" + "occured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
        } finally
        {
            setExplicitWait = false;
            waitForObjectToExist = true;
        }
        return result;
    }


	/**
	 * Counts the elements of arr that StringUtil.stringEqual matches against data with the flags
	 * shown; an empty array gives 0.
	 */
	protected int getDataInstance(String[] arr, String data)
	{
		int instance = 0;
		for(int i =0;i<arr.length;i++)
		{
			if(StringUtil.stringEqual(arr[i], data, false, true, true))
			{
				instance++;
			}
		}
		return instance;
	}

	/**
	 *
	 * @param table : The webtable object
	 * @param column : The column that needs to be returned
	 * @param continueRows : if true, rows without the column get an empty string;
	 * if false, null is returned as soon as a row lacks the column
	 * @return : String array that stores a particular column data
	 */
	protected String[] getColumnData(WebElement table, int column, boolean continueRows)
	{
       	//reset the message
		TableMsg = "";
		WebElement tablecell = null;
		String[] colDataArr = null;
        // The count is used only for logging; the call also clears TableMsg.
        int row = getRowCount(table);
        DataLogger.writeToDebugAndInfoLogs("rowcnt= "+row);
        boolean isDataFound=false;

        List <WebElement> testList = table.findElements(By.xpath("tbody/tr"));

        // One slot per tbody row. With continueRows false, a missing cell breaks out early and the
        // array is discarded.
        colDataArr = new String[testList.size()];

        int j = 0;

        for (WebElement webElement : testList)
        {
			try
			{
				// Only tbody rows are scanned, so header rows never appear in the result. The
				// column is the 1-based position among th and td children, so column 2 is the
				// second cell whether it is th or td.
				tablecell = webElement.findElement(By.xpath(".//*[local-name(.)='th' or local-name(.)='td']["+column+"]"));
				colDataArr[j]=tablecell.getText();
				j++;
				isDataFound=true;
			}
			catch(Exception e)
			{
                if(continueRows)
                {
                    colDataArr[j]="";
                    j++;
                }
                else
                {
                    colDataArr = null;
                    break;
                }
            }
		}
		// If no body row has the column, null is returned even when continueRows filled every slot
		// with "".
		if(isDataFound==false)
      	  colDataArr=null;
		return colDataArr;
	}


	/**
	 *
	 * @param table : The webtable object
	 * @param row : The row whose data needs to be returned
	 * @return : String array that stores a particular row data
	 */
	protected String[] getRowData(WebElement table, int row)
	{
		String[] rowData=null;
		String cellData="";
        int rowHead = table.findElements(By.xpath("thead/tr")).size();
        int column=0;
        List<WebElement> columnData = null;
        if(row<=rowHead)
        {
        	columnData=table.findElements(By.xpath("thead/tr["+row+"]/*"));
        	column=columnData.size();
        }
        else
        {
        	// Converts the combined row number to a tbody position; with 1 thead row, row 4 reads
        	// tbody/tr[3].
        	int rowNew = row - rowHead;
        	columnData=table.findElements(By.xpath("tbody/tr["+rowNew+"]/*"));
        	column=columnData.size();
        }
        rowData = new String[column];
        int i = 0;
        for (WebElement webElement : columnData)
        {
        	cellData = webElement.getText();
        	rowData[i] = cellData;
        	i++;
		}
		return rowData;
	}

	/**
	 *
	 * @param object : The webtable object
	 * @return the row count of the webtable
	 * return -1 if either the table does not have any rows or rows' xpath is wrong
	 */
	protected int getRowCount(WebElement object)
	{
		TableMsg = "";
		int row = -1;
		// Header and body rows are added, so 1 thead row and 5 tbody rows give 6. Never returns 0:
		// an empty table gives -1 and sets TableMsg.
		int nHead = object.findElements(By.xpath("thead/tr")).size();
		int nBody = object.findElements(By.xpath("tbody/tr")).size();
		if((nHead+nBody)==0)
		{
			row = -1;
			TableMsg =  "Either the table does not have any rows OR the row xpath is wrong.";
		}
		else
		{
			row = nHead+nBody;
			DataLogger.writeToDebugAndInfoLogs("rows= "+row);
		}
		return row;
	}

	/**
	 *
	 * @param element : The webtable object
	 * @param row : The row number, header rows counted first
	 * @return the column count of the row in the webtable
	 * return -1 if either the table does not have any columns or the xpath is wrong
	 */
	protected int getColCount(WebElement element, int row)
	{
		int col = -1;

        //rows inside thead come before the rows of tbody
		int rowHead = element.findElements(By.xpath("thead/tr")).size();
		int nCol = 0;
		int cnt = 0;
		if(row<=rowHead)
		{
			 nCol = element.findElements(By.xpath("thead/tr["+row+"]/*")).size();
		}
		else
		{
			// Same header-first numbering as getRowData. A row of 0 or less falls into the thead
			// branch, where tr[0] matches nothing, so -1 is returned.
			cnt = row - rowHead;
			nCol = element.findElements(By.xpath("tbody/tr["+cnt+"]/*")).size();
		}


		// TableMsg is written only on this branch, so callers read it only after a -1 result.
		if(nCol<1)
		{
			col = -1;
			TableMsg = "Either the table does not have the row:"+row+" OR the xpath is wrong.";
		}
		else
		{
			col = nCol;
		}
		return col;
	}

	protected int getColHeaderIndex(WebElement table,String columnName)
	{
		// Returns the 1-based position, within its own row, of the first th whose text equals
		// columnName exactly.
		// Returns -1 when the table has no header th cells and 0 when none matches.
		List<WebElement> columnsList = table.findElements(By.xpath("thead/tr/th"));
		if(columnsList.size()>0)
		{
			for(int i=0;i<columnsList.size();i++)
			{
				if(columnsList.get(i).getText().equals(columnName))
				{
					return columnsList.get(i).findElements(By.xpath("preceding-sibling::"+CELL)).size()+1;
				}
			}
		}
		else
		{
			return -1;
		}
		return 0;
	}

	/**
	 * @param xpath : webtable's xpath
	 * @return xpath of the cells of the given row
	 */
	protected String xpathColCount(String xpath, int row)
	{
		return (xpath+"/tbody/tr["+String.valueOf(row)+"]/*");
	}

	/**
	 * @param xpath : webtable's xpath
	 * @return xpath of the rows of the table
	 */
	protected String xpathRowCount(String xpath)
	{
		return (xpath+"/tbody/tr");
	}

	/**
	 *
	 * @param xpath : webtable's xpath
	 * @param row : the row number
	 * @param col : the column number
	 * @return xpath of the cell at the given row and column
	 */
	protected String xpathRowCol(String xpath, int row, int col)
	{
		// For "//table", 2, 3 this builds "//table/tbody/TR[2]/TD[3]".
		return (xpath+"/tbody/TR["+String.valueOf(row)+"]/TD["+String.valueOf(col)+"]");
	}

	/**
	 * @param row : Human readable row No, starting from 1
	 * @return Corresponding row index used in java (starting from 0)
	 */
	protected int getHtmlRowIndex(int row)
	{
		// Row 1 maps to index 0; no range check is made.
		return row-1;
	}

	/**
	 * @param col : Human readable column No, starting from 1
	 * @return Corresponding column index used in java (starting from 0)
	 */
	protected int getHtmlColumnIndex(int col)
	{
		return col-1;
	}
	/**
	 * Keyword Function for the key/ValueType StoreColumnCount
	 * @param object : LogicalName
	 * @param strKey : key
	 * @param row : row no.
	 * @return 0 on pass, 1 on fail
	 */
	public int StoreColumnCount(ObjectInfo object, String strKey,String row)
	{
		int result =1;	
		String strMethod = Controller.strKeywordName;
		WebElement query;
		int iRow; int iActRow;  //specified and actual rows
		int col; String TableColCountMsg;
		try
		{		
			if ((strKey == null ) || (strKey.trim().equals("")))
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The Key passed is not valid. Please Verify.");				
				result= 1;
				return result;
			}
			
			// The key is checked before the row. A null row throws on trim and ends in the generic
			// catch with result 1.
			if(!NumberUtil.isPostiveInteger(row.trim()))
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The row '" 
						+row+"' is not a valid integer, please verify. Row index starts from 1.");
				 result= 1;
				 return result;
			}
						
			query = exist(object);
			SetImplicitWaitToZeroWhenInImplicitMode();			
			// A null element with EXISTLOCATORVALUE false is reported as an unresolved locator. A
			// null element otherwise is reported as a table that was not found.
			if (query == null && EXISTLOCATORVALUE == false)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.");
				result= 1;
				 return result;
			}
			else
			{
				if(query ==null)
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The webtable does not exist , please verify");
					result= 1;
					return result;
				}
			}

			//1.row - actual / specified
            iRow=Integer.parseInt(row.trim());
            iActRow  = getRowCount(query);
            // When the table has no rows, iActRow is -1 and this bound check is skipped.
            // getColCount then returns -1 and its TableMsg is logged.
            if((iRow>iActRow) && (iActRow>-1))
            {
            	DataLogger.writeToDebugAndInfoLogs( "Action: "+strMethod+"    Status: Failed    Message: Cannot access row '"
                		+ row + "' , table have '" + iActRow + "' rows, please verify");
            	result= 1;
                return result;
            }
            
            //2. Column count
            col = getColCount(query , iRow);
            if(col==-1)
            {
            	//store the column message.
            	TableColCountMsg=TableMsg;
            	DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: "+TableColCountMsg+", please verify");
            	result= 1;
            }
            else
            {
				if(FwUtil.storeData(strKey, String.valueOf(col)))
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message: The column count '"+col+ "' is stored successfully in the key " + strKey+"'.");
					result=0;
				}			
				else
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to store the column count in the key '"+strKey+"'.");					
					result= 1;
				}
            }     
            
            
		}
		catch(NoSuchElementException e)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: "+Controller.strKeywordName+"    Status: Failed    Message: The element is not found , please verify. "+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
			result = 1;
		}
		catch (Exception e)
		{
			DataLogger.writeToErrorLog("Action: "+Controller.strKeywordName+"    Status: Failed    Message: An exception"+"occured:" + e.getMessage() + "<br/>"+FwUtil.getStackTrace(e));
			result= 1;
		}
		finally
		{
			// Runs on every exit, early returns included, so the next keyword starts with these
			// flags reset.
			setExplicitWait = false;
			waitForObjectToExist = true;
		}
		return result;
	}	
		
	/**
	 * Keyword Function for the key/ValueType StoreColumnData
	 * @param object : LogicalName
	 * @param strKey : key
	 * @param column : col no.
	 * @return 0 on pass, 1 on fail
	 */
	public int StoreColumnData(ObjectInfo object, String strKey,String column)
	{
		int result =1;	
		String strMethod = Controller.strKeywordName;
		WebElement query;
		int iCol; int iActCol; 
		String[] arrActColData; String columnData=null;
		try
		{
			if(!NumberUtil.isPostiveInteger(column))
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The column '" 
						+column+"' is not a valid integer, please verify. Column index starts from 1.");
				 result= 1;
				 return result;
			}
			if ((strKey == null ) || (strKey.trim().equals("")))
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The Key passed is not valid. Please Verify.");				
				result= 1;
				return result;
			}			
			query = exist(object);
			SetImplicitWaitToZeroWhenInImplicitMode();			
			if (query == null && EXISTLOCATORVALUE == false)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.");
				result= 1;
				return result;
			}
			else
			{
				if(query ==null)
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The webtable does not exist , please verify");
					result= 1;
					return result;
				}
			}			
            //1.col - actual / specified
            iCol=Integer.parseInt(column.trim());
            // The bound uses the cell count of the first body row, the first row the column data
            // is read from.
            iActCol  = getColCount(query , query.findElements(By.xpath("thead/tr")).size() + 1);
            if(iCol>iActCol)
            {
            	DataLogger.writeToDebugAndInfoLogs( "Action: "+strMethod+"    Status: Failed    Message: Cannot access col '"
                		+ iCol + "' , table have '" + iActCol + "' columns, please verify");
                result= 1;
                return result ;
            }
            
            //2. Column data
            arrActColData= getColumnData(query ,iCol, false);                         
            if(arrActColData==null)
            {
            	DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the '"+ iCol + "' column data, please verify");
            	result= 1;
            	return result;
            }
            else
            {
            	columnData=FwUtil.convertToArrayString(arrActColData);         
				if(FwUtil.storeData(strKey, String.valueOf(columnData)))
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message:The column data "+columnData+" is stored successfully in the key "+strKey+". The items are "+"^"+" seperated.");
					result=0;
				}				
				else
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to store the items "+columnData+" in the key "+strKey+". Please verify.");					
					result=1;
				}	
            } 
		}
		catch(NoSuchElementException e)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: "+Controller.strKeywordName+"    Status: Failed    Message: The element is not found , please verify. "+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
			result = 1;
		}
		catch (Exception e)
		{
			DataLogger.writeToErrorLog("Action: "+Controller.strKeywordName+"    Status: Failed    Message: An exception"+"occured:" + e.getMessage() + "<br/>"+FwUtil.getStackTrace(e));
			result= 1;
		}
		finally
		{
			setExplicitWait = false;
			waitForObjectToExist = true;
		}
		return result;
	}
	
	/**
	 * Keyword Function for the key/ValueType StoreRowData
	 * @param object : LogicalName
	 * @param strKey : key
	 * @param row : row no.
	 * @return 0 on pass, 1 on fail
	 */
	
	public int StoreRowData(ObjectInfo object, String strKey,String row )
	{
		int result =1;	
		String strMethod = Controller.strKeywordName;
		WebElement query;
		int iRow; int iActRow; 
		String[] arrActRowData;String rowData=null;
		try
		{
			if(!NumberUtil.isPostiveInteger(row))
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The column '" 
						+row+"' is not a valid integer, please verify. Column index starts from 1.");
				 result= 1;
				 return result;
			}
			if ((strKey == null ) || (strKey.trim().equals("")))
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The Key passed is not valid. Please Verify.");				
				result= 1;
				return result;
			}			
			query = exist(object);
			SetImplicitWaitToZeroWhenInImplicitMode();			
			if (query == null && EXISTLOCATORVALUE == false)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.");
				result= 1;
				return result;
			}
			else
			{
				if(query ==null)
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The webtable does not exist , please verify");
					result= 1;
					return result;
				}
			}
			
			   
            //1.row - actual / specified
            iRow=Integer.parseInt(row.trim());
            iActRow  = getRowCount(query);
            // An empty table gives iActRow -1, so every requested row fails here.
            if(iRow>iActRow)
            {
            	DataLogger.writeToDebugAndInfoLogs( "Action: "+strMethod+"    Status: Failed    Message: Cannot access row '"
                		+ iRow + "' , table have '" + iActRow + "' rows, please verify");
                result= 1;
                return result;
            }
            
            //2. Row data
            arrActRowData= getRowData(query , iRow);                    
            if(arrActRowData==null)
            {
            	DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the '"+ iRow + "' row data, please verify");
            	result= 1;
            	return result;
            }
            else
            {
            	rowData= FwUtil.convertToArrayString(arrActRowData);         
				if (FwUtil.storeData(strKey, String.valueOf(rowData)))
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message:The row data "+rowData+" is stored successfully in the key "+strKey+". The items are "+"^"+" seperated.");
					result=0;
				}			
				else
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to store the items "+rowData+" in the key "+strKey+". Please verify.");					
					result=1;
				}	
            }          
		}
		catch(NoSuchElementException e)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: "+Controller.strKeywordName+"    Status: Failed    Message: The element is not found , please verify. "+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
			result = 1;
		}
		catch (Exception e)
		{
			DataLogger.writeToErrorLog("Action: "+Controller.strKeywordName+"    Status: Failed    Message: An exception"+"occured:" + e.getMessage() + "<br/>"+FwUtil.getStackTrace(e));
			result= 1;
		}
		finally
		{
			setExplicitWait = false;
			waitForObjectToExist = true;
		}
		return result;
	}
	
	/**
	 * Keyword Function for the key/ValueType StoreRowNoContainingCellText
	 * @param object : LogicalName
	 * @param strKey : key
	 * @param celltext : cell text
	 * @param column : column no.
	 * @return 0 on pass, 1 on fail
	 */
	
	public int StoreRowNoContainingCellText(ObjectInfo object, String strKey,String celltext, String column)
	{
		int result =1;	
		String strMethod = Controller.strKeywordName;
		
		WebElement query;
		try
		{
			  if ((strKey == null ) || (strKey.trim().equals("")))
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The Key passed is not valid. Please Verify.");				
					result= 1;
					return result;
				}
				
				// null and "" are both treated as an empty search text.
				if (celltext == null || celltext.equals(""))
				{
					DataLogger.writeToDebugAndInfoLogs("Since a valid value for the parameter cell text is not given, assuming the default value as zero length empty string");
					celltext="";
				}
				
				if(!NumberUtil.isPostiveInteger(column))
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The column '" 
							+column+"' is not a valid integer, please verify. Column index starts from 1.");
					 result= 1;
					 return result;
				}
				query = exist(object);
				SetImplicitWaitToZeroWhenInImplicitMode();			
				if (query == null && EXISTLOCATORVALUE == false)
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.");
					result= 1;
					return result;
				}
				else
				{
					if(query ==null)
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The webtable does not exist , please verify");
						result= 1;
						return result;
					}
				}
				
		         //1. no of rows check
		         int iActRow = getRowCount(query);
		         // getRowCount gives -1 for an empty table, which this treats as no rows.
		         if(iActRow<1)
		         {
		        	 DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The table does not have any row, please verify");
		        	 result= 1;
		        	 return result;
		         }
		         		
		         //2.column check
		         int iColumn = Integer.parseInt(column.trim());
		         
		         //3.data search 	
		         String cellData = "";
				 int iRowFound = 0;
				 boolean found = false;
				 boolean isColumnPresent = false;				
				WebElement tablecell;
				
				int cnt=-1;
				int noOfColumnsInRow=0;
				int rowHead;
				
				// Rows are scanned in header-first order and the first row whose cell contains
				// celltext wins. The stored number uses the same numbering, so a match in the
				// first body row of a table with 1 header row stores 2.
				for(int i=1;i<=iActRow;i++)
				{
					List<WebElement> rowHeads=query.findElements(By.xpath("thead/tr"));
					rowHead=rowHeads.size();
					noOfColumnsInRow=getColCount(query,i);
		            // Rows too short for the column are skipped. getColCount returns -1 for a row
		            // without cells, so those rows are skipped too.
		            if(iColumn>noOfColumnsInRow)
		               continue;
		            
					if(i<=rowHead)
					{
						// Header rows look up the iColumn-th th cell. If such a row has fewer th
						// cells, findElement throws NoSuchElementException and the keyword fails
						// through that catch.
						tablecell = query.findElement(By.xpath("thead/tr["+String.valueOf(i)+"]/th["+String.valueOf(iColumn)+"]"));
					}
					else
					{
						cnt = i-rowHead;
						tablecell = query.findElement(By.xpath("tbody/tr["+String.valueOf(cnt)+"]/*[local-name(.)='th' or local-name(.)='td']["+iColumn+"]"));
					}									
					
					// Set only once some row is wide enough, so a column beyond every row fails
					// with the column message rather than the not-found one.
					isColumnPresent = true;
					
					cellData=tablecell.getText();	
					DataLogger.writeToDebugLog(" row = "+i+" ,cell data ="+cellData);						
					
					
					
					// Newlines in both the cell and the search text become spaces, so a wrapped
					// cell still matches single-line text.
					if(StringUtil.stringContains(cellData.replaceAll(CONSTANTS.NEWLINE, " "),celltext.replaceAll(CONSTANTS.NEWLINE, " "), false, true))
					{
						iRowFound=i;
						found = true;
						break;
					}
				}
				if(!isColumnPresent)
		        {
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Cannot access col '" + iColumn + "' , please verify");
					result= 1;
					return result;
		        }	
				if(found)
				{
					if(FwUtil.storeData(strKey, String.valueOf(iRowFound)))
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message: Data '"+celltext + "' is found in the row data '"+cellData+"'."+"Row no '" + iRowFound + "' is stored successfully in the key '" +strKey+"'.");
						result=0;
					}
					else
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to store the row no for the cell text '"+celltext+"'.");
						result=1;					
					}
				}
				else
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to store the row no, the cell data '"+celltext+"' is not present in column '"+iColumn+"'. Please verify.");
					result=1;						
				}         																
		}
		catch(NoSuchElementException e)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: "+Controller.strKeywordName+"    Status: Failed    Message: The element is not found , please verify. "+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
			result = 1;
		}
		catch (Exception e)
		{
			DataLogger.writeToErrorLog("Action: "+Controller.strKeywordName+"    Status: Failed    Message: An exception"+"occured:" + e.getMessage() + "<br/>"+FwUtil.getStackTrace(e));
			result= 1;
		}
		finally
		{
			setExplicitWait = false;
			waitForObjectToExist = true;
		}
		return result;
	}
			
	/**
	 * Keyword Function for the key/ValueType StoreRowCount
	 * @param object : LogicalName
	 * @param strKey : key
	 * @return 0 on pass, 1 on fail
	 */
	public int StoreRowCount(ObjectInfo object, String strKey)
	{
		int result =1;	
		String strMethod = Controller.strKeywordName;
		WebElement query;
		int row; String TableRowCountMsg;
		try
		{	 
			if ((strKey == null ) || (strKey.trim().equals("")))
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The Key passed is not valid. Please Verify.");				
				result= 1;
				return result;
			}						
			query = exist(object);
			SetImplicitWaitToZeroWhenInImplicitMode();			
			if (query == null && EXISTLOCATORVALUE == false)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.");
				result= 1;
				return result;
			}
			else
			{
				if(query ==null)
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The webtable does not exist , please verify");
					result= 1;
					return result ;
				}
			}
			
			//1.row count
            row = getRowCount(query);           
            // -1 is the only failure value of getRowCount; TableMsg then holds the reason.
            if(row==-1)
            {
            	//store the row message. 
            	TableRowCountMsg=TableMsg;
            	DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: "+TableRowCountMsg+", please verify");
            	result= 1;
            }
            else
            {            				
				if (FwUtil.storeData(strKey, String.valueOf(row)))
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message: The row count '"+row+ " is stored successfully in the key "+strKey+"'.");					
					result=0;
				}			
				else
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to store the row count in the key "+strKey+"'.");					
					result= 1;
				}
            }
		}
		catch(NoSuchElementException e)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: "+Controller.strKeywordName+"    Status: Failed    Message: The element is not found , please verify. "+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e));
			result = 1;
		}
		catch (Exception e)
		{
			DataLogger.writeToErrorLog("Action: "+Controller.strKeywordName+"    Status: Failed    Message: An exception"+"occured:" + e.getMessage() + "<br/>"+FwUtil.getStackTrace(e));
			result= 1;
		}
		finally
		{
			setExplicitWait = false;
			waitForObjectToExist = true;
		}
		return result;
	}



	/**
	 * Stores the table column data to a file.
	 * <p>
	 * Special Scenarios : Browser: ALL Description: The method is to store the
	 * data from the passed column into a file. If the data has next page(s) and
	 * if user want to store data from next page, then the user can pass no of
	 * pages to be stored and also the locator of the next page. Each pages can
	 * be read and stored into the passed file.
	 * 
	 * @param object
	 *            The test object.
	 * @param locatorOfPageNext The locator of the page next(Webelement)
	 * @param columsToStore Column(s) to be stored to the file (set of columns)
	 * @param noOfPageNext Number of pages to be saved
	 * @param fileToStore Name of file to store data.
	 * @return integer
	 */
	public int StoreTableData(ObjectInfo object,String locatorOfPageNext ,Object columsToStore,String noOfPageNext,String fileToStore)
	{
		int result = 1;
		int pageCount;
		FileHandler fileHandler=null;
		try
		{
			// Filetostore validation
			if (fileToStore== null
					|| fileToStore.isEmpty()
					|| fileToStore.trim().equals(""))
			{
				result = 1;
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
						+ "    " + "Status: Failed    Message: The file is invalid. Please verify");
				return result;
			}

			// columsToStore validation
			ArrayList<String> testColumns = (ArrayList<String>) columsToStore;
			// The cast above throws ClassCastException for anything that is not a list, and the
			// generic catch below turns that into status 1. Each entry is put as is into a th[n]
			// or cell [n] xpath, so it is a 1-based position.
			int tColLength = testColumns.size();

			// A single empty entry is rejected here.
			if (tColLength ==1 && testColumns.get(0).equals(""))
			{
				result = 1;
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
						+ "    " + "Status: Failed    Message: The column(s) is invalid. Please verify");
				return result;
			}
			// Pagenext validation

			if (noOfPageNext == null
					|| noOfPageNext.isEmpty()
					|| noOfPageNext.trim().equals(""))
			{
				DataLogger
						.writeToDebugAndInfoLogs("Since no of pages to store is not given, assuming only first page data is to be stored.");
				// With pageCount 0 the page loop reads only the current page and the next-page
				// locator is never needed.
				pageCount = 0;
			}
			else
			{
				if (!NumberUtil.isWholeNumber(noOfPageNext))
				{
					result = 1;
					DataLogger
							.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
									+ "    " + "Status: Failed    Message: The count for next page " + noOfPageNext
									+ " is not a valid Integer.Please verify");
					return result;

				}
				pageCount = Integer.parseInt(noOfPageNext.trim());
			}
			// The next-page locator is required only when at least one further page is requested.
			if(pageCount!=0)
			{
				if(locatorOfPageNext== null
						|| locatorOfPageNext.isEmpty()
						|| locatorOfPageNext.trim().equals(""))
				{
					DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
							+ "    " + "Status: Failed    Message: The locator of page next is invalid. Please verify");
					return 1;
				}
			}
			// Create a file.
			if (!FileHandler.createFile(fileToStore))
			{
				result = 1;
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
						+ "    " + "Status: Failed    Message: The file '" + fileToStore
						+ "' could not be created.Please verify");
				fileHandler = null;
				return result;
			}
			// A null handler here means the extension of fileToStore is not supported. The file
			// has already been created at this point.
			fileHandler = FileHandler.createFileHandler(fileToStore);
			if (fileHandler == null)
			{
				result = 1;
				DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
						+ "    " + "Status: Failed    Message: The extension of the file '" + fileToStore
						+ "' is not valid.Please verify");
				fileHandler = null;
				return result;
			}
			org.openqa.selenium.WebElement query = this.exist(object);
			// This runs after exist(), so the table lookup itself still uses the configured wait.
			this.SetImplicitWaitToZeroWhenInImplicitMode();
			// A null element has two meanings here. If EXISTLOCATORVALUE is false the locator
			// itself could not be resolved; otherwise the table was just not found.
			if (query == null && !WebObject.EXISTLOCATORVALUE)
			{
				DataLogger
				.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
						+ "    " + "Status: Failed    Message: Failed to retrieve the locator value.");
				result = 1 ;
				return result;
			}
			if (query == null)
			{
				DataLogger
				.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
						+ "    " + "Status: Failed    Message: The webtable does not exist , please verify");
				result = 1;
				return result;
			}
			// getRowCount returns -1 on failure and leaves the reason in TableMsg. The count
			// itself is not used further in this method.
			int row = this.getRowCount(query);
			if (row == -1)
			{
				DataLogger
				.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
						+ "    " + "Status: Failed    Message: " + TableMsg + ", please verify");
				result = 1;
				return result;
			}
			List<org.openqa.selenium.WebElement> headerRows = query.findElements(By
					.xpath("thead/tr"));
			List<org.openqa.selenium.WebElement> tableRows = query.findElements(By
					.xpath("tbody/tr"));
			String[] columnTitle = new String[tColLength];
			String[] columndata = null;
			ArrayList<String[]> results = new ArrayList<String[]>();
			org.openqa.selenium.WebElement cell = null;
			int j=0;
			// Titles are taken from th[n] of each thead row, and the titles rows go into results
			// before any data row.
			for(int i=0;i<headerRows.size();i++)
			{
				j=0;
				columnTitle = new String[tColLength];
				for (String columnIndex : testColumns)
				{
					cell=headerRows.get(i).findElement(By.xpath("th["+columnIndex+"]"));
					columnTitle[j]=cell.getText();
					j++;
				}
				results.add(columnTitle);
			}
			columndata = new String[tColLength];
			// The loop runs pageCount + 1 times. Pass 0 reads the page already shown without
			// clicking, so noOfPageNext "2" reads three pages, and an empty value reads one.
			for(int noOfPageNexts=0;noOfPageNexts<(pageCount+1) ;noOfPageNexts++)
			{
				DataLogger.writeToDebugAndInfoLogs("inside for loop : noOfPageNexts = "+noOfPageNexts);
				if(noOfPageNexts!=0)
				{
					try
					{
						// The next-page locator is used as an xpath and searched from the driver
						// root, not inside the table. Any failure to find or click it ends the
						// whole action with status 1, and nothing is written.
						cell = QualitiaSelenium.getDriver().findElement(By.xpath(locatorOfPageNext));
						cell.click();
						// Wait for the next page to load
						if(!GLOBALS.CONFIG_OPTIMIZATION_MODE)
							Thread.sleep(QualitiaSelenium.getIntervalTimeOut());
					}
					catch (Exception e)
					{
						DataLogger
								.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
								+ "    " + "Status: failed" + "    "
								+ "Message: Failed to retrieve the locator value '" + locatorOfPageNext
								+ "'.Unable to progress to the next page.");
						result = 1;
						return result;
					}
				}

				// The rows are counted on each page, as the last page may be shorter.
				query = this.exist(object);
				tableRows = query.findElements(By.xpath("tbody/tr"));
				for (int i=1; i <=tableRows.size() ;i++)
				{
					j=0;
					// A new array for each row keeps every entry in results distinct.
					columndata = new String[tColLength];
					for (String colIndex : testColumns)
					{
						// update query and table for page next
						query = this.exist(object);
						cell=query.findElement(By.xpath("tbody/tr["+i+"]/"+CELL+"["+colIndex.toString()+"]"));
						columndata[j] = cell.getText();
						j++;
					}
					results.add(columndata);
				}
			}
			//write to file
			fileHandler.writeTableData(results,fileToStore);
			result = 0;
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
					+ "    " + "Status: Passed    Message: The table data has been stored in the file '" + fileToStore + "'");
			result = 0;
			return result;
		}
		catch (NoSuchElementException e)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
					+ "    " + "Status: Failed    Message: The element is not found , please verify. "
					+ e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
			return 1;
		}
		catch (Exception e)
		{
			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName
					+ "    " + "Status: Failed    Message: An exception"
					+ "occured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
			return 1;
		}
		finally
		{
			// This reset runs on every exit, early returns included, so the next keyword starts
			// with setExplicitWait false and waitForObjectToExist true.
			setExplicitWait = false;
			waitForObjectToExist = true;
		}
	}
	/**
	 * Perform verification of table cell text.
	 * <p>
	 * Special Scenarios : Browser: ALL Description: The method is used to
	 * perform verification of table cell text.
	 * 
	 * @param object
	 *            The test object.
	 * @param data
	 *            The test data.
	 * @param row
	 *            The row.
	 * @param column
	 *            The column.
	 * @return (Integer) The status of the operation.
	 */
	public int VerifyCellText(ObjectInfo object, String data, String row,
			String column)
	{
		String strMethod = Controller.strKeywordName;
		try
		{
			if (data == null)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
						+ "    " + "Status: Failed    Message: The cell text to"
						+ " be verify is null , please verify.");
				return 1;
			}
			// Both indexes are checked before the parseInt calls below, and both count from 1.
			if (!NumberUtil.isPostiveInteger(row)
					|| !NumberUtil.isPostiveInteger(column))
			{
				DataLogger
						.writeToDebugAndInfoLogs("Action: " + strMethod
								+ "    " + "Status: Failed    Message: Either the row '" + row
								+ "' OR column '" + column
								+ "' is not a valid integer, please verify. Row/column index starts from 1.");
				return 1;
			}
			org.openqa.selenium.WebElement query = this.exist(object);
			this.SetImplicitWaitToZeroWhenInImplicitMode();
			if (query == null && !WebObject.EXISTLOCATORVALUE)
			{
				DataLogger
				.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Failed    Message: Failed to retrieve the locator value.");
				return 1;
			}
			if (query == null)
			{
				DataLogger
				.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Failed    Message: The webtable does not exist , please verify");
				return 1 ;
			}
			int iRow = Integer.parseInt(row.trim());
			int iColumn = Integer.parseInt(column.trim());
			int iActRow = this.getRowCount(query);
			// The bound is checked only when getRowCount succeeds. On -1 the lookup goes ahead,
			// and a missing cell ends as NoSuchElementException with status 1.
			if (iRow > iActRow && iActRow > -1)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Failed    Message: Cannot access row '" + row
						+ "' , table have '" + iActRow + "' rows, please verify");
				return 1;
			}
			// The column bound comes from the columns of the requested row, so rows of different
			// widths each get their own limit.
			int iActCol = getColCount(query, iRow);
			if (iColumn > iActCol && iActCol > -1)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Failed    Message: Cannot access column '"
						+ iColumn + "' , table have '" + iActCol + "' columns, please verify");
				return 1;
			}
			List<org.openqa.selenium.WebElement> rowHeads = query.findElements(By
					.xpath("thead/tr"));
			int rowHead=rowHeads.size();
			int cnt =0;
			// Row numbers run through thead rows first and then tbody rows. With one header row,
			// row 1 is thead/tr[1]/th and row 3 is a cell of tbody/tr[2].
			if(iRow<=rowHead){
				query = query.findElement(By.xpath("thead/tr["+String.valueOf(iRow)+"]/th["+String.valueOf(iColumn)+"]"));
			}else{
				cnt = iRow-rowHead;
				query = query.findElement(By.xpath("tbody/tr["+String.valueOf(cnt)+"]/"+CELL+"["+String.valueOf(iColumn)+"]"));	
			}
			String cellText = query.getText();
			if (StringUtil.stringEqual(data, cellText, true, true, true))
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Passed    Message: Expected cell text :"
						+ data + "      ,     " + "Actual cell text :" + cellText);
				return 0 ;
			}
			else
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Failed    Message: Expected cell text :"
						+ data + "      ,     " + "Actual cell text :" + cellText);
				// 2 means the cell was read but the text differs; 1 is kept for errors.
				return 2 ;
			}
		}
		catch (NoSuchElementException e)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
					+ "    " + "Status: Failed    Message: The element is not found , please verify. "
					+ e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
			return 1;
		}
		catch (Exception e)
		{
			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName
					+ "    " + "Status: Failed    Message: An exception"
					+ "occured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
			return 1;
		}
		finally
		{
			setExplicitWait = false;
			waitForObjectToExist = true;
		}
	}
	/**
	 * Gets the row number of the column's minimum numeric data.
	 * <p>
	 * Special Scenarios : Browser: ALL Description: This method is to get the
	 * row number of the column's minimum numeric data and stores it to a key
	 * </p>
	 * 
	 * @param object
	 *            The test object.
	 * @param strKey
	 *            The key name.
	 * @param col
	 *            The column.
	 * @return (Integer) The status of the operation.
	 */
	public int StoreRowNumberHavingMinCellDataincolumn(ObjectInfo object,String strKey,String col)
	{
		String strMethod = Controller.strKeywordName;
		try
		{
			float cellData = 0.0f;
			if (!NumberUtil.isPostiveInteger(col))
			{
				DataLogger
						.writeToDebugAndInfoLogs("Action: " + strMethod
								+ "    " + "Status: Failed    Message: The column '" + col
								+ "' is not a valid integer, please verify. Column index starts from 1.");
				return 1;
			}
			if (strKey == null || strKey.trim().equals("")|| strKey.isEmpty())
			{
				DataLogger
				.writeToDebugAndInfoLogs("Action: " + strMethod
						+ "    " + "Status: Failed    Message: The key passed is not valid. Please Verify.");
				return 1;
			}
			org.openqa.selenium.WebElement query = this.exist(object);
			this.SetImplicitWaitToZeroWhenInImplicitMode();
			if (query == null && !WebObject.EXISTLOCATORVALUE)
			{
				DataLogger
				.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Failed    Message: Failed to retrieve the locator value.");
				return 1;
			}
			if (query == null)
			{
				DataLogger
				.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Failed    Message: The webtable does not exist , please verify");
				return 1 ;
			}
			// col has already passed isPostiveInteger, so this parse is not reached with
			// non-numeric text.
			int iCol = Integer.parseInt(col.trim());
			// Get the column data.
			String[] arrActColData = this.getColumnData(query, iCol, true);
			if (arrActColData == null)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Failed    Message: Failed to retrieve the column '" + iCol + "' data, please verify");
				return 1;
			}
			int rowFound = 0;
			float min = 0;
			// Get the first numeric data of the column as the initial minimum.
			for (int i = 0; i < arrActColData.length; i++)
			{
				try
				{
					min = Float.parseFloat(arrActColData[i]);
					rowFound = i + 1;
					break;
				}
				catch (NumberFormatException e)
				{
					continue;
				}
			}
			if (rowFound == 0)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Failed    Message: The column '" + iCol
						+ "' does not contain any numeric value, please verify");
				return 1;
			}
			// The rescan starts again at index 0, and the strict < keeps the earliest row on ties.
			// For ["x","5","3","3"] the seed is 5 at body row 2 and the result is 3 at body row 3.
			for (int i = 0; i < arrActColData.length; i++)
			{
				try
				{
					cellData = Float
							.parseFloat(arrActColData[i]);
					if (cellData < min)
					{
						min = cellData;
						rowFound = i + 1;
					}
				}
				catch (NumberFormatException e)
				{
				}
			}
			// Store the row number, counting the thead rows first as the cell keywords do
			rowFound += query.findElements(By.xpath("thead/tr")).size();
			boolean isStored = FwUtil.storeData(strKey,String.valueOf(rowFound));
			if (isStored)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Passed    Message:The row '" + rowFound
						+ "' contains the min data " + min + ". The row '"
						+ rowFound + "' is stored successfully in the key '"
						+ strKey + "'.");
				return 0 ;
			}
			else
			{
				DataLogger
						.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
								+ "Status: Failed    Message: Failed to store the row containing the min data in the key " + strKey + "'.");
				return 1;
			}
		}
		catch (NoSuchElementException e)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
					+ "    " + "Status: Failed    Message: The element is not found , please verify. "
					+ e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
			return 1;
		}

		catch (Exception e)
		{
			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName
					+ "    " + "Status: Failed    Message: An exception"
					+ "occured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
			return 1;
		}
		finally
		{
			setExplicitWait = false;
			waitForObjectToExist = true;
		}
	}
	/**
	 * Verifies that the web table has the expected number of rows. An empty
	 * expected row count is treated as 0.
	 * 
	 * @param object
	 * @param expRow
	 * @return Integer
	 */
	public int VerifyTableRowCount(ObjectInfo object,
			String expRow)
	{
		String strMethod = Controller.strKeywordName;
		try
		{
			// A null expRow throws NullPointerException, which becomes status 1. Only the exact
			// empty string means a count of 0.
			if (expRow.equalsIgnoreCase(""))
			{
				expRow = "0";
			}
			else if (!NumberUtil.isInteger(expRow))
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Failed    Message: The row '" + expRow
						+ "' is not a valid integer, please verify. Row count starts from 1.");
				return 1;
			}
			else
			{
				expRow = expRow.trim();
			}
			org.openqa.selenium.WebElement query = this.exist(object);
			this.SetImplicitWaitToZeroWhenInImplicitMode();
			if (query == null && !WebObject.EXISTLOCATORVALUE)
			{
				DataLogger
				.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Failed    Message: Failed to retrieve the locator value.");
				return 1;
			}
			if (query == null)
			{
				DataLogger
				.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Failed    Message: The webtable does not exist , please verify");
				return 1;
			}
			// expRow is "0", trimmed text or untrimmed text that passed isInteger, and parseInt
			// does not trim.
			int iRow = Integer.parseInt(expRow);
			// getRowCount gives -1 for a table without rows, which holds 0 rows.
			int iActRow = Math.max(this.getRowCount(query), 0);
			if (iRow == iActRow)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Passed\t\t" + "Message: Expected Row:" + iRow
						+ " , " + "Actual Row:" + iActRow);
				return 0 ;
			}
			else
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Failed\t\t" + "Message: Expected Row:" + iRow
						+ " , " + "Actual Row:" + iActRow);
				// A row count mismatch gives 2, while lookup errors give 1.
				return 2 ;
			}
		}
		catch (NoSuchElementException e)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
					+ "    " + "Status: Failed    Message: The element is not found , please verify. "
					+ e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
			return 1;
		}
		catch (Exception e)
		{
			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName
					+ "    " + "Status: Failed    Message: An exception"
					+ "occured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
			return 1;
		}
		finally
		{
			setExplicitWait = false;
			waitForObjectToExist = true;
		}
	}
	/**
	 * Gets the row number of the column's maximum numeric data.
	 * <p>
	 * Special Scenarios : Browser: ALL Description: This method is to get the
	 * row number of the column's maximum numeric data and stores it to a key
	 * </p>
	 * 
	 * @param object
	 *            The test object.
	 * @param strKey
	 *            The key name.
	 * @param col
	 *            The column.
	 * @return (Integer) The status of the operation.
	 */
	public int StoreRowNumberContainsMaximumValue(ObjectInfo object,
			String strKey, String col)
	{
		int result = 1;
		String strMethod = Controller.strKeywordName;
		try
		{
			float cellData = 0.0f;
			if (!NumberUtil.isPostiveInteger(col))
			{
				DataLogger
						.writeToDebugAndInfoLogs("Action: " + strMethod
								+ "    " + "Status: Failed    Message: The column '" + col
								+ "' is not a valid integer, please verify. Column index starts from 1.");
				result = 1;
				return result;
			}

			if (strKey == null || strKey.trim().equals("")|| strKey.isEmpty())
			{
				DataLogger
				.writeToDebugAndInfoLogs("Action: " + strMethod
						+ "    " + "Status: Failed    Message: The key passed is not valid. Please Verify.");
				result = 1;
				return result;
			}
			org.openqa.selenium.WebElement query = this.exist(object);
			this.SetImplicitWaitToZeroWhenInImplicitMode();
			if (query == null && !WebObject.EXISTLOCATORVALUE)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
						+ "    " + "Status: Failed    Message: Failed to retrieve the locator value.");
				result = 1;
				return result;
			}
			if (query == null)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
						+ "    " + "Status: Failed    Message: The webtable does not exist , please verify");
				return 1;
			}
			int iCol = Integer.parseInt(col.trim());
			// Get the column data.
			String[] arrActColData = this.getColumnData(query, iCol, true);
			if (arrActColData == null)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
						+ "    " + "Status: Failed    Message: Failed to retrieve the column '" + iCol + "' data, please verify");
				result = 1;
				return result;
			}
			int rowFound = 0;
			float max = 0;
			// Get the first numeric data of the column as the initial maximum.
			for (int i = 0; i < arrActColData.length; i++)
			{
				try
				{
					max = Float.parseFloat(arrActColData[i]);
					rowFound = i + 1;
					break;
				}
				catch (NumberFormatException e)
				{
					continue;
				}
			}
			if (rowFound == 0)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Failed    Message: The column '" + iCol
						+ "' does not contain any numeric data, please verify");
				return 1;
			}
			// Get the maximum.
			for (int i = 0; i < arrActColData.length; i++)
			{
				try
				{
					cellData = Float
							.parseFloat(arrActColData[i]);
					if (cellData > max)
					{
						max = cellData;
						rowFound = i + 1;
					}
				}
				catch (NumberFormatException e)
				{
				}
			}
			// Store the row number, counting the thead rows first as the cell keywords do
			rowFound += query.findElements(By.xpath("thead/tr")).size();
			boolean isStored = FwUtil.storeData(strKey,String.valueOf(rowFound));
			if (isStored)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
						+ "    " + "Status: Passed    Message:The row '" + rowFound
						+ "' contains the max data " + max + ". The row '"
						+ rowFound + "' is stored successfully in the key '"
						+ strKey + "'.");
				result = 0;
			}
			else
			{
				DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    "
						+ "Status: Failed    Message: Failed to store the row containing the max data in the key " + strKey  + "'.");
				result = 1;
			}
		}
		catch (NoSuchElementException e)
		{
			DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
					+ "    " + "Status: Failed    Message: The element is not found , please verify. "
					+ e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
			result = 1;
		}
		catch (Exception e)
		{
			DataLogger.writeToErrorLog("Action: " + Controller.strKeywordName
					+ "    " + "Status: Failed    Message: An exception"
					+ "occured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
			result =  1;
		}
		finally
		{
			setExplicitWait = false;
			waitForObjectToExist = true;
		}
		// There is only one return after the finally block, so every path sets result before
		// reaching it.
		return result;
	}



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
			
				images = cell.findElements(By.tagName("img"));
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

			// The column limit comes from the requested row.
			iActCol = getColCount(table, iRow);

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


	/** Method to click a link in a cell in the web table and accept the confirmation dialog that follows.
	 * The row and column should be passed as the actual index.
	 * row and column index starts from 1. If a link with the given value is not found, then action is not performed. 
	 * link -  The text of the link that should be clicked. The first link whose text contains this value is clicked.
	 * row  -  Actual row index to specify the row in which the cell containing the link is present.
	 * column  -  Actual index to specify the column in which the cell containing the link is present.
	 * @return	 0 - success
	 * 			 1 - error.			 */
	
	public int ClickLinkAtCellandchooseOkOnConfirmation(ObjectInfo object, String link, String row, String column)
	{
		String strMethod = Controller.strKeywordName ;
		
			try
			{
				if(link == null)
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The link text is either null or empty , please verify.") ;
					return 1;
				}
				if(!(NumberUtil.isPostiveInteger(row) && NumberUtil.isPostiveInteger(column)))
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Either the row '"+row+
							"' OR column '"+column+"' is not a valid integer, please verify. Row/column index starts from 1.") ;	
					return 1;
				}
				org.openqa.selenium.WebElement sysobject = exist(object);
				
				//Setting  the value of implicit wait to zero when the value is in implicit wait to avoid time lag in 
				//finding sub element/other sub element 
				SetImplicitWaitToZeroWhenInImplicitMode();
				// EXISTLOCATORVALUE separates a locator that could not be read from a table that
				// was not found, so the log names the right cause.
				if(sysobject == null && (EXISTLOCATORVALUE != true))
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.") ;
					return 1;
				}
				else if(sysobject == null)	
				{
					//Wrong locator value can cause the element to be triggered to NULL
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The webtable does not exist , please verify") ;
					return 1;
				}
				
				int iRow = Integer.parseInt(row.trim()) ;

				int iColumn = Integer.parseInt(column.trim()) ;

				int iActRow = getRowCount(sysobject);
				
				//Checking whether the row is available in table
				if(iRow > iActRow)
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Cannot access row '"
							+row+"' , table have '"+iActRow+"' rows, please verify") ;
					return 1;
				}
				
				// The column count comes from the requested row, so the row must be checked first,
				// and the column limit can differ from row to row.
				int iActCol = getColCount(sysobject,iRow);
				
				//Checking whether the column is available in table
				if(iColumn > iActCol)
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Cannot access column '"
														+iColumn+"' , table have '"+iActCol+"' columns, please verify") ;
					return 1;
				}
				
				// Rows under thead are counted from the table element and passed to getTableCell
				// together with the 1-based row and column.
				int rowHead = sysobject.findElements(By.xpath("thead/tr")).size();
				org.openqa.selenium.WebElement cell = getTableCell(sysobject, rowHead,iRow,iColumn);
				
				List<org.openqa.selenium.WebElement> linkElements = cell.findElements(By.tagName("a"));
				
				int links = linkElements.size();
				if(links == 0)
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The cell (row ="+iRow
							+" , column ="+iColumn+") does not contain any link , please verify") ;
					return 1;	
				}
				
			
				// Only the first link whose text matches is clicked. Later matches in the same
				// cell are ignored.
				for(org.openqa.selenium.WebElement webElement :linkElements)
				{
					//Checking each link element with the given text
					String linkText = webElement.getText() ;
					
					if(StringUtil.stringContains(linkText, link,true,false))
					{
						webElement.click();
						//After clicking on the link,check if the dialog exists or not
						try
						{
						// If no dialog opens, 1 is returned even though the link has already been
						// clicked. The click is not undone.
						Alert alert = QualitiaSelenium.getDriver().switchTo().alert();
						DataLogger.writeToDebugAndInfoLogs("The Dialog with the message'"+ alert.getText()+"' is present");	
						alert.accept();
						}
						catch(final NoAlertPresentException e)
						{
							DataLogger.writeToDebugAndInfoLogs("Action: "+Controller.strKeywordName+"    Status: Failed    Message: An alert/confirmation does not exist, please verify.");
							return 1;
						}
						DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message: The link '"+link
																+"' in the cell (row ="+iRow+" , column ="+iColumn+") is clicked successfully and the dialog is accepted.");
						return 0;
					}
				}
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The link '"+link+"' is not found in the cell (row ="+iRow
						+" , column ="+iColumn+").");		
				return 1;
			} // End of the main TRY block
			catch (final NoSuchElementException e)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+Controller.strKeywordName+"    Status: Failed    Message: The element is not found , please verify. "+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e)) ;
				return 1;
			}
			/* catches any other exception */
			catch (final Exception e)
			{
				DataLogger.writeToErrorLog("Action: "+ Controller.strKeywordName+"    Status: Failed    Message: An exception"+"occured:" + e.getMessage()	+ "<br/>" + FwUtil.getStackTrace(e));
				return 1;
			}
			finally
			{
				// This runs on every exit, including the early returns, so each call leaves
				// setExplicitWait false and waitForObjectToExist true.
				setExplicitWait=false; 
				waitForObjectToExist=true;
			}

	}
	
		/** Method to generate and Store the maximum data of the specified column starting from the first row.
		* Searches for the max data in the specified column starting from the first row
		* and increments the max data by  'Increment' and stores it to the given key parameter
		*
		* @param col It is the actual column index (starts from 1) in which the maximum data is searched.
		* @param strKey It is the key for which the data is stored
		* @param strIncrement contains the integer to be added to the max data. Invalid or empty values are taken as 0.
		* @return	<li> 0 - success <li> 1 - error. */
		public int GenerateAndStoreMaximumValue(ObjectInfo object, String strKey, String col, String strIncrement)
		{
			String strMethod = Controller.strKeywordName ;
			try
			{
				// A null increment throws on equals here and ends in the generic catch, which
				// returns 1.
				if(strIncrement.equals("") || strIncrement.trim() == "" || strIncrement.isEmpty())
				{
					strIncrement = "0";
					DataLogger.writeToDebugAndInfoLogs("Message: The data passed for Increment is '"+strIncrement+"' .Hence 'Increment' parameter "
							+ "is considered as the default value '0'");
				} 
				else
				{
					try
					{
						// The text is parsed before it is trimmed, so an increment with
						// surrounding spaces fails here and becomes 0. A leading minus is
						// accepted, so the increment may be negative.
						Integer.parseInt(strIncrement);
					}
					catch(NumberFormatException e)
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The increment data '"
								+ strIncrement + "' is not a valid numeric, so it is set to default value of 0.");
						strIncrement = "0";
					}
				}
				strIncrement = strIncrement.trim();
			
				int increment = Integer.parseInt(strIncrement);
				// The column is checked only after the increment, so an invalid increment is
				// logged and defaulted even when the call then fails on the column or the key.
				if (!NumberUtil.isPostiveInteger(col)) {
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
							+ "    Status: Failed    Message: The column '"+ col + "' is not a valid integer, please verify. Column index starts from 1.");
					return 1;
				}

				if (strKey == null || strKey.trim().equals("") || strKey.isEmpty()) {
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed    Message: The key passed is not valid. Please Verify.");
					return 1;
				}

				org.openqa.selenium.WebElement sysobject = exist(object);

				// Setting the value of implicit wait to zero when the value is in implicit wait to avoid time lag in
				// finding sub element/other sub element
				SetImplicitWaitToZeroWhenInImplicitMode();
				if (sysobject == null && (EXISTLOCATORVALUE != true)) {
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed    Message: Failed to retrieve the locator value.");
					return 1;
				} else if (sysobject == null) {
					// Wrong locator value can cause the element to be triggered to NULL
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod+ "    Status: Failed    Message: The webtable does not exist , please verify");
					return 1;
				}

				int iCol = Integer.parseInt(col.trim());
				int max = 0;
				String[] arrActColData = getColumnData(sysobject, iCol,true);

				// If there is no data in the table then just store the increment value in the key
				if (arrActColData == null) {
					max = increment;
					if (FwUtil.storeData(strKey, String.valueOf(max))) {
						DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: " + "Table was empty hence The data '"
								+ max + "' is stored successfully in the key '" + strKey + "'.");
						return 0;
					} else {
						DataLogger.writeToDebugAndInfoLogs(
								"Action: " + strMethod + "    Status: Failed    Message: Failed to store the row containing the max data in the key " + strKey + "'.");
						return 1;
					}
				}

				int rowFound = 0;
				// If the only data in the table is string then just store the increment value in the key
				for (int i = 0; i < arrActColData.length; i++) {
					try {
						// Integer.parseInt accepts neither spaces nor decimals, so cells like "
						// 12" or "3.5" are skipped as non-numeric.
						max = Integer.parseInt(arrActColData[i]);
						rowFound = i + 1;
						break;
					} catch (NumberFormatException e) {
						continue;
					}
				}

				// Reached when no cell parses as an integer. The key then gets the increment
				// alone, the same as for a table with no column data.
				if (rowFound == 0) {
					max = increment;
					if (FwUtil.storeData(strKey, String.valueOf(max))) {
						DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message: " + "Table was empty hence The data '"
								+ max + "' is stored successfully in the key '" + strKey + "'.");
						return 0;
					} else {
						DataLogger.writeToDebugAndInfoLogs(
								"Action: " + strMethod + "    Status: Failed    Message: Failed to store the row containing the max data in the key " + strKey + "'.");
						return 1;
					}
				}

				int cellData = 0;
				// Scans again from the first cell. Strict greater-than keeps the earliest row on
				// ties, so "7", "x", "12", "12" gives max 12 at row 3, and with increment 3 the
				// key stores 15.
				for (int i = 0; i < arrActColData.length; i++) {
					try {
						cellData = Integer.parseInt(arrActColData[i]);
						if (cellData > max) {
							max = cellData;
							rowFound = i + 1;
						}
					} catch (NumberFormatException e) {
						continue;
					}
				}
				int maxDataFound = max;
				// This is plain int addition, so a sum past Integer.MAX_VALUE wraps to a negative
				// value without any error.
				max = max + increment;
				if (FwUtil.storeData(strKey, String.valueOf(max))) {
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Passed    Message:" + "The row '" + rowFound + "' contains the max data "
							+ maxDataFound + ". The data '" + max + "' after increment by '" + increment + "' is stored successfully in the key '" + strKey + "'.");
					return 0;
				} else {
					DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: Failed to store the "
							+ "row containing the max data in the key " + strKey + "'.");
					return 1;
				}
			} // TRY block Ends
			catch (final NoSuchElementException e)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+Controller.strKeywordName+"    Status: Failed    Message: The element is not found , please verify. "+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e)) ;
				return 1;
			}
			/* catches any other exception */
			catch (final Exception e)
			{
				 DataLogger.writeToErrorLog("Action: "+ Controller.strKeywordName+"    Status: Failed    Message: An exception"+"occured:" + e.getMessage()	+ "<br/>" + FwUtil.getStackTrace(e));
				return 1;
			}
			finally
			{
				// Same reset as in the other methods. It runs after every return path, including
				// the early validation failures.
				setExplicitWait=false; 
				waitForObjectToExist=true;
			}
		}

		/** Method to store the row no of the first cell in the specified column that contains all the given values
		* When no cell in this column contains the given values then the action is considered to be failed
		*
		* @param strKey	It is key for which the row no containing the cell data is stored
		* @param celltext	It is the list of values for which the row no is searched
		* @param column	It is the actual column index in which the cell data is searched.Column index starts from 1.
		* @return		
		* <li>0 - the row no containing the cell data is stored successfully
		* <li>1 - error */
		public int StoreRowNoContainingTextInArray(ObjectInfo object, String strKey, Object celltext, String column)
		{
			int result = 1;
			String strMethod = Controller.strKeywordName ;
			try
			{
				if(strKey == null || strKey.trim().equals(""))
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod
														+"    Status: Failed    Message: The Key passed is not valid. Please Verify.") ;
					return result = 1;
				}
				if(celltext == null)
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod
														+"    Status: Failed    Message: The cell text is null. Please verify.") ;
					return result = 1;
				}
				if(!NumberUtil.isPostiveInteger(column))
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod
														+"    Status: Failed    Message: The column '"+column
														+"' is not a valid integer, please verify. Column index starts from 1.") ;
					return result = 1;
				}
				
				org.openqa.selenium.WebElement sysobject = exist(object);
				
				//Setting  the value of implicit wait to zero when the value is in implicit wait to avoid time lag in 
				//finding sub element/other sub element 
				SetImplicitWaitToZeroWhenInImplicitMode();
				if(sysobject == null && (EXISTLOCATORVALUE != true))
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to retrieve the locator value.") ;
					return result = 1;
				}
				else if(sysobject == null)	
				{
					//Wrong locator value can cause the element to be triggered to NULL
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The webtable does not exist , please verify") ;
					return result = 1;
				}
				int iActRow = getRowCount(sysobject);
				//Checking for empty table
				if(iActRow < 1)
				{
					DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: The table does not have any row, please verify") ;
					return result = 1;	
				}
				int iColumn = Integer.parseInt(column.trim());
				int iRowFound = 0;
				boolean found = false;
				// A celltext that is not an ArrayList throws ClassCastException here, and the
				// generic catch turns that into 1.
				ArrayList<Object> listRowData = (ArrayList<Object>) celltext ;
				DataLogger.writeToDebugAndInfoLogs("Array size = "+listRowData.size());
				String [] rowData = getColumnData(sysobject, iColumn, true);
				for(int i=0;i<rowData.length;i++)
				{		
					String cellData = rowData[i];
					// The cell matches only when it contains every value of the list
					for(int j =0;j<listRowData.size();j++)
					{
					
						DataLogger.writeToDebugLog("Row no = "+i+"Data ="+listRowData.get(j).toString());
						if( StringUtil.stringContains(cellData, listRowData.get(j).toString(), true,true))
						{
							found = true;
							DataLogger.writeToDebugLog("in IF Row no = "+i+"Data ="+listRowData.get(j).toString());
							DataLogger.writeToDebugLog("cellData = "+cellData);
							DataLogger.writeToDebugLog("found = "+found);
						}
						else
						{
							found = false;
							break;
						}
					}
					if(found == true)
					{
						// Stores the row number, thead rows counted first as the cell keywords
						// do. The first matching row wins.
						iRowFound = i+1+sysobject.findElements(By.xpath("thead/tr")).size();
						break;
					}
				}
				if(found == true)
				{
					if(FwUtil.storeData(strKey, String.valueOf(iRowFound)))
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Passed    Message: Row no '"
															+iRowFound+"' is stored successfully in the key '"+strKey+"'.") ;
						result = 0;
						return result;
				 	}
					else
					{
						DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to store the row no for the cell text '"
																				+celltext+"'.") ;
						return result = 1;
					}
				}
				DataLogger.writeToDebugAndInfoLogs("Action: "+strMethod+"    Status: Failed    Message: Failed to store the row no, the cell data '"
																			+celltext+" ' is not present in column '"+iColumn+"'. Please verify.") ;
				return result = 1;
			
			} // End of the TRY block
			catch (final NoSuchElementException e)
			{
				DataLogger.writeToDebugAndInfoLogs("Action: "+Controller.strKeywordName+"    Status: Failed    Message: The element is not found , please verify. "+e.getMessage()+"<br/>"+FwUtil.getStackTrace(e)) ;
				return 1;
			}
			/* catches any other exception */
			catch (final Exception e)
			{
				DataLogger.writeToErrorLog("Action: "+ Controller.strKeywordName+"    Status: Failed    Message: An exception"+"occured:" + e.getMessage()	+ "<br/>" + FwUtil.getStackTrace(e));
				return 1;
			}
			finally
			{
				// This reset runs even when the validation at the top returns before the table is
				// looked up.
				setExplicitWait=false; 
				waitForObjectToExist=true;
			}
		}
}
