/*
 * Caches report nodes for iterations, tasks, task iterations and steps in four static maps, one
 * per level, each keyed by the decimal string of an int number. Each get method either looks up a
 * node or, when isAutoCreate is true, returns the cached node for that number or builds an empty
 * one through TC's static create methods and stores it. Every caller in the process shares these
 * maps, and a number keeps resolving to the same object until the matching clear method runs.
 * Nothing here adds a node to its parent's list.
 */
package com.dalletec.jaxb;

import java.util.HashMap;

public class TCFactory {
    /**
     * Keys are String.valueOf of the number, so 7 becomes "7". Each level has its own map, so the
     * same number used at two levels gives two distinct objects.
     */
    private static HashMap<String, TC.TCIteration> _MAP_TCITERATION = new HashMap<>();
    private static HashMap<String, TC.TCIteration.Task> _MAP_TCITERATION_TASK = new HashMap<>();
    private static HashMap<String, TC.TCIteration.Task.TaskIteration> _MAP_TCITERATION_TASK_TASKITERATION = new HashMap<>();
    private static HashMap<String, TC.TCIteration.Task.TaskIteration.Step> _MAP_TCITERATION_TASK_TASKITERATION_STEP = new HashMap<>();

    /**
     * Resets every level at once; each clear method below empties only one map.
     */
    public static void clearAllMaps() {
        _MAP_TCITERATION.clear();
        _MAP_TCITERATION_TASK.clear();
        _MAP_TCITERATION_TASK_TASKITERATION.clear();
        _MAP_TCITERATION_TASK_TASKITERATION_STEP.clear();
    }

    public static void clearTCIterationMap() {
        _MAP_TCITERATION.clear();
    }

    public static void clearTCTCIterationTask() {
        _MAP_TCITERATION_TASK.clear();
    }

    public static void clearTCTCIterationTaskTaskIteration() {
        _MAP_TCITERATION_TASK_TASKITERATION.clear();
    }

    public static void clearTCTCIterationTaskTaskIterationStep() {
        _MAP_TCITERATION_TASK_TASKITERATION_STEP.clear();
    }

    /**
     * Only checks the iteration map and never creates a node.
     */
    public static boolean isTCIterationCreated(int tcIterationNo) {
        boolean ret = false;

        if (_MAP_TCITERATION.containsKey(String.valueOf(tcIterationNo))) {
            ret = true;
        }

        return ret;
    }

    /**
     * With isAutoCreate false, an unknown number returns null. Example: a call with (2, true)
     * stores a new node under "2", and a later call with (2, false) returns that same object.
     */
    public static TC.TCIteration getTCIteration(int tcIterationNo, boolean isAutoCreate) {
        String strItnNo = String.valueOf(tcIterationNo);
        TC.TCIteration tcItn;

        if (isAutoCreate) {
            if (_MAP_TCITERATION.containsKey(strItnNo)) {
                tcItn = _MAP_TCITERATION.get(strItnNo);
            } else {
                tcItn = TC.createTCTCIteration();
                _MAP_TCITERATION.put(strItnNo, tcItn);
            }
        } else {
            tcItn = _MAP_TCITERATION.get(strItnNo);
        }

        return tcItn;
    }

    /**
     * The key is only the task number, so task 1 looked up during iteration 1 and again during
     * iteration 2 returns the same object unless the task map is cleared in between.
     */
    public static TC.TCIteration.Task getTCTCIterationTask(int taskNo, boolean isAutoCreate) {
        String strTaskNo = String.valueOf(taskNo);
        TC.TCIteration.Task task;

        if (isAutoCreate) {
            if (_MAP_TCITERATION_TASK.containsKey(strTaskNo)) {
                task = _MAP_TCITERATION_TASK.get(strTaskNo);
            } else {
                task = TC.createTCTCIterationTask();
                _MAP_TCITERATION_TASK.put(strTaskNo, task);
            }
        } else {
            task = _MAP_TCITERATION_TASK.get(strTaskNo);
        }

        return task;
    }

    public static TC.TCIteration.Task.TaskIteration getTCTCIterationTaskTaskIteration(int taskIterationNo, boolean isAutoCreate) {
        String strTaskIterationNo = String.valueOf(taskIterationNo);
        TC.TCIteration.Task.TaskIteration taskIteration;

        if (isAutoCreate) {
            if (_MAP_TCITERATION_TASK_TASKITERATION.containsKey(strTaskIterationNo)) {
                taskIteration = _MAP_TCITERATION_TASK_TASKITERATION.get(strTaskIterationNo);
            } else {
                taskIteration = TC.createTCTCIterationTaskTaskIteration();
                _MAP_TCITERATION_TASK_TASKITERATION.put(strTaskIterationNo, taskIteration);
            }
        } else {
            taskIteration = _MAP_TCITERATION_TASK_TASKITERATION.get(strTaskIterationNo);
        }

        return taskIteration;
    }

    /**
     * Step keys also ignore the enclosing task and iteration numbers, so callers must clear this
     * map whenever step numbering starts again.
     */
    public static TC.TCIteration.Task.TaskIteration.Step getTCTCIterationTaskTaskIterationStep(int stepNo, boolean isAutoCreate) {
        String strStepNo = String.valueOf(stepNo);
        TC.TCIteration.Task.TaskIteration.Step step;

        if (isAutoCreate) {
            if (_MAP_TCITERATION_TASK_TASKITERATION_STEP.containsKey(strStepNo)) {
                step = _MAP_TCITERATION_TASK_TASKITERATION_STEP.get(strStepNo);
            } else {
                step = TC.createTCTCIterationTaskTaskIterationStep();
                _MAP_TCITERATION_TASK_TASKITERATION_STEP.put(strStepNo, step);
            }
        } else {
            step = _MAP_TCITERATION_TASK_TASKITERATION_STEP.get(strStepNo);
        }

        return step;
    }

}
