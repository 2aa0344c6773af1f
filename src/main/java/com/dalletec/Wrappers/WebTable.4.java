package com.dalletec.Wrappers;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.NumberUtil;
import com.dalletec.UtilLib.StringUtil;
import java.util.List;
import org.openqa.selenium.By;

/**
 * Keyword operations on an HTML table. Each returns 0 on pass and 1 on failure, and
 * DeSelectCheckBoxInCell may also return 2. Failures are logged rather than thrown. Row and column
 * indexes start from 1.
 */
public class WebTable extends WebObject
{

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
                el = query.findElement(By.xpath("tbody/TR[" + cnt + "]/TD[" + iColumn + "]"));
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
                            tablecell = query.findElement(By.xpath("tbody/tr[" + cnt + "]/td[" + iColumn + "]"));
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
                el = query.findElement(By.xpath("tbody/TR[" + cnt + "]/TD[" + iColumn + "]"));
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
                        query = query.findElement(By.xpath("tbody/tr[" + cnt + "]/td[" + iColumn + "]"));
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
}
