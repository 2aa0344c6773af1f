package com.dalletec.Libraries;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of a task iteration: its keyword, object and parameter values.
 */
public class StepDataInfo {

	private int stepID;
	private int seqID;
	private int uid;
	private String keywordID;
	private String keywordName;
	private String objectID;
	private String objectName;
	private String actionQClass;
	private String parentId;
	private String lineNo;
	/**
	 * Empty, not null, for a step without parameters: the runner counts them.
	 */
	private List<String> parameterNames = new ArrayList<String>();
	private List<String> parameterValues = new ArrayList<String>();

	public int getStepID() {
		return stepID;
	}

	public void SetStepID(int stepID) {
		this.stepID = stepID;
	}

	public int getSeqID() {
		return seqID;
	}

	public void setSeqID(int seqID) {
		this.seqID = seqID;
	}

	public void setUID(int uid) {
		this.uid = uid;
	}

	public String getKeywordID() {
		return keywordID;
	}

	public void setKeywordID(String keywordID) {
		this.keywordID = keywordID;
	}

	public String getKeywordName() {
		return keywordName;
	}

	public void setKeywordName(String keywordName) {
		this.keywordName = keywordName;
	}

	/**
	 * @return the object's ID, "-1" for a step without an object
	 */
	public String getObjectID() {
		return objectID;
	}

	public void setObjectID(String objectID) {
		this.objectID = objectID;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setobjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getActionQClass() {
		return actionQClass;
	}

	public void setActionQClass(String actionQClass) {
		this.actionQClass = actionQClass;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getLineNo() {
		return lineNo;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public List<String> getParameterNames() {
		return parameterNames;
	}

	public void setParameterNames(List<String> parameterNames) {
		this.parameterNames = parameterNames;
	}

	public List<String> getParameterValues() {
		return parameterValues;
	}

	public void setParameterValues(List<String> parameterValues) {
		this.parameterValues = parameterValues;
	}
}
