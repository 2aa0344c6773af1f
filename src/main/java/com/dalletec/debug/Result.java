package com.dalletec.debug;

/**
 * Status of one level (step, task iteration, task, TC iteration, test case) in a debugger
 * Response. The four statuses carry the engine's codes: 0 passed, 1 failed, 2 defect and -1 not
 * executed. NE marks a level that has not ended on the call that built the Response, so it has no
 * status yet.
 */
public enum Result {
	/** Status 0: the level passed. */
	PASSED(0),
	/** Status 1: the level failed. */
	FAILED(1),
	/** Status 2: the level found a defect. */
	DEFECT(2),
	/** Status -1: the level, or a step in it, was not executed. */
	NOT_EXECUTED(-1),
	/** The level has not ended on this call. It has no code, so findByValue never returns it. */
	NE(null);

	private final Integer value;

	Result(Integer value) {
		this.value = value;
	}

	/**
	 * Returns the Result whose status code is value, or null for any other code (for example 3,
	 * which a roll-up of 11 read in base 2 gives).
	 */
	public static Result findByValue(int value) {
		for (Result r : values()) {
			if (r.value != null && r.value == value)
				return r;
		}
		return null;
	}
}
