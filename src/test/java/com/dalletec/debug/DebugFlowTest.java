package com.dalletec.debug;

import static org.junit.Assert.assertEquals;

import com.dalletec.Driver.TestKeywords;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Branches and flow in the debugger: IF chains of steps and of tasks and the Exit keywords move the
 * cursor as in a run (suite debug-flow, loaded the example's way).
 */
public class DebugFlowTest {

	@Test
	public void branchesAndExitsMoveTheCursor() throws Exception {
		DebugHost host = new DebugHost("debug-flow");
		try {
			TestKeywords.RECORDED.clear();
			// IF false, ELSE IF true, ELSE skipped; then a false IF task, its ELSE task and END IF task.
			List<Response> responses = host.toEnd(host.select(0));
			assertEquals("1.001 1.002 1.004 1.005 1.006 1.008 1.009 2.001 4.001 5.001 6.001 7.001", DebugHost.lines(responses));
			assertEquals("'{X}' == 'b' evaluates to 'b' == 'b'", responses.get(3).getEvalExpression());
			assertEquals(Arrays.asList("elseif-b", "after", "task-else", "task-after"), TestKeywords.RECORDED);

			// ExitTask leaves the first task, ExitTCIteration the iteration, in each of two iterations.
			TestKeywords.RECORDED.clear();
			responses = host.toEnd(host.select(1));
			assertEquals("1.001 1.002 2.001 2.002 1.001 1.002 2.001 2.002", DebugHost.lines(responses));
			assertEquals(Arrays.asList("t1-a", "t2-a", "t1-a", "t2-a"), TestKeywords.RECORDED);

			// ExitSuite ends the test case in its first iteration.
			TestKeywords.RECORDED.clear();
			responses = host.toEnd(host.select(2));
			assertEquals("1.001 1.002", DebugHost.lines(responses));
			assertEquals("EXITSUITE", responses.get(responses.size() - 1).errorFlag);
			assertEquals(Arrays.asList("s1"), TestKeywords.RECORDED);
		} finally {
			host.close();
		}
	}
}
