package com.dalletec.Wrappers;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.DataLogger;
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
import java.util.List;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;

public class WebTable extends WebObject
{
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
								// to tbody/tr[3]/td.
								if(iRow<=rowHead)
								{
									cell = query.findElement(By.xpath("thead/tr["+String.valueOf(iRow)+"]/th["+String.valueOf(iColumn)+"]"));
								}
								else
								{
									cnt = iRow-rowHead;
									cell = query.findElement(By.xpath("tbody/tr["+String.valueOf(cnt)+"]/td["+String.valueOf(iColumn)+"]"));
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
	 * This method stores, in the supplied key, the number of the first tbody row whose cells match
	 * the passed row data (pairs of column number and expected cell value).<br>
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
									//get the actual row count.
									int actRow = getRowCount(query);
									// Zero means no row matched, because real row numbers start at
									// 1.
									int rowFound = 0;
									int index;
									String strActual ;
									org.openqa.selenium.WebElement cell;
									String strExpect;
									// Rows are searched in tbody only, and the stored number is
									// relative to tbody, starting at 1. The first matching row
									// wins.
									for(int j=1;j<=actRow;j++)
									{
										int found =0;
										// The columns are visited in ascending order. A row is
										// abandoned at its first mismatching cell.
										for(int i=1;i<=sortedColumns.length;i++)
										{
											//get the column number
											index = sortedColumns[i-1];
											cell = query.findElement(By.xpath("tbody/TR["+String.valueOf(j)+"]/TD["+String.valueOf(index)+"]"));
											strActual = cell.getText();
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
											rowFound = j;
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
						// The column index is bounded by the width of row 1, not by each row.
						int iActCol = getColCount(query,1);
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
}
