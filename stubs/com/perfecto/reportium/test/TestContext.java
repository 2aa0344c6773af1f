/*
 * Stand-in for Perfecto's Reportium reporting client (a cloud reporting service that can't be had here).
 * A test's context is the list of its tags.
 */
package com.perfecto.reportium.test;

import java.util.Arrays;
import java.util.List;

/**
 * The tags a test is reported with.
 */
public class TestContext {

	private final List<String> tags;

	public TestContext(String... tags) {
		this.tags = Arrays.asList(tags);
	}

	public List<String> getTags() {
		return tags;
	}
}
