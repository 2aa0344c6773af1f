package com.dalletec.Wrappers;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.NumberUtil;
import com.dalletec.UtilLib.StringUtil;
import java.util.List;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;

/**
 * Table verification and click actions that work on individual cells, plus
 * the helpers that locate a cell by row and column.
 */
public class WebTable extends WebObject {
	protected static String TableMsg;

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
					// Header cells are looked up as TH and body cells as TD. A TD inside thead or
					// a TH inside tbody is not found and raises NoSuchElementException.
					cell = query.findElement(By.xpath("thead/TR["+String.valueOf(row)+"]/TH["+String.valueOf(iColumn)+"]"));
				}
				else
				{
					cnt=iRow-rowHead;		
					cell = query.findElement(By.xpath("tbody/TR["+String.valueOf(cnt)+"]/TD["+String.valueOf(iColumn)+"]"));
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

				// Images are scanned in document order. For each image, src is tested before title
				// and then alt, using exact case-sensitive equality, and the first hit returns 0.
				for(org.openqa.selenium.WebElement webElement:images)
				{
					if (webElement.getAttribute("src").equals(strScrTitle))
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
	 * With headRow 1 and iRow 4, this reads tbody/TR[3]/TD[iColumn]. A missing cell throws
	 * NoSuchElementException and never returns null.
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
			tableCell = table.findElement(By.xpath("tbody/TR["+String.valueOf(cnt)+"]/TD["+String.valueOf(iColumn)+"]"));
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
			

			// The column bound is always taken from row 1, whatever row is requested. A later row
			// wider than row 1 cannot be addressed past row 1's width.
			int iActCol = getColCount(query, 1);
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
					cell = query.findElement(By.xpath("tbody/tr["+String.valueOf(cnt) +"]/td["+String.valueOf(iColumn)+"]"));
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

	
}
