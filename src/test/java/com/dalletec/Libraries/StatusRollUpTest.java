package com.dalletec.Libraries;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * Roll-up of statuses, kept as their binary digits: 0 pass, 1 fail, 10 defect.
 */
public class StatusRollUpTest {

	@Test
	public void highestStatusWinsAndEmptyLevelPasses() {
		StatusRollUp.stepStatusList = new ArrayList<Integer>(Arrays.asList(0, 0));
		assertEquals(0, StatusRollUp.performStatusRollUpForTaskIteration());
		StatusRollUp.taskIterationStatusList = new ArrayList<Integer>(Arrays.asList(0, 1, 0));
		assertEquals(1, StatusRollUp.performStatusRollUpForTask());
		StatusRollUp.taskStatusList = new ArrayList<Integer>(Arrays.asList(1, 10, 0));
		assertEquals(10, StatusRollUp.performStatusRollUpForTCIteration());
		StatusRollUp.tcIterationStatusList = new ArrayList<Integer>();
		assertEquals(0, StatusRollUp.performStatusRollUpForTC());
	}
}
