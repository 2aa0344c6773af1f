package com.dalletec.Libraries;

/**
 * Base class of the test case runner.
 */
public class QualitiaTestCaseBase {
}
