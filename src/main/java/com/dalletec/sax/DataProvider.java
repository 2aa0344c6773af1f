package com.dalletec.sax;

import com.dalletec.Driver.Controller;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.StepDataInfo;
import com.dalletec.Libraries.TCDatasetInfo;
import com.dalletec.Libraries.TaskDatasetInfo;
import com.dalletec.Libraries.TaskInfo;
import com.dalletec.jaxb.ExecutionTC;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.apache.poi.ooxml.util.SAXHelper;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.util.CellAddress;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.xssf.eventusermodel.XSSFReader;
import org.apache.poi.xssf.eventusermodel.XSSFSheetXMLHandler;
import org.apache.poi.xssf.model.SharedStrings;
import org.apache.poi.xssf.model.SharedStringsTable;
import org.apache.poi.xssf.usermodel.XSSFComment;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class DataProvider {

	
	private List<TCDatasetInfo> tcDataSet;
	private ExecutionTC executionTC;
	private int taskIterationCount = 0;
	private List<String> currentRowData;
	private TCDatasetInfo tcdsi = null;
	private Map<ExecutionTC.WF.Task, Boolean> taskIterationSkippedStatus;
	private int tcIterationFinalCount = 0;
	/**
	 * Holds "true" or "false" and is read with Boolean.parseBoolean. It keeps its value between
	 * rows.
	 */
	String skipTCIteration = "false";
	private final static Logger _LOGGER = Logger.getLogger(DataProvider.class);

	public DataProvider() {

	}

	public DataProvider(List<TCDatasetInfo> tcDataSet, ExecutionTC ExecutionTC) {
		super();
		this.tcDataSet = tcDataSet;
		this.executionTC = ExecutionTC;
	}

	/*
	 * Parses the content of one sheet using the specified shared-strings table.
	 * 
	 * @param sharedStrings
	 * 
	 * @param sheetHandler
	 * 
	 * @param sheetInputStream
	 */
	private void processSheet(SharedStrings sharedStrings, XSSFSheetXMLHandler.SheetContentsHandler sheetHandler, InputStream sheetInputStream)
			throws IOException, SAXException, Exception {
		DataFormatter formatter = new DataFormatter();
		InputSource sheetSource = new InputSource(sheetInputStream);

		try {
			XMLReader sheetParser = SAXHelper.newXMLReader();
			// The styles and comments tables are passed as null. False makes formula cells report
			// their cached result rather than the formula text, and DataFormatter turns each value
			// into text.
			ContentHandler handler = new XSSFSheetXMLHandler(null, null, sharedStrings, sheetHandler, formatter, false);
			sheetParser.setContentHandler(handler);
			sheetParser.parse(sheetSource);

		} catch (ParserConfigurationException e) {
			// A parser configuration failure is rethrown unchecked, keeping only its message.
			throw new RuntimeException("SAX parser appears to be broken - " + e.getMessage());
		}
	}

	/**
	 * Parses the excel datasheet file
	 * 
	 * @param dataSourceFilePath
	 *            the path of the datasource file
	 */
	public void parseXmlAndMapData(String dataSourceFilePath) throws Exception {
		try (OPCPackage pkg = OPCPackage.open(dataSourceFilePath, PackageAccess.READ))
 {

			XSSFReader xssfReader = new XSSFReader(pkg);
			SharedStringsTable sharedStringsTable = xssfReader.getSharedStringsTable();
			
			XSSFReader.SheetIterator iter = (XSSFReader.SheetIterator) xssfReader.getSheetsData();
			while (iter.hasNext()) {
				InputStream stream = iter.next();
				
				 // A fresh handler per sheet restarts its row state, its column-count flag and
				 // tcIterationCount. tcDataSet and tcdsi are shared across sheets.
				 CustomSheetContentsHandler sheetHandler = new CustomSheetContentsHandler();
				 processSheet(sharedStringsTable, sheetHandler, stream);
				 tcIterationFinalCount += sheetHandler.tcIterationCount;
			}

		}
	}


	public int getTcIterationFinalCount() {

		return tcIterationFinalCount;
	}

	/**
	 * Receives the rows and cells of a sheet and maps them onto the test case
	 * datasets.
	 * 
	 */
	class CustomSheetContentsHandler implements XSSFSheetXMLHandler.SheetContentsHandler {

		/**
		 * Starts at -1 so that a first cell in column 0 counts no missed columns.
		 */
		private int currentRow = -1;

		private int currentCol = -1;
		public int tcIterationCount = 0;
		private boolean currentRowDataReadFlag = false;
		private int currentRowDataArraySize = 0;
		int i = 0;
		String markIteration = "false";

		public void startRow(int rowNum) {
			// Prepare for this row
			currentRow = rowNum;
			currentCol = -1;
			// Computed once per handler, that is once per sheet, on the first row after row 0.
			// Later rows reuse the size.
			if (rowNum != 0) {
				if (!currentRowDataReadFlag) {
					currentRowDataArraySize = getcurrentRowDataArraySize();
				}
			}
			currentRowData = new ArrayList<String>(currentRowDataArraySize);
		}

		public void endRow(int rowNum) {
			
			// Rows 0 and 1 are header rows and produce no data.
			if (!(currentRow == 0 || currentRow == 1)) {
				if (currentRow > 1) {

					if (currentRowData.size() < currentRowDataArraySize) {
						// Trailing blank cells are never reported, so the row is padded with
						// "null" so that reads up to currentRowDataArraySize - 1 stay within the
						// list.
						for (int i = (currentRowData.size() - 1); i < currentRowDataArraySize; i++) {
							currentRowData.add("null");
						}
					}
			
				List<ExecutionTC.WF.Task> executionTaskList = executionTC.getWF().getTask();
				ListIterator<ExecutionTC.WF.Task> executionTaskIterator = executionTaskList.listIterator();
				List<TaskInfo> taskList = null;
				ExecutionTC.WF.Task executionTaskObjectInWF = null;
				TaskInfo task = null;
				int size = executionTaskList.size();
				      for (int i = 0; i < size; i++) {
				    	  // The flag only changes on rows whose column 0 holds an iteration
				    	  // number. Continuation rows with a blank column 0 therefore inherit the
				    	  // selection of the TC iteration row above them. It is evaluated once per
				    	  // task, but the result depends only on the row.
				    	  filterMarkIterationAndEvaluate();
					if (!Boolean.parseBoolean(skipTCIteration)) {
					// A non-blank column 0 starts a new TC iteration: one TCDatasetInfo with one
					// TaskInfo per non-skipped task, each at iteration 1. A blank column 0 marks a
					// continuation row, which appends further iterations to tasks of the last
					// TCDatasetInfo, so a TC iteration row must come before it.
					if (currentRowData != null && !currentRowData.isEmpty()
							&& !currentRowData.get(0).matches("null")) {
						// tcdsi will be null if this tc iteration is
						// encountered first time
						if (tcdsi == null) {
							// Reset and then incremented, so a new TC iteration starts its task
							// iteration count at 1.
							taskIterationCount = 0;
							// if a new tc iteration then initialize
							// taskIterationSkippedStatus map
							taskIterationSkippedStatus = new HashMap<ExecutionTC.WF.Task, Boolean>();
							tcdsi = null;//tcdsi and task object get initialized for each test case iteration
							// Since new row corresponding to new iteration has
							// started
							taskIterationCount++;
							tcIterationCount++;
							tcdsi = new TCDatasetInfo();
							// The dataset is added before the iteration number is parsed. A
							// non-numeric number is logged below, and the dataset stays in
							// tcDataSet without an iteration number set.
							tcDataSet.add(tcdsi);
							
							try {
								tcdsi.setIterationNo(Integer.parseInt(currentRowData.get(0)));
							} catch (NumberFormatException e) {
								_LOGGER.error(
										"Exception occurred while reading Test Case iteration no from excel. Invalid TC iteration no:  "
												+ currentRowData.get(0));
								DataLogger.writeToErrorLog(
										"Exception occurred while reading Test Case iteration no from excel. Invalid TC iteration no:  "
												+ currentRowData.get(0));
							}

							_LOGGER.trace("No. of TC iteration: " + tcIterationCount);
							tcdsi.setMark(true);
							if (currentRowData.get(2).equalsIgnoreCase("null")) {
								tcdsi.setTCDatasetTag("");// This means the user
															// has not provided
															// any value for this
															// TCDataSet tag and
															// the excel cell is
															// blank.
							} else {
								if (currentRowData.get(2).equalsIgnoreCase("$null$")) {
									// $null$ leaves the TCDataSet tag unset
								} else {
									tcdsi.setTCDatasetTag(currentRowData.get(2));
								}
							}

							taskList = new ArrayList<TaskInfo>(executionTaskList.size());
							tcdsi.setTasks(taskList);
						}

						/*
						 * Replace "null" by empty string, so that at the
						 * receiving end we do not need to check for string
						 * "null". Moreover makes searching for occurrence of a
						 * string using String.matches() easy
						 */
						for (int index = 3; index < currentRowDataArraySize; index++) {
							if (currentRowData.get(index).equals("null")) {
								currentRowData.set(index, "");
							}
						}


							// The iterator is advanced once per loop pass, keeping it aligned with
							// index i.
							executionTaskObjectInWF = executionTaskIterator.next();
						if (!executionTaskObjectInWF.getSkipped()) {
							task = new TaskInfo();
							taskList.add(task);
							populateTaskInfoObject(executionTaskObjectInWF, task);

							List<TaskDatasetInfo> taskIterations = new ArrayList<TaskDatasetInfo>();
							task.setTaskDataIterations(taskIterations);

							TaskDatasetInfo taskDatasetInfo = prepareTaskDatasetInfo(executionTaskObjectInWF.getStep(), task);
							taskDatasetInfo.setIterationNo(1);
							taskIterations.add(taskDatasetInfo);
						}
					} else {
						if (currentRowData != null && !currentRowData.isEmpty()) {
							int j = i;
							ExecutionTC.WF.Task currentTask = executionTaskList.get(i);
							boolean skipTaskIteration = false;
							// System tasks and tasks without a parameter column get no iterations
							// from continuation rows. They keep only the iteration made by the TC
							// iteration row.
							if (((currentTask.getIsSystemTask() != null) && Boolean.parseBoolean(currentTask.getIsSystemTask())) || currentTask.getColumnIndx() == 0) {
								skipTaskIteration = true;
							} else {

								// Once a task iteration is marked skipped in this TC iteration,
								// the cached true keeps that task skipped on every later
								// continuation row, until a new TC iteration row resets the map. A
								// cached false is evaluated again below.
								if (taskIterationSkippedStatus.containsKey(currentTask)) {
									skipTaskIteration = taskIterationSkippedStatus.get(currentTask);
								} 
								else if (currentTask.getSkipped()) {
									skipTaskIteration = true;
								}


								
								
								// A continuation row whose every cell is blank adds no iteration
								// for any task.
								if (isSkipRow()) {
									skipTaskIteration = true;
								}
							}
							if (!skipTaskIteration) {
								
								skipTaskIteration = isSkipTaskIteration(currentTask);
								taskIterationSkippedStatus.put(currentTask, skipTaskIteration);
								if (!skipTaskIteration) {
									taskIterationCount++;
									task = getCurrentTaskObject(currentTask);
									TaskDatasetInfo taskDatasetInfo = prepareTaskDatasetInfo(executionTaskList.get(i).getStep(), task);
									// The iteration number continues from the task's last one: if
									// the task already holds iterations 1 and 2, this one gets 3.
									int taskListCurrentSize = task.getTaskDataIterations().size();
									--taskListCurrentSize;
									int iteration = task.getTaskDataIterations().get(taskListCurrentSize).getIterationNo();
									iteration++;
									taskDatasetInfo.setIterationNo(iteration);
									List<TaskDatasetInfo> currentTaskList = task.getTaskDataIterations();
									currentTaskList.add(taskDatasetInfo);

								}
							}

						}
					}
					}
				}
				// Cleared after every row so the next row with an iteration number creates its own
				// TCDatasetInfo. Within one row, only the first task takes the tcdsi == null
				// branch.
				tcdsi = null;
			
			}
			}
		}

		/**
		 * Evaluates the selection flag of the current row and sets skipTCIteration
		 * accordingly.
		 */
		private void filterMarkIterationAndEvaluate() {
			// The pattern has no regex metacharacters, so this is true only for the whole string
			// "null", the placeholder for a blank cell.
			if (!currentRowData.get(0).matches("null")) {
			if (currentRowData.get(1).equalsIgnoreCase("true")) {
				skipTCIteration = "false";
			}else if(currentRowData.get(1).equalsIgnoreCase("false")) {
				skipTCIteration = "true";
			}
			else {
				// "{name}" is looked up in Controller.STOREHASHMAP under the trimmed, upper-cased
				// name, so "{ runA }" becomes key "RUNA". An unknown name, a stored value other
				// than "true", or any other cell text skips the TC iteration.
				if (currentRowData.get(1).startsWith("{") && currentRowData.get(1).endsWith("}")) { //Indirection pattern ==> {variable}
					String markIteration = currentRowData.get(1).replace(currentRowData.get(1).charAt(0), ' ');
					markIteration = markIteration.replace(markIteration.charAt(markIteration.length() - 1), ' ');
					markIteration = markIteration.trim().toUpperCase(); 
					if (Controller.STOREHASHMAP.containsKey(markIteration)) {
						String objMarkIteration = Controller.STOREHASHMAP.get(markIteration);

						if (objMarkIteration.equalsIgnoreCase("true")) {
							skipTCIteration = "false";
						}
						else {
							if (objMarkIteration.equalsIgnoreCase("false")) {
								
								skipTCIteration = "true";
							}
							else {
								skipTCIteration = "true";
								_LOGGER.trace("The selection flag " + markIteration + " in the datasheet is invalid.Please verify. ");
							}
						}
						
					} else {
						skipTCIteration = "true";
						
					}
				} else {
					skipTCIteration = "true";
				}

			}
			}
			
			
			_LOGGER.trace("After Filtering Marked TCDataSet");
		}

		/**
		 * This method is used to check whether contents in a particular row are
		 * blank or not.
		 * 
		 * @return boolean value which is true if all contents in a particular
		 *         row are blank false otherwise
		 */
		private boolean isSkipRow() {

			ListIterator<String> listIterator = currentRowData.listIterator();
			boolean skipCurretRow = true;
			while (listIterator.hasNext()) {
				if (!listIterator.next().equalsIgnoreCase("null")) {
					skipCurretRow = false;

					break;
				}

			}
			return skipCurretRow;
		}

		/**
		 * This method is used to get a Task Object (taskInfo Object) from taskList
		 * of last inserted tcdsi Object of tcDataSet (Object) on the basis of
		 * matching taskId of task passed and task inside Task List if taskId
		 * matches then return that object
		 * 
		 * @param currentTask
		 *            Object of <ExecutionTC.WF.Task> class
		 * @return taskInfo Object
		 */
		private TaskInfo getCurrentTaskObject(ExecutionTC.WF.Task currentTask) {

			int tcsdiCurrentSize = tcDataSet.size();
			--tcsdiCurrentSize;
			// Precondition: at least one TCDatasetInfo must exist, since with an empty tcDataSet
			// get(-1) throws IndexOutOfBoundsException.
			TCDatasetInfo lastAddedTaskDatasetInfo = tcDataSet.get(tcsdiCurrentSize);// previous
																						// inserted
																						// TcDataset
																						// Object
			ListIterator<TaskInfo> PreviousTaskList = lastAddedTaskDatasetInfo.getTasks().listIterator();
			TaskInfo task = null;
			while (PreviousTaskList.hasNext()) {

				task = PreviousTaskList.next();
				// A match needs both the task ID and the workflow ID, and the first matching
				// TaskInfo is used.
				if (currentTask.getID().equals(task.getTaskID()) && currentTask.getWFId().equals(task.getWfId())) {
					//whenever there are tasks with same taskID within same iteration, 
					// only the first task is inserted in tcdsi at first iteration whereas from second 
					//task onwards only taskDataIterations are updated.iterations are incremented by 1 for 
					//every tasks with same taskID
					break;
				}

			}

			return task;
		}

		/**
		 * This method is used to check whether an iteration of a task has to be skipped
		 * or not. Task iteration has to be skipped in following cases: 
		 * Case 1: if there is no value for parameterized
		 * steps in excel which are used by that iteration of the task.
		 * @param currentTask: Object of type ExecutionTC.WF.Task
		 * @return value: boolean value which is "true" if there is absence of value corresponding
		 *         to any parameterized (step)parameter of task false otherwise
		 * 		
		 */
		
		private boolean isSkipTaskIteration(ExecutionTC.WF.Task currentTask) {

			int taskColmunIndex = currentTask.getColumnIndx();
			boolean skipIteration = false;
			int counter = 0;
			if (taskColmunIndex != 0) {

				// Note: if taskColumnIndex is not 0 then we are sure that task
				// has parameterized elements.

				int stepsSize = currentTask.getStep().size();
				for (int step = 0; step < stepsSize; step++) {
					ExecutionTC.WF.Task.Step executionStep = currentTask.getStep().get(step);
					int paramSize = executionStep.getParam().size();
					for (int param = 0; param < paramSize; param++) {
						Object executionParam = executionStep.getParam().get(param);

						if (executionParam instanceof JAXBElement<?>) {
							JAXBElement<?> element = (JAXBElement<?>) executionParam;
							Object jaxbValueobject = element.getValue();
							if (jaxbValueobject instanceof ExecutionTC.WF.Task.Step.Param) {
								ExecutionTC.WF.Task.Step.Param paramObject = (ExecutionTC.WF.Task.Step.Param) jaxbValueobject;
								if (paramObject.getColumnIndx() != null) {
									counter++;
								}

							}
						}

					}
				}
			}
			// Assumes the task's parameterized cells are contiguous from the task's column index.
			// Example: column index 5 with 3 indexed params checks columns 5, 6 and 7, and any
			// "null" among them skips the iteration.
			for (int x = taskColmunIndex; x < taskColmunIndex + counter; x++) {
				if (currentRowData.get(x).equals("null")) {
					skipIteration = true;
					break;
				}
			}

			return skipIteration;
		}

	
		/**
		 * This method is used to populate a TaskInfo object from an execution task
		 * 
		 * @param executionTaskObjectInTaskInfo
		 *            Object of ExecutionTC.WF.Task class
		 * @param taskObject
		 *            Object of TaskInfo class
		 */
		private void populateTaskInfoObject(ExecutionTC.WF.Task executionTaskObjectInTaskInfo, TaskInfo taskObject) {

			taskObject.setTaskID(executionTaskObjectInTaskInfo.getID());

			// A missing task name becomes an empty string.
			String taskName = executionTaskObjectInTaskInfo.getName() == null ? "" : executionTaskObjectInTaskInfo.getName();
			taskObject.setTaskName(taskName);

			// taskSeq must parse as an integer, and a NumberFormatException is not caught here.
			taskObject.setSeqID(Integer.parseInt(executionTaskObjectInTaskInfo.getTaskSeq()));
			taskObject.setIsSystemTask(executionTaskObjectInTaskInfo.getIsSystemTask());
			taskObject.setOnError(executionTaskObjectInTaskInfo.getOnError());
			taskObject.setParentId(executionTaskObjectInTaskInfo.getParentID());
			taskObject.setLineNo(executionTaskObjectInTaskInfo.getLineNumber());
			taskObject.setWfId(executionTaskObjectInTaskInfo.getWFId());
			// A task that other tasks name as their parent is an activity, as Controller records it.
			for (ExecutionTC.WF.Task childTask : executionTC.getWF().getTask())
				if (executionTaskObjectInTaskInfo.getID().equals(childTask.getParentID()))
					taskObject.setTaskType(CONSTANTS.TaskType.ACTIVITY.getTaskType());
			_LOGGER.trace("taskID=|" + executionTaskObjectInTaskInfo.getID() + "|\n" + "taskName=|" + taskName + "|\n" + "taskSeq=|" + executionTaskObjectInTaskInfo.getTaskSeq()
					+ "|\n" + "IsSystemTask=|" + executionTaskObjectInTaskInfo.getIsSystemTask() + "|\n" + "ParentId=|" + executionTaskObjectInTaskInfo.getParentID() + "|\n"
					+ "OnError=|" + executionTaskObjectInTaskInfo.getOnError() + "|");

		}

		/**
		 * This method is used to get data from excel row for particular task
		 * iteration.Creates a TaskDatasetInfo object and prepares
		 * StepDataInfoList for the TaskDataSetInfo object.
		 * 
		 * @param list
		 *            : steps of the execution task
		 * @param taskObject
		 *            :object of class TaskInfo
		 * @return taskDatasetInfo : object of class TaskDatasetInfo
		 */
		private TaskDatasetInfo prepareTaskDatasetInfo(List<ExecutionTC.WF.Task.Step> list,TaskInfo taskObject) {

			List<ExecutionTC.WF.Task.Step> executionStepList = list;
			TaskDatasetInfo taskDatasetInfo = new TaskDatasetInfo();
			taskDatasetInfo.setTaskName(taskObject.getTaskName());
			List<StepDataInfo> stepsList = new ArrayList<StepDataInfo>(executionStepList.size());
			taskDatasetInfo.setSteps(stepsList);
			prepareStepDataInfoList(executionStepList, stepsList);
			return taskDatasetInfo;
		}

		
		/**
		 * Preparing step data info for particular task iteration.Also sets parameter
		 * Names and parameter Values data set by the user.
		 * 
		 * @param executionStepList : steps of the execution task
		 * @param step: List of StepDataInfo objects
		 */
		private void prepareStepDataInfoList(List<ExecutionTC.WF.Task.Step> executionStepList,List<StepDataInfo> step) {

			ListIterator<ExecutionTC.WF.Task.Step> executionStepListIterator = executionStepList.listIterator();
			ExecutionTC.WF.Task.Step executionStep = null;
			StepDataInfo stepDataInfo = null;
			int currentCol = 0;
			int uid = 1;
			int actualColumnIndex = 0;
			int actualRowIndex = 0;
			List<String> parameterNames = null;
			List<String> parameterValues = null;
			List<ExecutionTC.WF.Task.Step.Param> executionParamList;
			Iterator<ExecutionTC.WF.Task.Step.Param> executionParamListIterator;
			while (executionStepListIterator.hasNext()) {
				executionStep = executionStepListIterator.next();
				if (!executionStep.getSkipped()) {
					stepDataInfo = new StepDataInfo();
					step.add(stepDataInfo);
					stepDataInfo.SetStepID(executionStep.getStepId());
					stepDataInfo.setSeqID(executionStep.getStepSeq());
					stepDataInfo.setKeywordID(executionStep.getActionId());
					stepDataInfo.setKeywordName(executionStep.getActionName());
					String objectId;
					if (executionStep.getObjectId() != null) {
						objectId = executionStep.getObjectId();
					} else {
						// Steps without an object get "-1" as object ID.
						objectId = "-1";
					}
					stepDataInfo.setObjectID(objectId);
					stepDataInfo.setobjectName(executionStep.getObjectName());
					stepDataInfo.setActionQClass(executionStep.getQClass());
					// uid restarts at 1 for each task iteration and counts only steps that are not
					// skipped.
					stepDataInfo.setUID(uid);
					uid++;
					stepDataInfo.setParentId(executionStep.getParentID());
					stepDataInfo.setLineNo(executionStep.getLineNumber());
					_LOGGER.trace("ObjectId=|" + objectId + "|\n" + "ObjectName=|" + executionStep.getObjectName() + "|\n" + "ActionName=|" + executionStep.getActionName() + "|\n"
							+ "stepSEQNo=|" + executionStep.getStepSeq() + "|\n" + "StepID=|" + executionStep.getActionId() + "|\n" + "StepParentId=|" + executionStep.getParentID() + "|\n"
							+ "QClass=|" + executionStep.getQClass() + "|");

					executionParamList = executionStep.getParam();

					if (!(executionParamList == null || executionParamList.isEmpty())) {
						parameterNames = new ArrayList<String>();
						parameterValues = new ArrayList<String>();
						stepDataInfo.setParameterNames(parameterNames);
						stepDataInfo.setParameterValues(parameterValues);
						executionParamListIterator = executionParamList.listIterator();

						while (executionParamListIterator.hasNext()) {

							Object executionParam = executionParamListIterator.next();
							ExecutionTC.WF.Task.Step.Param paramObject = null;
							if (executionParam instanceof JAXBElement<?>) {
								JAXBElement<?> element = (JAXBElement<?>) executionParam;
								Object jaxbValueobject = element.getValue();
								if (jaxbValueobject instanceof ExecutionTC.WF.Task.Step.Param) {
									paramObject = (ExecutionTC.WF.Task.Step.Param) jaxbValueobject;
									parameterNames.add(paramObject.getName());
									// Parameterized 0 means the value comes from the workflow
									// definition. Otherwise it is read from this row at the
									// parameter's column index, with "$null$" turned into an empty
									// value.
									if (paramObject.getParameterized() == 0) {

										parameterValues.add(paramObject.getData());

									}

									else {

										// Column Index beings from 0 and
										// hence the below step is needed
										// to make column index to start
										// from 1
										currentCol = paramObject.getColumnIndx();
										actualColumnIndex = currentCol + 1;
										actualRowIndex = currentRow + 1;

										/*
										 * The condition blow is to prevent the $null$ value from being set as parameter value
										 */
										
										if (currentRowData.get(currentCol).equalsIgnoreCase("$null$")) {
											parameterValues.add("");
										} else {
											parameterValues.add(currentRowData.get(currentCol));
										}

										_LOGGER.trace("Reading data of column no: " + actualColumnIndex + " for row: " + actualRowIndex + ". Data read is: " + currentRowData.get(currentCol));
									}
								}
							}
						}
					}
				}
			}
		}

		public void cell(String cellReference, String formattedValue, XSSFComment comment) {
			if (cellReference == null) {
				cellReference = new CellAddress(currentRow, currentCol).formatAsString();
			}

			// Did we miss any cells?
			int thisCol = (new CellReference(cellReference)).getCol();
			// Blank cells are not reported by the SAX handler, so each gap is filled with "null"
			// to keep list index equal to column index. Example: after column 2, a cell in column
			// 5 gives missedCols 2, so indexes 3 and 4 get "null" and the value lands at index 5.
			int missedCols = thisCol - currentCol - 1;
			currentCol = thisCol;
			if (currentRow == 0 || currentRow == 1) {
			}

			// Skip first and second row (i.e . row=0 and row=1)

			else {
				if (currentRow > 1) {

					if (missedCols > 0) {

						for (int i = 0; i < missedCols; i++) {
							currentRowData.add("null");
						}
						currentRowData.add(formattedValue);
					} else {
						currentRowData.add(formattedValue);
					}
				}
			}
		}

		public int getcurrentRowDataArraySize() {
			
			currentRowDataReadFlag = true;

			int tasksSize;
			ExecutionTC.WF.Task executionTask;
			boolean breakflag;
			int stepsSize;
			ExecutionTC.WF.Task.Step executionStep;
			int paramSize;
			Object executionParam;
			int lastTaskColumnIndex = 3;// 3 for step column because the 0th index refers to TCdataset index and 1 for 
			// FLAGS and 2 for TCDatasetTag excel columns
		

			tasksSize = executionTC.getWF().getTask().size();
			// Searches backwards from the last task, its last step and its last parameter for the
			// first column index found. Example: if that parameter sits in column 9, rows are
			// sized to 10 cells.
			for (int task = tasksSize - 1; task >= 0; --task) {
				executionTask = executionTC.getWF().getTask().get(task);
				breakflag = false;
				if (executionTask.getColumnIndx() != 0) {

					lastTaskColumnIndex = executionTask.getColumnIndx();
					stepsSize = executionTask.getStep().size();
					ExecutionTC.WF.Task.Step.Param paramObject;
					for (int step = --stepsSize; step >= 0; --step) {
						executionStep = executionTask.getStep().get(step);
						paramSize = executionStep.getParam().size();
						for (int param = --paramSize; param >= 0; --param) {
							executionParam = executionStep.getParam().get(param);

							if (executionParam instanceof JAXBElement<?>) {

								JAXBElement<?> element = (JAXBElement<?>) executionParam;
								Object jaxbValueobject = element.getValue();
								if (jaxbValueobject instanceof ExecutionTC.WF.Task.Step.Param) {
									paramObject = (ExecutionTC.WF.Task.Step.Param) jaxbValueobject;
									if (paramObject.getColumnIndx() != null) {
										
										lastTaskColumnIndex = paramObject.getColumnIndx();
										breakflag=true;
										break;
									}
								}
							}
						}
						if (breakflag) {
							break;
						}
					}
				}
				if (breakflag) {
					break;
				}
			}

			return lastTaskColumnIndex + 1; //since column index begins from 0

		}
	}
}
