/*
 * Keeps one shared error report that JAXB writes as an ErrorReport XML root element. Project,
 * release, build, host, user and generation time become attributes, and each collected error
 * becomes an Error element. Callers get the shared report from getErrorReportInstance and create
 * entries with getErrorInstance. They fill those entries and add them to the list that getError
 * returns.
 */
package com.dalletec.Libraries;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "error"
})
@XmlRootElement(name = "ErrorReport")
@SuppressWarnings("all")
public class ErrorReport {

    // Inside this class the name Error means the nested class below, not java.lang.Error.
    @XmlElement(name = "Error")
    protected List<Error> error;
    @XmlAttribute(name = "ProjectName")
    protected String projectName;
    @XmlAttribute(name = "ReleaseNumber")
    protected String releaseNumber;
    @XmlAttribute(name = "BuildNumber")
    protected String buildNumber;
    @XmlAttribute(name = "HostName")
    protected String hostName;
    @XmlAttribute(name = "UserName")
    protected String userName;
    // With no name given, this attribute is written as generatedAt, unlike the capitalised names
    // of the others.
    @XmlAttribute
    protected String generatedAt;
    // Static, so JAXB does not bind it; it only holds the shared instance handed out below.
    private static ErrorReport errReport = null;

    private ErrorReport() {
    }

    // Creates the report on the first call and returns that same object afterward. Errors added
    // from anywhere therefore accumulate in one report for the life of the loaded class.
    public static ErrorReport  getErrorReportInstance() {
    	if(errReport == null)
    	{
    		errReport = new ErrorReport();
    	}
    	return errReport;
    }

    // The new entry is not linked to any report; it appears only after it is added to the list
    // from getError.
    public static Error getErrorInstance()
    {
        return new Error();
    }
    
    // Creates the list lazily and returns the live list, not a copy, so adding to it changes the
    // report.
    public List<Error> getError() {
        if (error == null) {
            error = new ArrayList<Error>();
        }
        return this.error;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String value) {
        this.projectName = value;
    }

    public String getReleaseNumber() {
        return releaseNumber;
    }

    public void setReleaseNumber(String value) {
        this.releaseNumber = value;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(String value) {
        this.buildNumber = value;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String value) {
        this.hostName = value;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    public String getGeneratedAt() {
        return generatedAt;
    }

    public void setGeneratedAt(String value) {
        this.generatedAt = value;
    }


    // Child elements are written in the order Message, Cause, Description; Id and Name are
    // attributes of the Error element itself.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "message",
        "cause",
        "description"
    })
    public static class Error {

        @XmlElement(name = "Message", required = true)
        protected String message;
        @XmlElement(name = "Cause", required = true)
        protected String cause;
        @XmlElement(name = "Description", required = true)
        protected String description;
        @XmlAttribute(name = "Id")
        protected String id;
        @XmlAttribute(name = "Name")
        protected String name;

        public String getMessage() {
            return message;
        }

        public void setMessage(String value) {
            this.message = value;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String value) {
            this.cause = value;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String value) {
            this.description = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String value) {
            this.id = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

       
    }

}
