package com.dalletec.Libraries;

/**
 * One block of an IF / ELSE IF / ELSE / END IF chain: its kind, its condition and where a branch
 * that is not taken resumes.
 */
public class BranchBlock {

	private CONSTANTS.ConditionType branchType;
	private String expression;
	private int jumpTo;
	private int jumpToSequence;

	public CONSTANTS.ConditionType getBranchType() {
		return branchType;
	}

	public void setBranchType(CONSTANTS.ConditionType branchType) {
		this.branchType = branchType;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	/**
	 * @return the index of the next block of the chain; the runner skips entries while it is above 0
	 */
	public int getJumpTo() {
		return jumpTo;
	}

	public void setJumpTo(String jumpTo) {
		this.jumpTo = Integer.parseInt(jumpTo.trim());
	}

	/**
	 * @return the sequence number of the next block of the chain
	 */
	public int getJumpToSequence() {
		return jumpToSequence;
	}

	public void setJumpToSequence(String jumpToSequence) {
		this.jumpToSequence = Integer.parseInt(jumpToSequence.trim());
	}
}
