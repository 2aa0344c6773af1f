package com.dalletec.Wrappers;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.NumberUtil;
import com.dalletec.UtilLib.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.NoSuchElementException;

/**
 * This class contains the operation that can be performed on web Tables.
 * 
 */
public class WebTable extends WebObject
{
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
						// Stores the 1-based position in the column data. The first matching row
						// wins.
						iRowFound = i+1;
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
