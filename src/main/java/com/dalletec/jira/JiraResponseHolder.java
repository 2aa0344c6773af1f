/*
 * Carries the outcome of one Jira defect request as plain mutable state: a response-details
 * string, the defect id and key, any caught exception, a ResponseType category and the raw HTTP
 * response. There is no constructor logic, so every field stays null until its setter runs, and
 * readers must allow for that. The holder only keeps the CloseableHttpResponse reference, and
 * nothing here closes it.
 */
package com.dalletec.jira;

import org.apache.http.client.methods.CloseableHttpResponse;

public class JiraResponseHolder {
    private String defectResponseDetails;
    private String defectId;
    private String defectKey;
    private Exception exception;
    private ResponseType type;
    private CloseableHttpResponse httpResponse;


    public void setDefectResponseDetails(String defectResponseDetails) {
        this.defectResponseDetails = defectResponseDetails;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public String getDefectResponseDetails() {
        return defectResponseDetails;
    }

    public Exception getException() {
        return exception;
    }

    public ResponseType getType() {
        return type;
    }

    public void setType(ResponseType type) {
        this.type = type;
    }

    public CloseableHttpResponse getHttpResponse() {
        return httpResponse;
    }

    public void setHttpResponse(CloseableHttpResponse httpResponse) {
        this.httpResponse = httpResponse;
    }

    public String getDefectId() {
        return defectId;
    }

    public void setDefectId(String defectId) {
        this.defectId = defectId;
    }

    public String getDefectKey() {
        return defectKey;
    }

    public void setDefectKey(String defectKey) {
        this.defectKey = defectKey;
    }
}
