package com.dalletec.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Edit while stepping, on local headless Chromium: modifyStep changes the next step's parameter and
 * locator before it runs; addStep inserts a step into the running task and a TC-level step in a new
 * system task, each run on the next call and again in the next TC iteration.
 */
public class DebugEditTest {

	static UIObject object(String id, String locatorType, String locatorValue) {
		UIObject object = new UIObject();
		object.objectid = id;
		object.locatorType = locatorType;
		object.locatorValue = locatorValue;
		return object;
	}

	static Param param(String name, String value) {
		Param param = new Param();
		param.paramName = name;
		param.paramValue = value;
		return param;
	}

	static InputStep step(StepType type, String lineNo, String stepId, int sequence, String actionId, String qClass, UIObject object,
			Param... params) {
		InputStep step = new InputStep();
		step.stepType = type;
		step.lineNo = lineNo;
		step.stepId = stepId;
		step.stepSequence = sequence;
		step.action = new Action();
		step.action.actionId = actionId;
		step.action.actionQClass = qClass;
		step.object = object;
		step.params = params.length == 0 ? null : new ArrayList<Param>(Arrays.asList(params));
		return step;
	}

	static List<InputTask> task(int sequence, String taskId, String lineNo, InputStep step) {
		InputTask task = new InputTask();
		task.taskSequence = sequence;
		task.taskId = taskId;
		task.lineNo = lineNo;
		task.inputStep = step;
		return Collections.singletonList(task);
	}

	@Test
	public void stepsAreModifiedAndAddedWhileStepping() throws Exception {
		DebugHost host = new DebugHost(null);
		try {
			DebugTestCase debugger = host.debugger;
			assertEquals("1.001", debugger.executeStep(host.select(0)).nextLine);
			assertEquals("2", debugger.executeStep("1.001").nextLine);

			// A TC-level step before the task "Log in" (now sequence 3) runs in a system task of its own.
			String verify = "com.dalletec.Wrappers.WebElement";
			debugger.addStep(task(2, "10", "2", step(StepType.TC_STEP, "2.001", "20", 1, "4", verify, object("3", "ID", "login"),
					param("Existence", "true"))));
			Response response = debugger.executeStep("2");
			assertEquals("2.001 VerifyExistence 3 PASSED 2", response.currentLine + " " + response.action.actionName + " "
					+ response.object.objectid + " " + response.stepStatus + " " + response.nextLine);
			assertEquals("2.001", debugger.executeStep("2").nextLine);

			InputStep user = step(StepType.TASK_STEP, "2.001", "2", 1, "2", "com.dalletec.Wrappers.WebEdit", null, param("Text", "carol"));
			debugger.modifyStep(user, "2");
			response = debugger.executeStep("2.001");
			assertTrue(response.resultMessage, response.resultMessage.contains("The value 'carol' is set"));

			// A step inserted at the cursor runs next; the step it pushed down follows on line 2.003.
			debugger.addStep(task(3, "2", "2", step(StepType.TASK_STEP, "2.002", "21", 2, "4", verify, object("1", "ID", "user"),
					param("Existence", "true"))));
			response = debugger.executeStep("2.002");
			assertEquals("2.002 VerifyExistence 1 PASSED 2.003", response.currentLine + " " + response.action.actionName + " "
					+ response.object.objectid + " " + response.stepStatus + " " + response.nextLine);
			assertEquals("Set", debugger.executeStep("2.003").action.actionName);
			assertEquals("2.005", debugger.executeStep("2.004").nextLine);

			debugger.modifyStep(step(StepType.TASK_STEP, "2.005", "5", 4, "4", verify, object("4", "ID", "welcome")), "2");
			response = debugger.executeStep("2.005");
			assertEquals("ID welcome PASSED", response.object.locatorType + " " + response.object.getEvalLocatorValue() + " " + response.stepStatus);

			// The next TC iteration holds both new steps.
			List<Response> responses = host.toEnd(response.nextLine);
			assertEquals("1.001 2.001 2.001 2.002 2.003 2.004 2.005", DebugHost.lines(responses));
			assertEquals("VerifyExistence bob", responses.get(2).action.actionName + " " + responses.get(4).params.get(0).paramValue);
			assertEquals("PASSED", responses.get(responses.size() - 1).tcStatus.toString());
		} finally {
			host.close();
		}
	}
}
