package com.dalletec.Wrappers;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.NumberUtil;
import com.dalletec.UtilLib.StringUtil;
import java.util.List;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

/**
 * Table keywords return 0 on pass and 1 on fail. Rows are numbered from 1 across the whole table,
 * thead rows first and then tbody rows, so with 2 header rows row 3 is tbody/tr[1].
 */
public class WebTable extends WebObject
{
	//saved the message set by getRowCount() and getColCount()
	protected static String TableMsg;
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
		// Returns the 1-based position of the first th whose text equals columnName exactly.
		// Returns -1 when the table has no header th cells and 0 when none matches.
		List<WebElement> columnsList = table.findElements(By.xpath("thead/tr/th"));
		if(columnsList.size()>0)
		{
			for(int i=0;i<columnsList.size();i++)
			{
				if(columnsList.get(i).getText().equals(columnName))
				{
					return i+1;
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
            // The bound uses the cell count of row 1, which is the first thead row when the table
            // has a header.
            iActCol  = getColCount(query , 1);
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
}
