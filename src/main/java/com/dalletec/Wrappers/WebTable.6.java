package com.dalletec.Wrappers;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.FileHandler;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.NumberUtil;
import com.dalletec.UtilLib.StringUtil;

import java.util.ArrayList;
import java.util.List;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;

/**
 * Keyword actions on an HTML table found through exist(). They return 0 for passed and 1 for
 * invalid input or any error, and the verify actions return 2 when the value differs.
 */
public class WebTable extends WebObject
{
	/**
	 * Static, so it is shared by all instances. It is put into the failure message when
	 * getRowCount returns -1.
	 */
	protected static String TableMsg;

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
			// or td[n] xpath, so it is a 1-based position.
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
			// Titles are taken from thead/tr/th[n], and the titles row goes into results before
			// any data row.
			for(int i=0;i<headerRows.size();i++)
			{
				for (String columnIndex : testColumns)
				{
					cell=query.findElement(By.xpath("thead/tr/th["+columnIndex+"]"));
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

				// Every page is read with the tbody row count taken from the first page before any
				// click.
				for (int i=1; i <=tableRows.size() ;i++)
				{
					j=0;
					// A new array for each row keeps every entry in results distinct.
					columndata = new String[tColLength];
					for (String colIndex : testColumns)
					{
						// update query and table for page next
						query = this.exist(object);
						cell=query.findElement(By.xpath("tbody/tr["+i+"]/td["+colIndex.toString()+"]"));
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
			// row 1 is thead/tr[1]/th and row 3 is tbody/tr[2]/td.
			if(iRow<=rowHead){
				query = query.findElement(By.xpath("thead/tr["+String.valueOf(iRow)+"]/th["+String.valueOf(iColumn)+"]"));
			}else{
				cnt = iRow-rowHead;
				query = query.findElement(By.xpath("tbody/tr["+String.valueOf(cnt)+"]/td["+String.valueOf(iColumn)+"]"));	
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
			// For ["x","5","3","3"] the seed is 5 at row 2 and the result is 3 at row 3.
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
			// Store the row number in the specified key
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
			int iActRow = this.getRowCount(query);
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
			// Store the row number in the specified key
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
}
