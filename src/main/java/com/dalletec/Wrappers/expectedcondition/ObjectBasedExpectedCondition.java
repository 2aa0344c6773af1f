package com.dalletec.Wrappers.expectedcondition;

import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.EngineProperties;
import com.dalletec.Libraries.ObjectInfo;
import com.dalletec.Libraries.QualitiaSelenium;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.StringUtil;

/**
 * Resolves timeout and polling interval in order: step parameter, then the object's own setting,
 * then wait-mode config or engine defaults. Each choice is recorded in validationResults.
 */
public abstract class ObjectBasedExpectedCondition extends ExpectedConditionValidateAndExecute{

	ObjectInfo objInfo ;

	public ObjectBasedExpectedCondition(ObjectInfo objInfo, String paramTimeOutString,
			String paramPollingIntervalString, String key, String statusIfConditionNotSatisfiedStr) {

		super(paramTimeOutString, paramPollingIntervalString, key, statusIfConditionNotSatisfiedStr);
		this.objInfo = objInfo ;
	}

	@Override
	protected void validateAndSetPollingInterval() {

		// polling interval parameter is null/empty
		if(StringUtil.isNullorEmpty(paramPollingIntervalString,true)) {

			// The object returns -1 when it has no own polling interval, which triggers the
			// fallback below.
			pollingInterval = getPIFromObjInfo();
			
			if(pollingInterval == -1L) {
				// This branch tests IMPLICIT, while the timeout branch tests EXPLICIT. Any mode
				// other than IMPLICIT takes the configured interval.
				if(QualitiaSelenium.getSelectedWaitMode() == CONSTANTS.WaitMode.IMPLICIT) {
					// Long.parseLong throws NumberFormatException if the property is absent or not
					// numeric.
					pollingInterval = Long.parseLong(EngineProperties.getProperty("default-polling-interval-in-milli-seconds"));
					validationResults.add(ValidationResult.DEFAULT_POLLING_INTERVAL_SET) ;
				} else {
					pollingInterval = QualitiaSelenium.getPollingInterval() ;
					validationResults.add(ValidationResult.CONFIG_POLLING_INTERVAL_SET);
				}
			} else {
				validationResults.add(ValidationResult.OBJ_POLLING_INTERVAL_SET);
			}
		} else {
			// polling interval parameter is not null (it can be -ve also) and is a valid long value
			if(CommonUtil.isLongValue(paramPollingIntervalString)) {
				// A negative result is kept in pollingInterval and only flagged. On the
				// invalid-string path below, pollingInterval is never assigned.
				pollingInterval = parsePollingInterval(paramPollingIntervalString);
				// polling interval parameter is valid long value but is going to be -ve value 
				if(pollingInterval<0){
					validationResults.add(ValidationResult.PARAM_POLLING_INTERVAL_NEGATIVE);
				}else{
					validationResults.add(ValidationResult.PARAM_POLLING_INTERVAL_SET) ;
				}

			} else {
				validationResults.add(ValidationResult.PARAM_POLLING_INTERVAL_INVALID) ;
			}
		}
	};
	@Override
	protected void validateAndSetTimeout() {
		// timeout parameter is null/empty
		if(StringUtil.isNullorEmpty(paramTimeOutString,true)){

			timeOut = getTimeoutFromObjInfo() ;

			// -1 from the object means no own timeout, so the wait-mode config or engine default
			// is used.
			if(timeOut==-1L) {
				if(QualitiaSelenium.getSelectedWaitMode() == CONSTANTS.WaitMode.EXPLICIT) {
					timeOut = QualitiaSelenium.getMaximumFindObjectTimeExplicit();
					validationResults.add(ValidationResult.CONFIG_TIMEOUT_SET);
				}else {
					timeOut = Long.parseLong(EngineProperties.getProperty("default-explicit-timeout-in-seconds"));
					validationResults.add(ValidationResult.DEFAULT_TIMEOUT_SET_EXPLICIT);
				}
			} else {
				validationResults.add(ValidationResult.OBJ_TIMEOUT_SET);
			}
		} else {
			if (CommonUtil.isLongValue(paramTimeOutString)) { 
				// An invalid string skips this assignment, leaving timeOut unset; a negative one
				// is stored and flagged.
				timeOut = Long.parseLong(paramTimeOutString);
				
				// timeout parameter is valid long value but is going to be -ve value 
				if(timeOut < 0) {
					validationResults.add(ValidationResult.PARAM_TIMEOUT_NEGATIVE);
				}else {
					// timeout parameter is valid long value and is going to be +ve value
					validationResults.add(ValidationResult.PARAM_TIMEOUT_SET);
				}
			}else {
				validationResults.add(ValidationResult.PARAM_TIMEOUT_INVALID) ;
			}
		}
	}

	private long getPIFromObjInfo(){
		return objInfo.getPollingInterval();
	}

	private long getTimeoutFromObjInfo(){
		return objInfo.getTimeOut();
	}
}
