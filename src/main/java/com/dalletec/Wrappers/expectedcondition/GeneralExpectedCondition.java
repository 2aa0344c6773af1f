/*
 * Resolves the timeout and polling interval for general waits. A numeric parameter is used when
 * given; otherwise the value comes from configuration, chosen by the active wait mode. Each method
 * adds exactly one ValidationResult flag, which the base class later uses to log the source or to
 * fail validation. Every TimeoutException is treated as an unmet condition, never as a missing
 * element.
 */
package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.DataLogger;
import com.dalletec.Libraries.EngineProperties;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.HTMLFormattingUtil;
import com.dalletec.UtilLib.StringUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.TimeoutException;

abstract class GeneralExpectedCondition extends ExpectedConditionValidateAndExecute{

	public GeneralExpectedCondition(String paramTimeOutString,
			String paramPollingIntervalString, String key,
			String statusIfConditionNotSatisfied) {
		super(paramTimeOutString, paramPollingIntervalString, key,
				statusIfConditionNotSatisfied);
	}
	
	
		private static final Logger _LOGGER = Logger.getLogger(GeneralExpectedCondition.class);
	
	
	/**
	 * Unlike the base class, this does not check the cause, so a timeout caused by
	 * NoSuchElementException still goes to handleExpectedConditionFailure.
	 */
	@Override
	public int handleTimeOutException(TimeoutException e) {
		
		String msg = "Expected condition failed exception: " + e.toString();
		_LOGGER.debug(msg);
		DataLogger.writeToDebugLog(HTMLFormattingUtil.convertToRedColor(msg));
		
		return handleExpectedConditionFailure();
	}
	
	@
	Override
	protected void validateAndSetPollingInterval() {
		if(StringUtil.isNullorEmpty(paramPollingIntervalString, true))
		{
			// Implicit mode uses the engine's default polling property, and any other mode takes
			// QualitiaSelenium's configured value. A non-numeric property makes parseLong throw
			// out of validate, and validateAndExecute then handles it as a generic error.
			if(QualitiaSelenium.getSelectedWaitMode() == CONSTANTS.WaitMode.IMPLICIT) {
				pollingInterval = Long.parseLong(EngineProperties.getProperty("default-polling-interval-in-milli-seconds"));
				validationResults.add(ValidationResult.DEFAULT_POLLING_INTERVAL_SET);
			} else {
				pollingInterval = QualitiaSelenium.getPollingInterval();
				validationResults.add(ValidationResult.CONFIG_POLLING_INTERVAL_SET);
			}
		}
		else{
			if(CommonUtil.isLongValue(paramPollingIntervalString))
			{
				pollingInterval = parsePollingInterval(paramPollingIntervalString);
				// Zero is accepted. For example, "500" sets 500 ms with
				// PARAM_POLLING_INTERVAL_SET, while "-5" is kept but flagged as negative, which
				// fails validation.
				if(pollingInterval < 0L) {
					validationResults.add(ValidationResult.PARAM_POLLING_INTERVAL_NEGATIVE);
				} else {
					validationResults.add(ValidationResult.PARAM_POLLING_INTERVAL_SET);
				}
			}
			else
				validationResults.add(ValidationResult.PARAM_POLLING_INTERVAL_INVALID);
		}
	}
	
	@
	Override
	protected void validateAndSetTimeout() {
		if(StringUtil.isNullorEmpty(paramTimeOutString, true))
		{
			// The mode test is the reverse of the polling interval's: explicit mode uses
			// QualitiaSelenium's configured maximum, and any other mode uses the engine's default
			// explicit timeout property.
			if(QualitiaSelenium.getSelectedWaitMode() == CONSTANTS.WaitMode.EXPLICIT) {
				timeOut = QualitiaSelenium.getMaximumFindObjectTimeExplicit();
				validationResults.add(ValidationResult.CONFIG_TIMEOUT_SET);
			} else {
				timeOut = Long.parseLong(EngineProperties.getProperty("default-explicit-timeout-in-seconds"));
				validationResults.add(ValidationResult.DEFAULT_TIMEOUT_SET_EXPLICIT);
			}
		}
		else
		{
			if(CommonUtil.isLongValue(paramTimeOutString))
			{
				// Once the text passes isLongValue, "30" waits 30 seconds, "0" is accepted and
				// "-1" flags PARAM_TIMEOUT_NEGATIVE. Text that fails the check flags
				// PARAM_TIMEOUT_INVALID and leaves timeOut unchanged.
				timeOut = Long.parseLong(paramTimeOutString);
				if(timeOut < 0L)
					validationResults.add(ValidationResult.PARAM_TIMEOUT_NEGATIVE);
				else
					validationResults.add(ValidationResult.PARAM_TIMEOUT_SET);
			}
			else
				validationResults.add(ValidationResult.PARAM_TIMEOUT_INVALID);
		}
	}

	
}
