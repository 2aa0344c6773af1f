package com.dalletec.Wrappers;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.NumberUtil;

import java.util.ArrayList;
import java.util.List;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;

/**
 * Table keywords built on WebObject. Each returns 0 for passed, 2 for a verification that ran but
 * did not match, and 1 for invalid input, a missing table or an exception. Every outcome is logged
 * under the current keyword name.
 */
public class WebTable extends WebObject {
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
            // The column bound is checked against row 1 only, so a later row with more or fewer
            // cells is not considered here.
            int iActCol = getColCount(query, 1);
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
                query = query.findElement(By.xpath("tbody/tr[" + String.valueOf(cnt) + "]/td[" + String.valueOf(iColumn) + "]"));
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

}
