package com.appium.wrappers;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.GLOBALS;
import com.dalletec.Libraries.Messages;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.QualitiaMobile;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.FwUtil;
import com.dalletec.UtilLib.MobileListUtils;
import com.dalletec.UtilLib.NumberUtil;
import com.dalletec.UtilLib.StringUtil;
import com.dalletec.exceptions.AppNotLaunchedException;
import com.dalletec.exceptions.AppiumConnectionFailureException;
import com.dalletec.exceptions.LocatorNotSupportedException;
import com.dalletec.exceptions.ObjectNotSupportedException;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriverException;

/**
 * Keywords for an Android grid whose cells are the direct children of the grid element. Cells are
 * addressed by a 1-based cellIndex. Elements inside a cell are addressed by a 1-based
 * positionInsideCell, at a container depth detected from the first cell. Public keywords return 0
 * on pass, 1 when the action could not run or the input was invalid, and 2 when a verification ran
 * but the data did not match.
 */
public class MobileGrid extends MobileObject {
    private static String TableMsg;

    // /////////////////
    // ACTIONS/APPIUM
    // /////////////////

    /**
     * Clicks element in a Grid cell.
     *
     * @param object
     * @param cellIndexString    index of the cell inside the grid
     * @param positionInsideCell of the element inside cell, inside the grid(assume
     *                           1 of not given)
     * @return
     * @Description This Keyword performs click on element at cellIndex and
     * positionInsideCell in current View.
     * @NoOfParameters 3 <br>
     * 1. object OR key <br>
     * 2. cellIndex <br>
     * 3. positionInsideCell
     */
    public int ClickElementInCell(final ObjectInfo object, final String cellIndexString,
                                  final String positionInsideCell) {
        try {

            io.appium.java_client.MobileElement elementToClick = getElementToPerformAction(object, cellIndexString, positionInsideCell);
            if (elementToClick == null) {
                // A null element means the failure reason was already logged.
                return 1;
            } else {
                // The click happens first; the trimmed strings below only feed the log message.
                elementToClick.click();
                String cellIndexStringF = cellIndexString.trim();
                String positionInsideCellStringF = (positionInsideCell == null || positionInsideCell.trim().isEmpty()) ? "1" : positionInsideCell.trim();

                DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Passed    Message: The element at cellIndex '" + cellIndexStringF
                        + "' and positionInsideCell '" + positionInsideCellStringF + "' in " + this.getClass().getSimpleName().toString() + " is clicked successfully.");
                return 0;
            }
        } catch (final AppNotLaunchedException | AppiumConnectionFailureException | ObjectNotSupportedException
                | LocatorNotSupportedException ex) {
            // These exceptions propagate to the caller unchanged instead of becoming a return
            // code.
            throw ex;
        } catch (final NoSuchElementException e) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
                    + "    Status: Failed    Message: The element is not found , please verify. "
                    + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
            return 1;
        } catch (final WebDriverException wde) {
            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
        } catch (final Exception ex) {
            DataLogger.writeToErrorLog(ex.getMessage());
            DataLogger.writeToDebugLog("Error occurred >>" + ex);
            return 1;
        }
    }

    private io.appium.java_client.MobileElement getElementToPerformAction(ObjectInfo objectInfo, String cellIndexString, String positionInsideCellString) {
        String objClass = this.getClass().getSimpleName().toString();
        String strMethod = Controller.strKeywordName;

        // Existence is checked before the locator type, so a missing object returns null before
        // validateLocatorTypeForGrid can throw.
        io.appium.java_client.MobileElement query = this.exist(objectInfo, true);
        if (query == null) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The " + objClass
                    + " does not exist. Please verify locator value.");
            return null;
        }

        validateLocatorTypeForGrid(objectInfo);

        // Null is tested first so that trim never runs on null.
        if ((cellIndexString == null) || (cellIndexString.trim().equals("")) || (cellIndexString.trim().isEmpty())) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed    Message: The cellIndex passed is mandatory. Please verify.");
            return null;
        }
        // Verify if the cellNumberString is valid string representing positive integer
        if (!NumberUtil.isPostiveInteger(cellIndexString.trim())) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                    + "    Status: Failed    Message: The cell number '" + cellIndexString
                    + "' is not a valid positive integer, please verify.");
            return null;
        }

        // A missing position defaults to "1", which is valid at any container depth.
        if ((positionInsideCellString == null) || (positionInsideCellString.trim().equals(""))
                || (positionInsideCellString.trim().isEmpty())) {
            DataLogger.writeToDebugAndInfoLogs(
                    "Since a valid value for positionInsideCell is not given, assuming the default value as '1'");
            positionInsideCellString = "1";
        }
        // Verify if the positionInsideCellString is valid string representing positive integer
        if (!NumberUtil.isPostiveInteger(positionInsideCellString.trim())) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                    + "    Status: Failed    Message: The number  inside cell value '" + positionInsideCellString
                    + "' is not a valid positive integer, please verify.");
            return null;
        }


        // Get the cell number and positionInsideCell as integer
        int cellIndex = Integer.parseInt(cellIndexString.trim());
        // Both strings have passed the positive-integer check and are parsed trimmed.
        int positionInsideCell = Integer.parseInt(positionInsideCellString.trim());

        // get the mobile grid element's XPath
        DataLogger.writeToDebugLog("Identifying the container layout present inside grid");

        // Every later XPath in this method is built with this value as its prefix.
        String MobileGridXPath = translateMobileGridLocatorTypeIntoXPath(objectInfo);

        // Validate the cellNum
        if (!isIndexNumberValid(MobileGridXPath, cellIndex))
            return null;


        // Get the container layout depth inside grid cell, If template 1 then containerLayoutDepth = 0, If template 2 then containerLayoutDepth = 1 and so on
        _LOGGER.debug("Identifying the container layout present inside grid");
        short containerDepth = 0;

        // Must run before position validation and XPath building, because both depend on the
        // depth.
        containerDepth = getContainerDepthBySmartlyIdentifyingContainerLayout(MobileGridXPath);

        // Validate the positionInsideCell
        if (!(ispositionInsideCellValid(MobileGridXPath, containerDepth, positionInsideCell)))
            return null;

        // Forming proper Xpath logic
        String xPathOfCellElementToReturn = getXPathOfCellElementToReturn(MobileGridXPath, containerDepth, cellIndex, positionInsideCell);
        // findElementByXPath returns the first match in document order. It throws
        // NoSuchElementException when nothing matches, for example when this cell holds fewer
        // elements than the first cell that was validated.
        io.appium.java_client.MobileElement elementToReturn = QualitiaMobile.getDriver()
                .findElementByXPath(xPathOfCellElementToReturn);

        return elementToReturn;
    }

    /**
     * Verifies a text on element in a Grid cell.
     *
     * @param object             key or locator identifying ObjectInfo to be used
     * @param data               text to Verify
     * @param cellIndexString
     * @param positionInsideCell of element inside cell inside the grid (assume 1 if not given)
     * @return
     * @Description Verifies a text on element in a Grid cell.
     * @NoOfParameters 4 <br>
     * 1. object OR key <br>
     * 2. expectedCellText<br>
     * 3. cellIndex <br>
     * 4. positionInsideCell
     */
    public int VerifyCellText(final ObjectInfo object, final String data, final String cellIndexString,
                              final String positionInsideCell) {
        final String strMethod = Controller.strKeywordName;

        // Only null is rejected. An empty expected text goes on to be compared.
        if (data == null) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod + "    Status: Failed"
                    + "    Message: The cell text to verify is empty. Please verify.");
            return 1;
        }

        // This method has no try block, so exceptions from the lookup, NoSuchElementException and
        // WebDriverException included, reach the caller unwrapped.
        io.appium.java_client.MobileElement elementToVerify = getElementToPerformAction(object, cellIndexString, positionInsideCell);
        if (elementToVerify == null)
            return 1;
        else {
            String actuaCellText = elementToVerify.getText();
            if (StringUtil.stringEqual(data, actuaCellText, true, true, true)) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Passed    Message:Expected element text: " + data
                        + "   ,     Actual element text: " + actuaCellText);
                return 0;
            } else {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message:Expected element text: " + data
                        + "   ,     Actual element text: " + actuaCellText);
                return 2;
            }
        }
    }

    /**
     * Verifies the existence of the cell data in the selected Positions Element inside cell.
     *
     * @param object                   key or locator identifying object Info to be used
     * @param expectedData             expected data which could be single value or multivalues
     * @param positionInsideCellString the position of the required element inside cell
     *                                 so that the elements at this positions are need to be capture
     * @param existence                boolean value, whether the data is expected to exist
     *                                 (assumed true if not given)
     * @return
     * @Description Verifies the existence of the cell data in the selected Positions Element inside cell.
     * @NoOfParameters 4 <br/>
     * 1. object OR key <br/>
     * 2. expectedData <br/>
     * 3. positionInsideCell <br/>
     * 4. existence <br/>
     */
    public int VerifyDataExistenceInGrid(final ObjectInfo object, final Object expectedData,
                                         String positionInsideCellString, final String existence) {
        int result = 1;
        final String strMethod = Controller.strKeywordName;
        final String strClass = this.getClass().getSimpleName();
        boolean isDataExpectedToExist = false;

        // A null existence throws on trim and ends in the generic catch with 1.
        // Boolean.parseBoolean gives true only for "true" in any case, so any other string
        // accepted as boolean means the data must be absent. expectedData must be an ArrayList;
        // anything else fails the cast below and also ends in the generic catch with 1.
        try {
            // determine whether data should be existed or not.
            if (CommonUtil.isBoolean(existence.trim()) && (!existence.trim().equals("")) && (!existence.trim().isEmpty())) {
                // parse the data and store it into boolean value
                isDataExpectedToExist = Boolean.parseBoolean(existence.trim());
            } else {
                // set the default value
                DataLogger.writeToDebugAndInfoLogs(
                        "Since a valid value for existence is not given, assuming the default value as 'TRUE'");
                // Also reached when existence is non-empty but not a boolean string.
                isDataExpectedToExist = true;
            }

            // type convert the object data received (which are expected) to List<Object>
            final ArrayList<Object> listOfExpectedDataInsideCellPosition = (ArrayList<Object>) expectedData;

            // Get actual data

            String[] arrActCellData = getGridData(object, positionInsideCellString);

            // A null result means getGridData has already logged the reason.
            if (arrActCellData == null)
                return 1;
            // type convert this into List<Object> from String array.
            final ArrayList<Object> listActCellData = (ArrayList<Object>) CommonUtil.convertArrayToList(arrActCellData);

            // check whether list of expected data is existed in listactData or not.
            final boolean isDataActuallyExist = CommonUtil.isSubList(listActCellData,
                    listOfExpectedDataInsideCellPosition);
            positionInsideCellString = (positionInsideCellString == null || positionInsideCellString.trim().isEmpty()) ? "1" : positionInsideCellString.trim();
            // The result is 0 when actual presence matches isDataExpectedToExist and 2 when it
            // does not.
            if (isDataActuallyExist) {

                if (isDataExpectedToExist) {// if data actually found and was expected to get existed then PASS
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                            + "    Status: Passed    Message: The data exists in grid at positionInsideCell '" + positionInsideCellString
                            + "' as expected. List of expected data:" + listOfExpectedDataInsideCellPosition.toString()
                            + " , List of Actual data:" + listActCellData.toString());
                    result = 0;
                } else {
                    // if data actually found and was not expected to get existed then FAIL
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                            + "    Status: Failed    Message: The data exists in grid at positionInsideCell '" + positionInsideCellString
                            + "'. List of unexpected data:" + listOfExpectedDataInsideCellPosition.toString()
                            + " , List of Actual data:" + listActCellData.toString());
                    result = 2;
                }

            } else {
                if (isDataExpectedToExist) { // if data is not found but was expected to get existed then FAIL
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                            + "    Status: Failed    Message: The data does not exist in grid at positionInsideCell '" + positionInsideCellString
                            + "'. List of expected data:" + listOfExpectedDataInsideCellPosition.toString()
                            + " , List of Actual data:" + listActCellData.toString());
                    result = 2;
                } else {
                    // if data is not found but was not expected to get existed then PASS
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                            + "    Status: Passed    Message: The data does not exist in grid at positionInsideCell '" + positionInsideCellString
                            + "' as expected. List of unexpected data:" + listOfExpectedDataInsideCellPosition.toString()
                            + " , List of Actual data:" + listActCellData.toString());
                    result = 0;
                }
            }

            return result;
        } catch (final NoSuchElementException e) {
            // NoSuchElementException is a subclass of WebDriverException, so this catch must stay
            // ahead of that one. It turns a missing grid element into a plain failure (1) instead
            // of a connection failure.
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
                    + "    Status: Failed    Message: The element is not found , please verify. "
                    + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
            return 1;
        } catch (final AppNotLaunchedException | AppiumConnectionFailureException | ObjectNotSupportedException
                | LocatorNotSupportedException ex) {
            throw ex;
        } catch (final WebDriverException wde) {
            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
        } catch (final Exception e) {
            DataLogger.writeToErrorLog(
                    "Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exception"
                            + "occured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
            return 1;
        }
    }

    /**
     * Returns one text per cell, read from the element at positionInsideCell, in document order.
     * Array index i corresponds to cellIndex i + 1 only while every cell has an element at that
     * position. Returns null, after logging the reason, on any validation or lookup failure. A
     * non-null result has at least one entry.
     */
    private String[] getGridData(final ObjectInfo objectInfo, String positionInsideCellString) {
        final String strMethod = Controller.strKeywordName;

        validateLocatorTypeForGrid(objectInfo);

        final io.appium.java_client.MobileElement query = this.exist(objectInfo, true);

        // This check must stay ahead of the next one. Both fire on a null query, and the flag
        // separates a locator value that could not be resolved from an object that is simply
        // absent.
        if ((query == null) && (!MobileObject.EXISTLOCATORVALUE)) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                    + "    Status: Failed    Message: Failed to retrieve the locator value.");
            return null;
        }
        if (query == null) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                    + "    Status: Failed    Message: The " + objectInfo + " does not exist , please verify");
            return null;
        }

        // if positionInsideCell is null/empty then assume the default position 1
        if ((positionInsideCellString == null) || (positionInsideCellString.trim().equals(""))
                || (positionInsideCellString.trim().isEmpty())) {
            DataLogger.writeToDebugAndInfoLogs(
                    "Since a valid value for positionInsideCell is not given, assuming the default value as '1'");
            positionInsideCellString = "1";
        }

        // Verify whether the positionInsideCellString is valid string representing positive interger
        if (!NumberUtil.isPostiveInteger(positionInsideCellString.trim())) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                    + "    Status: Failed    Message: The positionInsideCell '" + positionInsideCellString
                    + "' is not a valid positive integer, please verify.");
            return null;
        }

        // Get the positionInsideCell as integer
        int positionInsideCell = Integer.parseInt(positionInsideCellString.trim());

        // get the mobile grid element's XPath
        DataLogger.writeToDebugLog("Identifying the container layout present inside Grid");

        String MobileGridXPath = translateMobileGridLocatorTypeIntoXPath(objectInfo);

        // Get the container layout depth inside grid cell, if cellContains 1 element then containerLayoutDepth = 0, if cellContains 2 Horizontal elements inside a layout then containerLayoutDepth = 1 and so on
        short containerDepth = 0;

        containerDepth = getContainerDepthBySmartlyIdentifyingContainerLayout(MobileGridXPath);

        // Validate the positionInsideCell
        if (!(ispositionInsideCellValid(MobileGridXPath, containerDepth, positionInsideCell)))
            return null;

        String xPathOfpositionInsideCellElementsToReturn = "";
        if (containerDepth == 0)
            xPathOfpositionInsideCellElementsToReturn = MobileGridXPath + "/*";

        // Forming proper Xpath logic
        xPathOfpositionInsideCellElementsToReturn = formXPathOfInsideCellElements(MobileGridXPath, containerDepth, positionInsideCell);
        List<io.appium.java_client.MobileElement> listOfElementsInsideCell = QualitiaMobile.getDriver()
                .findElementsByXPath(xPathOfpositionInsideCellElementsToReturn);

        if (listOfElementsInsideCell == null || listOfElementsInsideCell.size() == 0) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                    + "    Status: Failed    Message: Did not find element having position '" + positionInsideCellString.trim()
                    + "' inside the mobile grid cells. Please make sure that at least 1" +
                    "element exists inside the cell.");
            return null;
        }

        DataLogger.writeToDebugLog("No of elements inside cell = " + listOfElementsInsideCell.size());

        String[] arrayOfText = new String[listOfElementsInsideCell.size()];

        for (int i = 0; i < listOfElementsInsideCell.size(); i++) {
            // A null element or a null text aborts the whole read with null. An empty text is kept
            // and only triggers the warning below.
            if (listOfElementsInsideCell.get(i) == null || listOfElementsInsideCell.get(i).getText() == null) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed"
                        + "    Message: Did not find valid element"
                        + " with text attribute at cell number '" + (i + 1) + "' and positionInsideCell '" + positionInsideCellString.trim() +
                        "'. Please verify.");
                return null;
            }
            arrayOfText[i] = listOfElementsInsideCell.get(i).getText();
        }

        // in this moment , the array text[] contains text of all elements inside the cell, however if no text attributes are found inside the cell element then text[] array contains blank text
        if (CommonUtil.isArrayContainsEmptyStrings(arrayOfText)) // i.e. the cell data in all elements of this positionInsideCell is found to be empty
            DataLogger.writeToDebugAndInfoLogs("Warning: Cell Text data in all the elements of positionInsideCell '" + positionInsideCellString
                    + "' is found to be empty.");

        return arrayOfText;
    }

    /**
     * Compares the element text of a Grid cell with the array list provided, compares in sequence.
     *
     * @param object
     * @param expectedData             data to Verify
     * @param positionInsideCellString of element inside cell inside the grid (assume 1 if not given)
     * @return
     * @Description Compares the element text of a Grid cell with the array list provided, compares in sequence.
     * @NoOfParameters 3 <br>
     * 1. object OR key <br>
     * 2. expectedCellTextArray<br>
     * 3. positionInsideCell
     */
    public int CompareGridData(final ObjectInfo object, final Object expectedData,
                               final String positionInsideCellString) {
        int result = 1;
        final String strMethod = Controller.strKeywordName;
        final String strClass = this.getClass().getSimpleName();
        try {
            // A non-ArrayList expectedData throws ClassCastException here and ends in the generic
            // catch with 1.
            final ArrayList<Object> listofExpectedData = (ArrayList<Object>) expectedData;

            // Get gridData
            String[] arrActCellData = getGridData(object, positionInsideCellString);

            if (arrActCellData == null)
                return 1;

            boolean isStringsEqual;
            // type convert this into List<Object> from String array.
            final ArrayList<Object> listActCellData = (ArrayList<Object>) CommonUtil.convertArrayToList(arrActCellData);
            isStringsEqual = CommonUtil.compareStringListInSequence(listofExpectedData, listActCellData, false, false);
            if (isStringsEqual) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Passed    Message: Expected cell data:"
                        + listofExpectedData.toString() + "\t, Actual cell data:" + listActCellData.toString());
                result = 0;
            } else {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message: Expected cell data:"
                        + listofExpectedData.toString() + "\t, Actual cell data:" + listActCellData.toString());
                result = 2;
            }

            return result;
        } catch (final NoSuchElementException e) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
                    + "    Status: Failed    Message: The element is not found , please verify. "
                    + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
            return 1;
        } catch (final AppNotLaunchedException | AppiumConnectionFailureException | ObjectNotSupportedException
                | LocatorNotSupportedException ex) {
            throw ex;
        } catch (final WebDriverException wde) {
            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
        } catch (final Exception e) {
            DataLogger.writeToErrorLog(
                    "Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exception"
                            + "occured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
            return 1;
        } finally {
            // Runs on every exit, rethrown exceptions included, so these inherited flags are reset
            // before the next keyword runs.
            setExplicitWait = false;
            waitForObjectToExist = true;
        }
    }

    /**
     * Store Grid cell index number based on the text inside the cells.
     *
     * @param object                   key or locator identifying object Info to be used
     * @param key                      key in which cell number is stored.
     * @param text                     search for the passed text inside the cells.
     * @param positionInsideCellString the position of the required element inside cell
     *                                 so that the elements at this positions are need to be capture
     * @return
     * @Description store Grid cell index number based on the text inside the
     * cells
     * @NoOfParameters 3 <br>
     * 1. key <br>
     * 2. text <br>
     * 3. positionInsideCell
     */
    public int StoreCellIndexNumContainingText(final ObjectInfo object, final String key, final String text,
                                               final String positionInsideCellString) {
        int result = 1;
        final String strMethod = Controller.strKeywordName;
        try {
            result = validateKeyInput(object, key);

            if (result == 1) {
                return result;
            } else {
                // Get gridData
                String[] arrayTextElementInPositionInsideCell = getGridData(object, positionInsideCellString);
                if (arrayTextElementInPositionInsideCell == null || arrayTextElementInPositionInsideCell.length == 0) {
                    return 1;
                } else {
                    int indexNoFound = 0;
                    boolean found = false;

                    //search in array for text
                    for (int i = 0; i < arrayTextElementInPositionInsideCell.length; i++) {
                        // The whole text must match exactly and case-sensitively, and the first
                        // matching cell wins. A null text never matches.
                        if (arrayTextElementInPositionInsideCell[i].equals(text)) {
                            // The +1 turns the array index into the 1-based cellIndex that
                            // ClickElementInCell and the other cell keywords accept.
                            indexNoFound = i + 1;
                            found = true;
                            break;
                        }
                    }

                    if (found) {
                        // Even when the text was found, a failed store still returns 1.
                        if (FwUtil.storeData(key, String.valueOf(indexNoFound))) {
                            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                                    + "    Status: Passed    Message: Text '" + text
                                    + "' is found at " + "cellIndex '" + indexNoFound
                                    + "'" + " which is stored successfully in the key " + "'" + key
                                    + "'.");
                            result = 0;
                        } else {
                            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                                    + "    Status: Failed"
                                    + "    Message: Failed to store the cellIndex for the text "
                                    + "'" + text + "'.");
                            result = 1;
                        }
                    } else {
                        DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                                + "    Status: Failed"
                                + "    Message: Failed to store the cellIndex. Text '" + text
                                + "' is not present at positionInsideCell '" + positionInsideCellString + "'. Please verify.");
                        result = 1;
                    }

                }

            }
            return result;
        } catch (final NoSuchElementException e) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
                    + "    Status: Failed"
                    + "    Message: The element is not found , please verify. " + e.getMessage()
                    + "<br/>" + FwUtil.getStackTrace(e));
            return 1;
        } catch (final AppNotLaunchedException | AppiumConnectionFailureException | ObjectNotSupportedException
                | LocatorNotSupportedException ex) {
            throw ex;
        } catch (final WebDriverException wde) {
            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
        } catch (final Exception e) {
            DataLogger.writeToErrorLog(
                    "Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exception"
                            + "occured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
            return 1;
        }
    }

    private int validateKeyInput(final ObjectInfo object, final String key) {
        final String strMethod = Controller.strKeywordName;
        // Rejects a null, empty or whitespace-only key. The object argument is not examined.
        if ((key == null) || (key.trim().equals(""))) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                    + "    Status: Failed    Message: The Key passed is not valid. Please Verify.");
            return 1;
        } else
            return 0;
    }

    /**
     * Store Grid cell index number based on the text inside the cells present in these positions.
     *
     * @param object                   key or locator identifying objectInfo to be used
     * @param key                      key name in which where the required cell index will be stored
     * @param caretSepartedInputData   search for the passed array of text inside the cells.
     * @param positionInsideCellString the position of the required element inside cell
     *                                 so that the elements at this positions are need to be capture
     * @return
     * @Description stores the first grid cell index, the data of which includes the array.
     * @NoOfParameters 3 <br>
     * 1. key <br>
     * 2. text <br>
     * 3. positionInsideCell
     */
    public int StoreCellIndexNumContainingTextInArray(final ObjectInfo object, final String key,
                                                      final Object caretSepartedInputData, String positionInsideCellString) {
        int result = 1;
        final String strMethod = Controller.strKeywordName;

        try {

            // Applying the default here, not only inside getGridData, makes the failure message
            // below show "1" instead of a blank.
            if ((positionInsideCellString == null) || (positionInsideCellString.trim().equals(""))
                    || (positionInsideCellString.trim().isEmpty())) {
                DataLogger.writeToDebugAndInfoLogs(
                        "Since a valid value for positionInsideCell is not given, assuming the default value as '1'");
                positionInsideCellString = "1";
            }
            result = validateKeyInput(object, key);
            if (result == 1) {
                return result;
            } else {
                // Get all elements from array
                final ArrayList<Object> RecordArray = (ArrayList<Object>) caretSepartedInputData;

                // check recordArray input
                if (RecordArray.size() == 1 && (RecordArray.get(0).equals(""))) {
                    // Invalid input Array
                    DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                            + "    Status: Failed"
                            + "    Message: The input data is empty (0 length string). Please verify.");
                    return 1;
                } else {
                    // Get gridData
                    String[] arrayTextElementInPositionInsideCell = getGridData(object, positionInsideCellString);
                    if (arrayTextElementInPositionInsideCell == null || arrayTextElementInPositionInsideCell.length == 0) {
                        return 1;
                    } else {

                        int iIndexFound = 0;
                        boolean found = false;

                        // search in array and check cell data with Input array
                        for (int i = 0; i < arrayTextElementInPositionInsideCell.length; i++) {
                            String sCellData = arrayTextElementInPositionInsideCell[i];
                            // A cell matches only if its text contains every entry, in any order.
                            // The first entry it lacks stops the check for that cell.
                            for (int j = 0; j < RecordArray.size(); j++) {

                                DataLogger.writeToDebugLog("cellIndex = " + i + "Data =" + RecordArray.get(j).toString());

                                if (!StringUtil.stringContains(sCellData, RecordArray.get(j).toString(), false, true)) {
                                    found = false;
                                    break;
                                } else {
                                    found = true;
                                    DataLogger.writeToDebugLog("in cellIndex = " + i + "Data =" + RecordArray.get(j).toString());
                                    DataLogger.writeToDebugLog("cellData = " + sCellData);
                                    DataLogger.writeToDebugLog("found = " + found);
                                }
                            }
                            // The first matching cell wins, and iIndexFound is stored 1-based.
                            if (found) {
                                iIndexFound = i + 1;
                                break;
                            }
                        }

                        if (found) {
                            if (FwUtil.storeData(key, String.valueOf(iIndexFound))) {
                                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                                        + "    Status: Passed    Message: Data '"
                                        + caretSepartedInputData + "' is found at cellIndex '" + iIndexFound + "'"
                                        + " which is stored successfully in the key " + "'" + key + "'.");
                                result = 0;
                            } else {
                                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                                        + "    Status: Failed"
                                        + "    Message: Failed to store the cellIndex for the cell text "
                                        + "'" + caretSepartedInputData + "'.");
                                result = 1;
                            }
                        } else {
                            DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                                    + "    Status: Failed"
                                    + "    Message: Failed to store the cellIndex, the cell data " + "'" + caretSepartedInputData
                                    + "' is not present in positionInsideCell '" + positionInsideCellString + "'. Please verify.");
                            result = 1;
                        }

                    }

                }
            }
            return result;
        } catch (final NoSuchElementException e) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
                    + "    Status: Failed"
                    + "    Message: The element is not found , please verify. " + e.getMessage()
                    + "<br/>" + FwUtil.getStackTrace(e));
            return 1;
        } catch (final AppNotLaunchedException | AppiumConnectionFailureException | ObjectNotSupportedException
                | LocatorNotSupportedException ex) {
            throw ex;
        } catch (final WebDriverException wde) {
            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
        } catch (final Exception e) {
            DataLogger.writeToErrorLog(
                    "Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exception"
                            + "occured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
            return 1;
        } finally {
            setExplicitWait = false;
            waitForObjectToExist = true;
        }
    }

    /**
     * Store Grid cell index number based on the maximum value found inside the
     * cells
     *
     * @param object                   key or locator identifying objectInfo to be used
     * @param key                      key name in which where the required cell index will be
     *                                 stored.
     * @param positionInsideCellString the position of the required element inside cell
     *                                 so that the elements at this positions are need to be capture
     * @return
     * @Description stores the grid cell index, the data of which contains the
     * maximum value.
     * @NoOfParameters 2<br>
     * 1. key <br>
     * 2. positionInsideCell
     */
    public int StoreCellIndexNumContainingMaximumValue(final ObjectInfo object, final String key,
                                                       final String positionInsideCellString) {
        int result = 1;
        final String strMethod = Controller.strKeywordName;

        try {
            result = validateKeyInput(object, key);
            if (result == 1) {
                return result;
            }
            // get all elements of grid in a positionInsideCell
            String[] elementsInPositionInsideCell = getGridData(object, positionInsideCellString);
            if (elementsInPositionInsideCell == null || elementsInPositionInsideCell.length == 0) {
                return 1;
            }
            //check if the element in the cell contains numeric values OR not
            Integer index = MobileListUtils.getIndexOfNonNumericValueIfExistsInArray(elementsInPositionInsideCell);
            // index is an array position; the +1 reports it as the cellIndex.
            if (index != null) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message:The cell '"
                        + (index + 1) + "' contains non numeric data at positionInsideCell '"
                        + positionInsideCellString.trim() + "'. " +
                        "This action works with numeric data only. Please verify.");
                return 1;
            }

            int indexNumOfMaxValue = 0;

            // The array is non-empty here, so the first value seeds the maximum. The strict >
            // keeps the earliest cell on ties: ["5","9","9"] stores "2".
            float max = Float.parseFloat(elementsInPositionInsideCell[0]);

            for (int i = 1; i < elementsInPositionInsideCell.length; i++) {
                float cellData = Float.parseFloat(elementsInPositionInsideCell[i]);
                if (cellData > max) {
                    indexNumOfMaxValue = i;
                    max = cellData;
                }
            }
            // The +1 stores a 1-based cellIndex.
            if (FwUtil.storeData(key, String.valueOf(indexNumOfMaxValue + 1))) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Passed    Message: The cellIndex '"
                        + (indexNumOfMaxValue + 1) + "' " + "contains the max data "
                        + elementsInPositionInsideCell[indexNumOfMaxValue]
                        + ". cellIndex '" + (indexNumOfMaxValue + 1) + "' is stored successfully in the key "
                        + "'" + key + "'.");
                result = 0;
            } else {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed"
                        + "    Message: Failed to store the cellIndex containing the max data in the key "
                        + key + "'.");
                result = 1;
            }
            return result;
        } catch (final NoSuchElementException e) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
                    + "    Status: Failed"
                    + "    Message: The element is not found , please verify. " + e.getMessage()
                    + "<br/>" + FwUtil.getStackTrace(e));
            return 1;
        } catch (final AppNotLaunchedException | AppiumConnectionFailureException | ObjectNotSupportedException
                | LocatorNotSupportedException ex) {
            throw ex;
        } catch (final WebDriverException wde) {
            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
        } catch (final Exception e) {
            DataLogger.writeToErrorLog(
                    "Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exception"
                            + "occured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
            return 1;
        }
    }

    /**
     * Store Grid cell index number based on the minimum value found inside the
     * cells
     *
     * @param object                   key or locator identifying objectInfo to be used
     * @param key                      key name in which where the required cell index will be
     *                                 stored
     * @param positionInsideCellString the position of the required element inside cell
     *                                 so that the elements at this positions are need to be capture
     * @return
     * @Description stores the grid cell index, the data of which contains the
     * minimum value.
     * @NoOfParameters 2 <br>
     * 1. key <br>
     * 2. positionInsideCell
     */
    public int StoreCellIndexNumContainingMinimumValue(final ObjectInfo object, final String key,
                                                       final String positionInsideCellString) {
        int result = 1;
        final String strMethod = Controller.strKeywordName;

        try {
            result = validateKeyInput(object, key);
            if (result == 1) {
                return result;
            }
            String[] elementsInpositionInsideCell = getGridData(object, positionInsideCellString);
            if (elementsInpositionInsideCell == null || elementsInpositionInsideCell.length == 0) {
                return 1;
            }
            //check if the element in the cell contains numeric values OR not
            Integer index = MobileListUtils.getIndexOfNonNumericValueIfExistsInArray(elementsInpositionInsideCell);
            if (index != null) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed    Message:The cell '"
                        + (index + 1)
                        + "' contains non numeric data at positionInsideCell '"
                        + positionInsideCellString.trim() + "'. " +
                        "This action works only with numeric data only. Please verify.");
                return 1;
            }
            // Intialize the min Element with the first Element in array.
            int minElementCellNum = 0;
            float minData = Float.parseFloat(elementsInpositionInsideCell[0]);
            for (int i = 1; i < elementsInpositionInsideCell.length; i++) {
                float cellData = Float.parseFloat(elementsInpositionInsideCell[i]);
                // The strict < keeps the earliest cell on ties: ["3","1","1"] stores "2".
                if (cellData < minData) {
                    minElementCellNum = i;
                    minData = cellData;
                }
            }
            if (FwUtil.storeData(key, String.valueOf((minElementCellNum + 1)))) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Passed    Message: The cellIndex '"
                        + (minElementCellNum + 1) + "' " + "contains the min data "
                        + elementsInpositionInsideCell[minElementCellNum]
                        + ". The cellIndex '" + (minElementCellNum + 1) + "' is stored successfully in the key " + "'"
                        + key + "'.");
                result = 0;
            } else {
                DataLogger.writeToDebugAndInfoLogs("Action: " + strMethod
                        + "    Status: Failed"
                        + "    Message: Failed to store the cellIndex containing the min data in the key "
                        + key + "'.");
                result = 1;
            }
            return result;
        } catch (final NoSuchElementException e) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
                    + "    Status: Failed"
                    + "    Message: The element is not found , please verify. " + e.getMessage()
                    + "<br/>" + FwUtil.getStackTrace(e));
            return 1;
        } catch (final AppNotLaunchedException | AppiumConnectionFailureException | ObjectNotSupportedException
                | LocatorNotSupportedException ex) {
            throw ex;
        } catch (final WebDriverException wde) {
            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
        } catch (final Exception e) {
            DataLogger.writeToErrorLog(
                    "Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exception"
                            + "occured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
            return 1;
        }
    }

    /**
     * Select the checkbox available inside the cell of grid.
     *
     * @param object
     * @param cellIndex
     * @param positionInsideCell
     * @return
     */
    public int SelectCheckboxInCell(ObjectInfo object, String cellIndex, String positionInsideCell) {
        try {
            String strMethod = Controller.strKeywordName;
            // The class name passed on is MobileCheckBox's, so the log lines and checkCheckBox
            // name the checkbox rather than the grid.
            final String strClass = MobileCheckBox.class.getSimpleName();
            io.appium.java_client.MobileElement checkBoxToClick = getElementToPerformAction(object, cellIndex, positionInsideCell);
            //validation of element
            if (checkBoxToClick == null) {
                DataLogger.writeToDebugAndInfoLogs("Checkbox not found inside the cell. Please verify");
                return 1;
            }
            // Boolean.parseBoolean(null) is false, so an element without a checkable attribute
            // counts as not checkable.
            final boolean isCheckable = Boolean.parseBoolean(checkBoxToClick.getAttribute("checkable"));
            if (!isCheckable) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element present at cellIndex '" + cellIndex
                        + "' and positionInsideCell '" + positionInsideCell.trim() + "' is either not Android native checkbox(android.widget.CheckBox) or the element is not checkable, please verify the cellIndex/positionInsideCell.");
                return 1;
            }
            // The checkbox helper's return code is passed through unchanged.
            int response = MobileCheckBox.checkCheckBox(strClass, strMethod, checkBoxToClick);

            if (response == 0) {
                DataLogger.writeToDebugAndInfoLogs(strClass + " from the grid is selected successfully");
            } else {
                DataLogger.writeToDebugAndInfoLogs("Failed to select " + strClass + " from the grid");
            }
            return response;
        } catch (final NoSuchElementException e) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
                    + "    Status: Failed"
                    + "    Message: The element is not found , please verify. " + e.getMessage()
                    + "<br/>" + FwUtil.getStackTrace(e));
            return 1;
        } catch (final AppNotLaunchedException | AppiumConnectionFailureException | ObjectNotSupportedException
                | LocatorNotSupportedException ex) {
            throw ex;
        } catch (final WebDriverException wde) {
            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
        } catch (final Exception e) {
            DataLogger.writeToErrorLog(
                    "Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exception"
                            + "occured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
            return 1;
        } finally {
            setExplicitWait = false;
            waitForObjectToExist = true;
        }
    }

    /**
     * De-Select the checkbox available inside the cell of grid.
     *
     * @param object
     * @param cellIndex
     * @param positionInsideCell
     * @return
     */
    public int DeSelectCheckboxInCell(ObjectInfo object, String cellIndex, String positionInsideCell) {
        try {
            String strMethod = Controller.strKeywordName;
            final String strClass = MobileCheckBox.class.getSimpleName();
            io.appium.java_client.MobileElement checkBoxToDeSelect = getElementToPerformAction(object, cellIndex, positionInsideCell);
            //validation of element
            if (checkBoxToDeSelect == null) {
                return 1;
            }
            final boolean isCheckable = Boolean.parseBoolean(checkBoxToDeSelect.getAttribute("checkable"));
            if (!isCheckable) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed    Message: The element present at cellIndex '" + cellIndex
                        + "' and positionInsideCell '" + positionInsideCell.trim() + "' is either not a Android native checkbox(android.widget.CheckBox) or the element is not checkable, please verify the cellIndex/positionInsideCell.");
                return 1;
            }

            int response = MobileCheckBox.uncheckCheckBox(strClass, strMethod, checkBoxToDeSelect);

            if (response == 0) {
                DataLogger.writeToDebugAndInfoLogs(strClass + " from the grid is DeSelected successfully");
            } else {
                DataLogger.writeToDebugAndInfoLogs("Failed to De-Select " + strClass + " from the grid");
            }
            return response;
        } catch (final NoSuchElementException e) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName
                    + "    Status: Failed"
                    + "    Message: The element is not found , please verify. " + e.getMessage()
                    + "<br/>" + FwUtil.getStackTrace(e));
            return 1;
        } catch (final AppNotLaunchedException | AppiumConnectionFailureException | ObjectNotSupportedException
                | LocatorNotSupportedException ex) {
            throw ex;
        } catch (final WebDriverException wde) {
            throw new AppiumConnectionFailureException(Messages.APPIUM_CONNECTION_FAILURE, wde);
        } catch (final Exception e) {
            DataLogger.writeToErrorLog(
                    "Action: " + Controller.strKeywordName + "    Status: Failed    Message: An exception occured:" + e.getMessage() + "<br/>" + FwUtil.getStackTrace(e));
            return 1;
        } finally {
            setExplicitWait = false;
            waitForObjectToExist = true;
        }
    }

    // ///////////////////
    // HELPER FUNCTIONS
    // ///////////////////

    /**
     * Validate the locator type for "ListView"/"MobileGrid" special object, throws if the locator type is
     * "UI AUTOMATOR" or the platform is not Android.
     *
     * @param objectInfo
     */
    private static void validateLocatorTypeForGrid(ObjectInfo objectInfo) {
        // Grid keywords work on Android only. Both exception types thrown here are rethrown by the
        // keywords' catch blocks, so they reach the caller instead of becoming a return code of 1.
        // The "UI AUTOMATOR" comparison ignores case.
        if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID) {
            String listLocatorType = objectInfo.getLocatorType(GLOBALS.mobilePlatform);
            if (listLocatorType.equalsIgnoreCase("UI AUTOMATOR")) {
                // Unsupported platform or locator type
                throw new LocatorNotSupportedException(Messages.ANDROID_GRID_LOCATOR_TYPE_OTHER_THAN_XPATH_UNSUPPORTED);
            }
        } else {
            throw new ObjectNotSupportedException("MobileGrid is not supported for iOS.");
        }
    }

    /**
     * Translates the locator value into XPath based on the locator type of the "Grid" special object.
     *
     * @param objectInfo
     * @return mobile grid locator value translated into appropriate XPath
     */
    private String translateMobileGridLocatorTypeIntoXPath(ObjectInfo objectInfo) {
        // Get the "Grid object" locator type and providing appropriate value
        String listLocatorType = objectInfo.getLocatorType(GLOBALS.mobilePlatform);
        // get the evaluated locator value
        String listLocatorValue = objectInfo.getEvaluatedLocatorValue(GLOBALS.mobilePlatform);

        DataLogger.writeToDebugLog("Translating mobile grid object locator type = " + listLocatorType
                + " and locator value = " + listLocatorValue + " into Xpath");

        // XPath statement to return
        String translatedLocatorValue = "";
        // based on the platform, translate locator type value into XPath statement
        if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID) {
            // The switch matches exactly and case-sensitively, so a type written as "Xpath" falls
            // to the default and throws. "UI AUTOMATOR" does not reach here from the keywords,
            // because validateLocatorTypeForGrid rejects it first.
            switch (listLocatorType) {
                case "ID":
                    // The locator value must not contain a single quote, because it is placed
                    // between single quotes in the predicate; the same holds for the CLASS and
                    // ACCESSIBILITY ID cases.
                    translatedLocatorValue = "//*[@resource-id='" + listLocatorValue + "']";
                    break;
                case "CLASS":
                    translatedLocatorValue = "//*[@class='" + listLocatorValue + "']";
                    break;
                case "ACCESSIBILITY ID":
                    translatedLocatorValue = "//*[@content-desc='" + listLocatorValue + "']";
                    break;
                case "XPATH":
                    translatedLocatorValue = listLocatorValue;
                    break;
                default:
                    // Unsupported platform or locator type
                    throw new LocatorNotSupportedException(Messages.ANDROID_LISTVIEW_LOCATOR_TYPE_OTHER_THAN_XPATH_UNSUPPORTED);
            }
            DataLogger.writeToDebugLog("Translated XPath is " + translatedLocatorValue);
            return translatedLocatorValue;
        } else {
            throw new ObjectNotSupportedException("MobileGrid is not supported for iOS.");
        }
    }

    private boolean isIndexNumberValid(String MobileGridXPath, int cellIndex) {
        final int cellCount = getCellCount(MobileGridXPath);
        // Only the upper bound is checked here; callers reject zero and negatives with the
        // positive-integer check before parsing. A cellIndex equal to cellCount is accepted
        // because XPath positions are 1-based.
        if (cellIndex > cellCount) {
            DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed<br>Message: Total number of cells in MobileGrid = " + cellCount + " hence most likely the passed cellIndex '" + cellIndex + "' does not exist or the cell is not visible on screen.");
            return false;
        } else
            return true;
    }

    /**
     * Counts the direct children of the grid element. findElementsByXPath returns an empty list
     * instead of throwing when nothing matches, so an empty grid gives 0, and every cellIndex then
     * fails validation.
     */
    private int getCellCount(String objectXPath) {
        int cellCount = 1;
        objectXPath = objectXPath + "/*";
        final List<io.appium.java_client.MobileElement> listOfCellElements = QualitiaMobile.getDriver().findElementsByXPath(objectXPath);
        cellCount = listOfCellElements.size();
        if (cellCount == 0)
            DataLogger.writeToDebugAndInfoLogs("No cells found in the MobileGrid. Please verify that the object is valid MobileGrid object.");
        else
            DataLogger.writeToDebugAndInfoLogs("Total No. of cells in " + this.getClass().getSimpleName() + " = " + cellCount);
        return cellCount;
    }

    /**
     * Counts the nested container layouts along the first-child chain of the first cell. Only the
     * first cell is inspected, so the result describes other cells only when they share its
     * layout. Returns 0 when the first cell's first child is not a container.
     */
    private short getContainerDepthBySmartlyIdentifyingContainerLayout(String mobileGridXPath) {
        short containerDepth = 0;
        if (GLOBALS.mobilePlatform == CONSTANTS.MobilePlatformName.ANDROID) {
            // get the first cell element's inside first child element's xPath value
            String mobileGridNestedXpath = mobileGridXPath + "/*[1]";
            // The lookup inside the loop throws NoSuchElementException when the grid has no cells
            // or a container has no children. getGridData runs no cell count before this, so an
            // empty grid ends here with that exception.
            io.appium.java_client.MobileElement childElement = null;
            // loop checks if an element found as child of container, if yes then go another inside
            while (true) {
                // get the parent layout in the grid cell
                childElement = QualitiaMobile.getDriver().findElementByXPath(mobileGridNestedXpath);
                // Check if the child element is Android Container or not, if not then break
                if (MobileListUtils.isElementAndroidContainer(childElement)) {
                    mobileGridNestedXpath = mobileGridNestedXpath + "/*[1]";
                    containerDepth++;
                } else
                    // break the loop and return the containerDepth
                    break;
            }
        } else {
            // non-Android platforms use a depth of 1
            containerDepth = 1;
        }
        return containerDepth;
    }

    /**
     * Validates only against the first cell. At depth 0 a cell is a single element, so only
     * position 1 is valid. Otherwise the positions are counted inside the first cell at the
     * detected depth.
     */
    private boolean ispositionInsideCellValid(String mobileGridXPath, int containerDepth, int positionInsideCell) {
        if (containerDepth == 0) { // i.e. the case when the cellContains 1 element directly with no container layout then no of elements insideCell = 1.
            if (positionInsideCell != 1) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed   Message: Total number of elements Inside cell = 1 hence the provided positionInsideCell '" + positionInsideCell + "' is invalid.");
                return false;
            } else
                return true;
        } else {
            // Get the first cell's element, say 1st child of the grid(mobileGrid) element
            String xPathOfFirstCell = mobileGridXPath + "/*[1]";
            // add more XPath statement to get xPath of component inside the container
            String xPathOfInnerContainerLayout = getXPathOfInnerContainerLayout(containerDepth);

            // get the xPath of element inside the cell1, cell1 is the container, it can consist any number of child elements i.e. positionInsideCells
            String xPathOfFirstAndSecondComponent = xPathOfFirstCell + xPathOfInnerContainerLayout;
            // This counts every element at depth containerDepth under the first cell, summed over
            // all intermediate containers. With depth 2 and two inner containers holding 2 and 3
            // children, the count is 5.
            List<io.appium.java_client.MobileElement> listOfpositionInsideCellElements = QualitiaMobile.getDriver()
                    .findElementsByXPath(xPathOfFirstAndSecondComponent);

            // get total no of positionInsideCell Elements inside the grid's cell
            int totalNoOfpositionInsideCells = listOfpositionInsideCellElements.size();

            if (positionInsideCell > totalNoOfpositionInsideCells) {
                DataLogger.writeToDebugAndInfoLogs("Action: " + Controller.strKeywordName + "    Status: Failed<br>Message: Total number of positionInsideCells = " + totalNoOfpositionInsideCells + " hence most likely the provided positionInsideCell '" + positionInsideCell + "' does not exist or it might not be visible on screen. Please verify positionInsideCell.");
                return false;
            } else
                return true;
        }
    }

    /**
     * Depth 0 yields an empty string, so callers append nothing for a cell without a container.
     */
    private String getXPathOfInnerContainerLayout(int containerDepth) {
        String xPathOfContainerDepth = "";

        // if containerDepth = 1 i.e. 2 elements inside cell then xPathOfInnerContainerLayout = "/*", if containerDepth  = 2 then xPathOfInnerContainerLayout = "/*/*", if containerDepth = 3 then xPathOfInnerContainerLayout = "/*/*/*" and so on
        for (int i = 1; i <= containerDepth; i++) {
            xPathOfContainerDepth = xPathOfContainerDepth + "/*";
        }

        return xPathOfContainerDepth;
    }

    private String getXPathOfCellElementToReturn(String mobileGridXPath, int containerDepth, int cellIndex, int positionInsideCell) {
        if (containerDepth == 0) {
            return mobileGridXPath + "/*[" + cellIndex + "]";
        }

        String xPathOfCell = mobileGridXPath + "/*[" + cellIndex + "]";
        String xPathOfInnerContainerLayout = getXPathOfInnerContainerLayout(containerDepth);
        String xPathOfpositionInsideCellComponent = "[" + positionInsideCell + "]";

        return xPathOfCell + xPathOfInnerContainerLayout + xPathOfpositionInsideCellComponent;
    }

    private String formXPathOfInsideCellElements(String mobileGridXPath, short containerDepth, int positionInsideCell) {
        String xPathToReturn = mobileGridXPath + "/*";
        // At depth 0 each cell is itself the element, so positionInsideCell is not used.
        // ispositionInsideCellValid has already required it to be 1.
        if (containerDepth == 0)
            return xPathToReturn;
        for (int i = 1; i <= containerDepth; i++) {
            xPathToReturn = xPathToReturn + "/*";
        }
        return xPathToReturn + "[" + positionInsideCell + "]";
    }
}
