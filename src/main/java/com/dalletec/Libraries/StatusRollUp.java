package com.dalletec.Libraries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rolls the statuses of one level up into the status of the level above. Each list holds statuses
 * as their binary digits read as decimal (0, 1 and 10 for passed, failed and defect), so the
 * highest entry wins: a defect outranks a failure, which outranks a pass. A level with no entries
 * (a task holding only a branch that was not taken) rolls up as passed.
 */
public class StatusRollUp {

	public static List<Integer> stepStatusList = new ArrayList<Integer>();
	public static List<Integer> taskIterationStatusList = new ArrayList<Integer>();
	public static List<Integer> taskStatusList = new ArrayList<Integer>();
	public static List<Integer> tcIterationStatusList = new ArrayList<Integer>();
	public static List<Integer> tcStatusList = new ArrayList<Integer>();

	private static int rollUp(List<Integer> statusList) {
		return statusList.isEmpty() ? 0 : Collections.max(statusList);
	}

	public static int performStatusRollUpForTaskIteration() {
		return rollUp(stepStatusList);
	}

	public static int performStatusRollUpForTask() {
		return rollUp(taskIterationStatusList);
	}

	public static int performStatusRollUpForTCIteration() {
		return rollUp(taskStatusList);
	}

	public static int performStatusRollUpForTC() {
		return rollUp(tcIterationStatusList);
	}

	/**
	 * @return a new list when a level starts at its first entry (index 0), else the list in use
	 */
	public static List<Integer> getStepStatusList(int index) {
		return index == 0 ? new ArrayList<Integer>() : stepStatusList;
	}

	public static List<Integer> getTaskIterationStatusList(int index) {
		return index == 0 ? new ArrayList<Integer>() : taskIterationStatusList;
	}

	public static List<Integer> getTaskStatusList(int index) {
		return index == 0 ? new ArrayList<Integer>() : taskStatusList;
	}
}
