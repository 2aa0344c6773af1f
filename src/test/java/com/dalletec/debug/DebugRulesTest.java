package com.dalletec.debug;

import static com.dalletec.debug.DebugEditTest.param;
import static com.dalletec.debug.DebugEditTest.step;
import static org.junit.Assert.assertEquals;

import com.dalletec.Driver.TestKeywords;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules the debugger's jobs rest on, on the test cases of suite debug-flow (one load, each test
 * selects its test case).
 */
public class DebugRulesTest {

	private static final String RECORD = "com.dalletec.Driver.TestKeywords";
	private static DebugHost host;

	@BeforeClass
	public static void load() throws Exception {
		host = new DebugHost("debug-flow");
	}

	@AfterClass
	public static void close() {
		host.close();
	}

	@Before
	public void clearRecorded() {
		TestKeywords.RECORDED.clear();
	}

	private static InputTask task(int sequence, String taskId, InputStep step) {
		return DebugEditTest.task(sequence, taskId, null, step).get(0);
	}

	@Test
	public void aTestCaseSelectedAgainStartsAtItsFirstStepOutsideAnyChain() throws Exception {
		// Left inside its IF chain, after the ELSE IF branch ran.
		String line = host.select(0);
		for (int call = 0; call < 6; call++)
			line = host.debugger.executeStep(line).nextLine;
		assertEquals(Arrays.asList("elseif-b"), TestKeywords.RECORDED);
		assertEquals("1.001 1.002 1.004 1.005 1.006 1.008 1.009 2.001 4.001 5.001 6.001 7.001", DebugHost.lines(host.toEnd(host.select(0))));
		assertEquals(Arrays.asList("elseif-b", "elseif-b", "after", "task-else", "task-after"), TestKeywords.RECORDED);
	}

	@Test
	public void afterExitTaskTheTestCaseOnErrorHoldsAgain() throws Exception {
		// OnError ExitTCIteration: the failure in the task after an ExitTask ends the iteration.
		assertEquals("1.001 1.002 2.001", DebugHost.lines(host.toEnd(host.select(3))));
		assertEquals(Arrays.asList("a", "f"), TestKeywords.RECORDED);
	}

	@Test
	public void aParameterisedStepWithoutParametersFailsAndTheTaskGoesOn() throws Exception {
		List<Response> responses = host.toEnd(host.select(6));
		assertEquals("1.001 FAILED, 1.002 PASSED, -1 FAILED", responses.get(1).currentLine + " " + responses.get(1).stepStatus + ", "
				+ responses.get(2).currentLine + " " + responses.get(2).stepStatus + ", " + responses.get(2).nextLine + " " + responses.get(2).tcStatus);
		assertEquals(Arrays.asList("after"), TestKeywords.RECORDED);
		assertEquals("1 0", DebugStepTest.xpath(new File(host.report, "7/ITR_1/1.xml"), "concat(//Step[1]/@Status, ' ', //Step[2]/@Status)"));
	}

	@Test
	public void anAddedStepGoesAtTheCursorAndAtItsSequenceInOtherTasks() throws Exception {
		String line = host.select(4);
		for (int call = 0; call < 3; call++)
			line = host.debugger.executeStep(line).nextLine;
		assertEquals("1.003", line);
		List<InputTask> tasks = new ArrayList<InputTask>();
		tasks.add(task(1, "1", step(StepType.TASK_STEP, "1.003", "7", 3, "1", RECORD, null, param("P1", "new1"))));
		tasks.add(task(2, "2", step(StepType.TASK_STEP, "2.001", "8", 1, "1", RECORD, null, param("P1", "new2"))));
		tasks.add(task(3, "3", step(StepType.TASK_STEP, "3.002", "9", 2, "1", RECORD, null, param("P1", "new3"))));
		host.debugger.addStep(tasks);
		host.toEnd(line);
		assertEquals(Arrays.asList("a1", "a2", "new1", "a3", "new2", "b1", "b2", "c1", "new3"), TestKeywords.RECORDED);
	}

	@Test
	public void anAddedStepMovesTheTargetsOfBranchesBeforeIt() throws Exception {
		// Inside the IF branch of the first iteration; in the second the IF is false and jumps to ELSE.
		String line = host.select(5);
		for (int call = 0; call < 3; call++)
			line = host.debugger.executeStep(line).nextLine;
		assertEquals("1.003", line);
		host.debugger.addStep(Arrays.asList(task(1, "1", step(StepType.TASK_STEP, "1.003", "7", 3, "1", RECORD, null, param("P1", "added")))));
		host.toEnd(line);
		assertEquals(Arrays.asList("added", "in-if", "in-else"), TestKeywords.RECORDED);
	}

	@Test
	public void modifyStepChangesTheExpressionOfAnIfAndKeepsItWithoutParameters() throws Exception {
		String line = host.select(0);
		line = host.debugger.executeStep(host.debugger.executeStep(line).nextLine).nextLine;
		assertEquals("1.002", line);
		host.debugger.modifyStep(step(StepType.TASK_STEP, line, "2", 2, "50", RECORD, null), "1");
		host.debugger.modifyStep(step(StepType.TASK_STEP, line, "2", 2, "50", RECORD, null, param("P1", "'{X}' == 'b'")), "1");
		assertEquals("1.003", host.debugger.executeStep(line).nextLine);
		host.toEnd("1.003");
		assertEquals("if-a", TestKeywords.RECORDED.get(0));
	}
}
