package com.dalletec.jaxb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Root element TC. It is bound through its fields, not its getters, so renaming a getter leaves
 * the XML unchanged, while changing an annotation's name changes it. propOrder lists only fields
 * bound as elements, since attributes have no order. A new element field must be added to
 * propOrder, or the JAXB context rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "tcIteration"
})
@XmlRootElement(name = "TC")
public class TC {

    @XmlElement(name = "TCIteration", required = true)
    protected TC.TCIteration tcIteration;

    // The four optional attributes below are left out of the XML while their fields are null.
    // Their setters turn null into an empty string, so once a setter has run the attribute is
    // always written, possibly with an empty value.
    @XmlAttribute(name="type",required = false)
    protected String tcType;
    @XmlAttribute(name="epic",required = false)
    protected String epic;
    @XmlAttribute(name="story",required = false)
    protected String story;
    @XmlAttribute(name="br",required = false)
    protected String br;

    public String getTcType() {
        return tcType;
    }

    public void setTcType(String tcType) {
        this.tcType = (tcType != null) ? tcType : "";
    }

    public String getEpic() {
        return epic;
    }

    public void setEpic(String epic) {
        this.epic = (epic != null) ? epic : "";
    }

    // The lower-case s in getstory has no effect on the XML, because binding goes through the
    // story field.
    public String getstory() {
        return story;
    }

    public void setStory(String story) {
        this.story = (story != null) ? story : "";
    }

    public String getBr() {
        return br;
    }

    public void setBr(String br) {
        this.br = (br != null) ? br : "";
    }


    @XmlAttribute(name = "ScenarioName", required = true)
    protected String scenarioName;
    @XmlAttribute(name = "TCName", required = true)
    protected String tcName;
    @XmlAttribute(name = "ManualTCID", required = true)
    protected String manualTCID;
    @XmlAttribute(name = "RunID", required = true)
    protected String runID;
    // unsignedShort only shapes a generated schema. The int field enforces no range, so callers
    // keep TCSeqID within 0 to 65535 for the output to match that type.
    @XmlAttribute(name = "TCSeqID", required = true)
    @XmlSchemaType(name = "unsignedShort")
    protected int tcSeqID;
    @XmlAttribute(name = "StartTime", required = true)
    protected String startTime;
    // XML attribute names are case-sensitive. This one is written as lower-case endTime while its
    // partner is StartTime, so any reader of the file must use exactly these spellings.
    @XmlAttribute(name = "endTime", required = true)
    protected String endTime;
    @XmlAttribute(name = "ExecutionTime", required = true)
    protected String executionTime;
    @XmlAttribute(name = "imgType", required = true)
    protected String imgType;
    // The schema hint is unsignedShort but the field is a String. JAXB writes the string exactly
    // as the caller set it, with no conversion.
    @XmlAttribute(name = "autoSelectFrame", required = true)
    @XmlSchemaType(name = "unsignedShort")
    protected String autoSelectFrame;
    // Starts at -1 so a TC whose status was never set can be told apart from one set to 0. Being
    // an int, it is always marshalled, so -1 appears in the XML in that case.
    @XmlAttribute(name = "Status", required = true)
    @XmlSchemaType(name = "unsignedShort")
    protected int status = -1;
    // No required flag, so this attribute is optional and left out while the field is null. The
    // unsignedShort hint on a String field does not convert the value.
    @XmlAttribute(name = "Video_Download_Link")
    @XmlSchemaType(name = "unsignedShort")
    protected String videoDownloadLink;
    // A primitive, so this attribute is always written: false unless setIsError(true) was called.
    @XmlAttribute(name = "isError", required = true)
    protected boolean isError = false;

    //OS of the machine where the test ran
    @XmlAttribute(name = "OS", required = true)
    protected String os;
    //OS version of the machine where the test ran
    @XmlAttribute(name = "OSVersion", required = true)
    protected String os_version;

    //MobileOS where the test ran
    @XmlAttribute(name = "MobileOS", required = true)
    protected String mobileOS;
    //MobileOS version where the test ran
    @XmlAttribute(name = "MobileOSVersion", required = true)
    protected String mobileOSVersion;
    //Mobile browser name where the test ran
    @XmlAttribute(name = "MobileBrowser", required = true)
    protected String mobileBrowser;
    //Mobile browser version where the test ran
    @XmlAttribute(name = "MobileBrowserVersion", required = true)
    protected String mobileBrowserVersion;

    //Browser where the test ran
    @XmlAttribute(name = "Browser", required = true)
    protected String browser;
    //Browser version where the test ran
    @XmlAttribute(name = "BrowserVersion", required = true)
    protected String browserVersion;

    /**
     * Gets the value of the tcIteration property.
     *
     * @return possible object is
     * {@link TC.TCIteration }
     */
    public TCIteration getTCIteration() {
        return tcIteration;
    }

    /**
     * Sets the value of the tcIteration property.
     *
     * @param value allowed object is
     *              {@link TC.TCIteration }
     */
    public void setTCIteration(TC.TCIteration value) {
        // A TC holds exactly one TCIteration. Setting a new one replaces the previous one rather
        // than adding to it.
        this.tcIteration = value;
    }

    /**
     * Gets the value of the os property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getOS() {
        return os;
    }

    /**
     * Sets the value of the OS property.
     *
     * @param value allowed object is
     *              {@link java.lang.String }
     */
    public void setOS(String value) {
        this.os = value;
    }

    /**
     * Gets the value of the OSVersion property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getOSVersion() {
        return os_version;
    }

    /**
     * Gets the value of the mobileOS property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getMobileOS() {
        return mobileOS;
    }

    /**
     * Sets the value of the mobileOS property.
     *
     * @param mobileOS allowed object is
     *                 {@link java.lang.String }
     */
    public void setMobileOS(String mobileOS) {
        this.mobileOS = mobileOS;
    }

    /**
     * Gets the value of the mobileOSVersion property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getMobileOSVersion() {
        return mobileOSVersion;
    }

    /**
     * Sets the value of the mobileOSVersion property.
     *
     * @param mobileOSVersion allowed object is
     *                        {@link java.lang.String }
     */
    public void setMobileOSVersion(String mobileOSVersion) {
        this.mobileOSVersion = mobileOSVersion;
    }

    /**
     * Gets the value of the mobileBrowser property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getMobileBrowser() {
        return mobileBrowser;
    }

    /**
     * Sets the value of the mobileBrowser property.
     *
     * @param mobileBrowser allowed object is
     *                      {@link java.lang.String }
     */
    public void setMobileBrowser(String mobileBrowser) {
        this.mobileBrowser = mobileBrowser;
    }

    /**
     * Sets the value of the mobileBrowserVersion property.
     *
     * @param mobileBrowserVersion allowed object is
     *                             {@link java.lang.String }
     */
    public void setMobileBrowserVersion(String mobileBrowserVersion) {
        this.mobileBrowserVersion = mobileBrowserVersion;
    }

    /**
     * Gets the value of the mobileBrowserVersion property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getMobileBrowserVersion() {
        return mobileBrowserVersion;
    }

    /**
     * Sets the value of the OSVersion property.
     *
     * @param value allowed object is
     *              {@link java.lang.String }
     */
    public void setOSVersion(String value) {
        this.os_version = value;
    }

    /**
     * Gets the value of the browser property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getBrowser() {
        return browser;
    }

    /**
     * Sets the value of the browser property.
     *
     * @param value allowed object is
     *              {@link java.lang.String }
     */
    public void setBrowser(String value) {
        this.browser = value;
    }

    /**
     * Gets the value of the browserVersion property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getBrowserVersion() {
        return browserVersion;
    }

    /**
     * Sets the value of the browserVersion property.
     *
     * @param value allowed object is
     *              {@link java.lang.String }
     */
    public void setBrowserVersion(String value) {
        this.browserVersion = value;
    }

    /**
     * Gets the value of the scenarioName property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getScenarioName() {
        return scenarioName;
    }

    /**
     * Sets the value of the scenarioName property.
     *
     * @param value allowed object is
     *              {@link java.lang.String }
     */
    public void setScenarioName(String value) {
        this.scenarioName = value;
    }

    /**
     * Gets the value of the tcName property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getTCName() {
        return tcName;
    }

    /**
     * Sets the value of the tcName property.
     *
     * @param value allowed object is
     *              {@link java.lang.String }
     */
    public void setTCName(String value) {
        this.tcName = value;
    }

    /**
     * Gets the value of the manualTCID property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getManualTCID() {
        return manualTCID;
    }

    /**
     * Sets the value of the manualTCID property.
     *
     * @param value allowed object is
     *              {@link java.lang.String }
     */
    public void setManualTCID(String value) {
        this.manualTCID = value;
    }

    /**
     * Gets the value of the runID property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getRunID() {
        return runID;
    }

    /**
     * Sets the value of the runID property.
     *
     * @param value allowed object is
     *              {@link java.lang.String }
     */
    public void setRunID(String value) {
        this.runID = value;
    }

    /**
     * Gets the value of the tcSeqID property.
     *
     */
    public int getTCSeqID() {
        return tcSeqID;
    }

    /**
     * Sets the value of the tcSeqID property.
     *
     */
    public void setTCSeqID(int value) {
        this.tcSeqID = value;
    }

    /**
     * Gets the value of the startTime property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getStartTime() {

        // The XML is bound through fields, so the marshaller reads the startTime field and never
        // this getter; the fallback below reaches Java callers only. When the field is null or
        // empty, each call formats the current local time again and stores nothing, so two calls
        // can return different values. A new SimpleDateFormat is built on every call because one
        // instance cannot be shared safely between threads.
        String sTime = (this.startTime == null || this.startTime.isEmpty()) ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) : this.startTime;
        return sTime;
    }

    /**
     * Sets the value of the startTime property.
     *
     * @param value allowed object is
     *              {@link java.lang.String }
     */
    public void setStartTime(String value) {
        // Stored as given, with no format check. An empty string makes getStartTime fall back to
        // the current time.
        this.startTime = value;
    }

    /**
     * Gets the value of the endTime property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getEndTime() {

        // Same fallback as getStartTime: an unset or empty endTime gives the current time at the
        // moment of the call. That value is not stored and does not reach the endTime attribute,
        // which stays out of the XML while the field is null.
        String sTime = (this.endTime == null || this.endTime.isEmpty()) ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) : this.endTime;
        return sTime;
    }

    /**
     * Sets the value of the endTime property.
     *
     * @param value allowed object is
     *              {@link java.lang.String }
     */
    public void setEndTime(String value) {
        // Stored as given. An empty string makes getEndTime fall back to the current time.
        this.endTime = value;
    }

    /**
     * Gets the value of the executionTime property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getExecutionTime() {
        // Returned as stored. Nothing in this class derives it from the start and end times.
        return executionTime;
    }

    /**
     * Sets the value of the executionTime property.
     *
     * @param value allowed object is
     *              {@link java.lang.String }
     */
    public void setExecutionTime(String value) {
        this.executionTime = value;
    }

    /**
     * Gets the value of the imgType property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getImgType() {
        return imgType;
    }

    /**
     * Sets the value of the imgType property.
     *
     * @param value allowed object is
     *              {@link java.lang.String }
     */
    public void setImgType(String value) {
        this.imgType = value;
    }

    /**
     * Gets the value of the autoSelectFrame property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getAutoSelectFrame() {
        return autoSelectFrame;
    }

    /**
     * Sets the value of the autoSelectFrame property.
     *
     * @param value allowed object is
     *              {@link java.lang.String }
     */
    public void setAutoSelectFrame(String value) {
        this.autoSelectFrame = value;
    }

    /**
     * Gets the value of the status property.
     *
     */
    public int getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     */
    public void setStatus(int value) {
        this.status = value;
    }

    /**
     * Gets the value of the videoDownloadLink property.
     *
     * @return possible object is
     * {@link java.lang.String }
     */
    public String getVideoDownloadLink() {
        return videoDownloadLink;
    }

    /**
     * Sets the value of the videoDownloadLink property.
     *
     * @param value allowed object is
     *              {@link java.lang.String }
     */
    public void setVideoDownloadLink(String value) {
        this.videoDownloadLink = value;
    }

    /**
     * Gets the value of the isError property.
     *
     */
    public boolean getIsError() {
        return isError;
    }

    /**
     * Sets the value of the isError property.
     *
     */
    public void setIsError(boolean value) {
        this.isError = value;
    }

    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}Task" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *       &lt;attribute name="IterationNo" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" />
     *       &lt;attribute name="TCDataSetTag" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="ExecutionTime" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="Status" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "task"
    })
    public static class TCIteration {

        // The list stays null until getTask() is first called or unmarshalling fills it. A null or
        // empty list writes no Task elements despite required = true, so an iteration with no
        // tasks gives an empty TCIteration element.
        @XmlElement(name = "Task", required = true)
        protected List<Task> task;
        // IterationNo is unsignedShort here (0 to 65535), while TaskIteration's IterationNo is
        // unsignedByte (0 to 255). Both Java fields are int and neither range is checked.
        @XmlAttribute(name = "IterationNo", required = true)
        @XmlSchemaType(name = "unsignedShort")
        protected int iterationNo;
        @XmlAttribute(name = "TCDataSetTag", required = true)
        protected String tcDataSetTag;
        @XmlAttribute(name = "ExecutionTime", required = true)
        protected String executionTime;
        @XmlAttribute(name = "Status", required = true)
        @XmlSchemaType(name = "unsignedShort")
        protected int status;

        /**
         * Gets the value of the task property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the task property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getTask().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link TC.TCIteration.Task }
         */
        public List<Task> getTask() {
            // Lazy creation means callers never get null and always get the same live list. There
            // is no setter, so tasks are added through this list, and those are the tasks
            // marshalled.
            if (task == null) {
                task = new ArrayList<>();
            }
            return this.task;
        }

        /**
         * Gets the value of the iterationNo property.
         *
         */
        public int getIterationNo() {
            return iterationNo;
        }

        /**
         * Sets the value of the iterationNo property.
         *
         */
        public void setIterationNo(int value) {
            this.iterationNo = value;
        }

        /**
         * Gets the value of the tcDataSetTag property.
         *
         * @return possible object is
         * {@link java.lang.String }
         */
        public String getTCDataSetTag() {
            return tcDataSetTag;
        }

        /**
         * Sets the value of the tcDataSetTag property.
         *
         * @param value allowed object is
         *              {@link java.lang.String }
         */
        public void setTCDataSetTag(String value) {
            this.tcDataSetTag = value;
        }

        /**
         * Gets the value of the executionTime property.
         *
         * @return possible object is
         * {@link java.lang.String }
         */
        public String getExecutionTime() {
            return executionTime;
        }

        /**
         * Sets the value of the executionTime property.
         *
         * @param value allowed object is
         *              {@link java.lang.String }
         */
        public void setExecutionTime(String value) {
            this.executionTime = value;
        }

        /**
         * Gets the value of the status property.
         *
         */
        public int getStatus() {
            return status;
        }

        /**
         * Sets the value of the status property.
         *
         */
        public void setStatus(int value) {
            this.status = value;
        }

        /**
         * <p>Java class for anonymous complex type.
         *
         * <p>The following schema fragment specifies the expected content contained within this class.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}TaskIteration" maxOccurs="unbounded"/>
         *       &lt;/sequence>
         *       &lt;attribute name="Id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="TaskSeq" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" />
         *       &lt;attribute name="Name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="taskType" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="wfid" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="IsSystemTask" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="OnError" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="ParentID" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="LineNumber" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="ExecutionTime" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="Status" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "taskIteration"
        })
        public static class Task {

            @XmlElement(name = "TaskIteration", required = true)
            protected List<TaskIteration> taskIteration;
            @XmlAttribute(name = "Id", required = true)
            protected String id;
            @XmlAttribute(name = "TaskSeq", required = true)
            @XmlSchemaType(name = "unsignedShort")
            protected int taskSeq;
            @XmlAttribute(name = "Name", required = true)
            protected String name;
            // taskType and wfid are optional and omitted while null. setTaskType and setWfId
            // replace null with an empty string, so the attribute is then written empty.
            @XmlAttribute(name = "taskType", required = false)
            protected String taskType;
            @XmlAttribute(name = "wfid", required = false)
            protected String wfid;
            @XmlAttribute(name = "IsSystemTask", required = true)
            protected String isSystemTask;
            @XmlAttribute(name = "OnError", required = true)
            protected String onError;
            // Task writes its parent reference as ParentID, while Step writes it as Parent_ID.
            // These are two distinct attributes and must be read under their own spellings.
            @XmlAttribute(name = "ParentID")
            protected String parentID;
            @XmlAttribute(name = "LineNumber")
            protected String lineNo;
            @XmlAttribute(name = "ExecutionTime", required = true)
            protected String executionTime;
            @XmlAttribute(name = "Status", required = true)
            @XmlSchemaType(name = "unsignedShort")
            protected int status;

            public String getWfId() {
                return wfid;
            }

            public void setWfId(String value) {
                this.wfid = (value != null) ? value : "";
            }

            /**
             * Gets the value of the taskIteration property.
             *
             * <p>This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the taskIteration property.
             *
             * <p>For example, to add a new item, do as follows:
             * <pre>
             *    getTaskIteration().add(newItem);
             * </pre>
             *
             *
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link TC.TCIteration.Task.TaskIteration }
             */
            public List<TaskIteration> getTaskIteration() {
                // Never returns null. Iterations added to the returned list are the ones written
                // under this Task.
                if (taskIteration == null) {
                    taskIteration = new ArrayList<>();
                }
                return this.taskIteration;
            }

            /**
             * Gets the value of the id property.
             *
             * @return possible object is
             * {@link java.lang.String }
             */
            public String getId() {
                return id;
            }

            /**
             * Sets the value of the id property.
             *
             * @param value allowed object is
             *              {@link java.lang.String }
             */
            public void setId(String value) {
                this.id = value;
            }

            /**
             * Gets the value of the taskSeq property.
             *
             */
            public int getTaskSeq() {
                return taskSeq;
            }

            /**
             * Sets the value of the taskSeq property.
             *
             */
            public void setTaskSeq(int value) {
                this.taskSeq = value;
            }

            /**
             * Gets the value of the name property.
             *
             * @return possible object is
             * {@link java.lang.String }
             */
            public String getName() {
                return name;
            }

            /**
             * Sets the value of the name property.
             *
             * @param value allowed object is
             *              {@link java.lang.String }
             */
            public void setName(String value) {
                this.name = value;
            }

            /**
             * Gets the value of the taskType property.
             *
             * @return possible object is
             * {@link java.lang.String }
             */
            public String getTaskType() {
                return taskType;
            }

            /**
             * Sets the value of the TaskType property.
             *
             * @param value allowed object is
             *              {@link java.lang.String }
             */
            public void setTaskType(String value) {
                this.taskType = (value != null ) ? value : "";
            }

            /**
             * Gets the value of the isSystemTask property.
             *
             * @return possible object is
             * {@link java.lang.String }
             */
            public String getIsSystemTask() {
                return isSystemTask;
            }

            /**
             * Sets the value of the isSystemTask property.
             *
             * @param value allowed object is
             *              {@link java.lang.String }
             */
            public void setIsSystemTask(String value) {
                this.isSystemTask = value;
            }

            /**
             * Gets the value of the onError property.
             *
             * @return possible object is
             * {@link java.lang.String }
             */
            public String getOnError() {
                return onError;
            }

            /**
             * Sets the value of the onError property.
             *
             * @param value allowed object is
             *              {@link java.lang.String }
             */
            public void setOnError(String value) {
                this.onError = value;
            }

            /**
             * Gets the value of the lineNo property.
             *
             * @return possible object is
             * {@link java.lang.String }
             */
            public String getLineNo() {
                return lineNo;
            }

            /**
             * Sets the value of the lineNo property.
             *
             * @param value allowed object is
             *              {@link java.lang.String }
             */
            public void setLineNo(String value) {
                this.lineNo = value;
            }

            /**
             * Gets the value of the parentID property.
             *
             * @return possible object is
             * {@link java.lang.String }
             */
            public String getParentID() {
                return parentID;
            }

            /**
             * Sets the value of the parentID property.
             *
             * @param value allowed object is
             *              {@link java.lang.String }
             */
            public void setParentID(String value) {
                this.parentID = value;
            }

            /**
             * Gets the value of the executionTime property.
             *
             * @return possible object is
             * {@link java.lang.String }
             */
            public String getExecutionTime() {
                return executionTime;
            }

            /**
             * Sets the value of the executionTime property.
             *
             * @param value allowed object is
             *              {@link java.lang.String }
             */
            public void setExecutionTime(String value) {
                this.executionTime = value;
            }

            /**
             * Gets the value of the status property.
             *
             */
            public int getStatus() {
                return status;
            }

            /**
             * Sets the value of the status property.
             *
             */
            public void setStatus(int value) {
                this.status = value;
            }

            /**
             * <p>Java class for anonymous complex type.
             *
             * <p>The following schema fragment specifies the expected content contained within this class.
             *
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element ref="{}Step" maxOccurs="unbounded"/>
             *       &lt;/sequence>
             *       &lt;attribute name="IterationNo" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
             *       &lt;attribute name="ExecutionTime" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
             *       &lt;attribute name="Status" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             *
             *
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                    "step"
            })
            public static class TaskIteration {

                @XmlElement(name = "Step", required = true)
                protected List<Step> step;
                // unsignedByte gives a schema range of 0 to 255. Nothing here keeps the int inside
                // it.
                @XmlAttribute(name = "IterationNo", required = true)
                @XmlSchemaType(name = "unsignedByte")
                protected int iterationNo;
                @XmlAttribute(name = "ExecutionTime", required = true)
                protected String executionTime;
                @XmlAttribute(name = "Status", required = true)
                @XmlSchemaType(name = "unsignedShort")
                protected int status;

                /**
                 * Gets the value of the step property.
                 *
                 * <p>This accessor method returns a reference to the live list,
                 * not a snapshot. Therefore any modification you make to the
                 * returned list will be present inside the JAXB object.
                 * This is why there is not a <CODE>set</CODE> method for the step property.
                 *
                 * <p>For example, to add a new item, do as follows:
                 * <pre>
                 *    getStep().add(newItem);
                 * </pre>
                 *
                 *
                 * <p>
                 * Objects of the following type(s) are allowed in the list
                 * {@link TC.TCIteration.Task.TaskIteration.Step }
                 *
                 *
                 */
                public List<Step> getStep() {
                    // Never returns null. Steps added to the returned list are the ones written
                    // under this TaskIteration.
                    if (step == null) {
                        step = new ArrayList<>();
                    }
                    return this.step;
                }

                /**
                 * Gets the value of the iterationNo property.
                 *
                 */
                public int getIterationNo() {
                    return iterationNo;
                }

                /**
                 * Sets the value of the iterationNo property.
                 *
                 */
                public void setIterationNo(int value) {
                    this.iterationNo = value;
                }

                /**
                 * Gets the value of the executionTime property.
                 *
                 * @return possible object is
                 * {@link java.lang.String }
                 */
                public String getExecutionTime() {
                    return executionTime;
                }

                /**
                 * Sets the value of the executionTime property.
                 *
                 * @param value allowed object is
                 *              {@link java.lang.String }
                 */
                public void setExecutionTime(String value) {
                    this.executionTime = value;
                }

                /**
                 * Gets the value of the status property.
                 *
                 */
                public int getStatus() {
                    return status;
                }

                /**
                 * Sets the value of the status property.
                 *
                 */
                public void setStatus(int value) {
                    this.status = value;
                }

                /**
                 * <p>Java class for anonymous complex type.
                 *
                 * <p>The following schema fragment specifies the expected content contained within this class.
                 *
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;sequence>
                 *         &lt;element ref="{}Param" maxOccurs="unbounded" minOccurs="0"/>
                 *       &lt;/sequence>
                 *       &lt;attribute name="Id" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
                 *       &lt;attribute name="StepSeq" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
                 *       &lt;attribute name="object" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
                 *       &lt;attribute name="ActionState" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
                 *       &lt;attribute name="Action" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
                 *       &lt;attribute name="Parent_ID" type="{http://www.w3.org/2001/XMLSchema}string" />
                 *       &lt;attribute name="LineNumber" type="{http://www.w3.org/2001/XMLSchema}string" />
                 *       &lt;attribute name="ExecutionTime" use="required" type="{http://www.w3.org/2001/XMLSchema}time" />
                 *       &lt;attribute name="Status" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 *
                 *
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                        "param"
                })
                public static class Step {

                    // Param has no required flag, matching minOccurs="0": a step may carry no
                    // parameters, and a null list writes none.
                    @XmlElement(name = "Param")
                    protected List<Param> param;
                    // Id is held as a String although its schema type is unsignedByte, so any text
                    // set here is written unchanged and no numeric check takes place.
                    @XmlAttribute(name = "Id", required = true)
                    @XmlSchemaType(name = "unsignedByte")
                    protected String id;
                    @XmlAttribute(name = "StepSeq", required = true)
                    @XmlSchemaType(name = "unsignedByte")
                    protected int stepSeq;
                    @XmlAttribute(name = "object", required = true)
                    protected String object;
                    @XmlAttribute(name = "ActionState", required = true)
                    protected String actionState;
                    @XmlAttribute(name = "Action", required = true)
                    protected String action;
                    @XmlAttribute(name = "Parent_ID")
                    protected String parentID;
                    @XmlAttribute(name = "LineNumber")
                    protected String lineNo;
                    // Declared as xs:time but held as a String, so JAXB does no time parsing or
                    // formatting. The caller supplies text already in the intended form.
                    @XmlAttribute(name = "ExecutionTime", required = true)
                    @XmlSchemaType(name = "time")
                    protected String executionTime;
                    // Step status is unsignedByte (0 to 255), narrower than the unsignedShort used
                    // for Task, TaskIteration, TCIteration and TC.
                    @XmlAttribute(name = "Status", required = true)
                    @XmlSchemaType(name = "unsignedByte")
                    protected int status;

                    /**
                     * Gets the value of the param property.
                     *
                     * <p>This accessor method returns a reference to the live list,
                     * not a snapshot. Therefore any modification you make to the
                     * returned list will be present inside the JAXB object.
                     * This is why there is not a <CODE>set</CODE> method for the param property.
                     *
                     * <p>For example, to add a new item, do as follows:
                     * <pre>
                     *    getParam().add(newItem);
                     * </pre>
                     *
                     *
                     * <p>
                     * Objects of the following type(s) are allowed in the list
                     * {@link TC.TCIteration.Task.TaskIteration.Step.Param }
                     *
                     *
                     */
                    public List<Param> getParam() {
                        // Same lazy pattern as getTask: never null, and the returned list is the
                        // one marshalled.
                        if (param == null) {
                            param = new ArrayList<>();
                        }
                        return this.param;
                    }

                    /**
                     * Gets the value of the id property.
                     *
                     */
                    public String getId() {
                        return id;
                    }

                    /**
                     * Sets the value of the id property.
                     *
                     *                 {@link java.lang.String }
                     */
                    public void setId(String value) {
                        this.id = value;
                    }

                    /**
                     * Gets the value of the stepSeq property.
                     *
                     */
                    public int getStepSeq() {
                        return stepSeq;
                    }

                    /**
                     * Sets the value of the stepSeq property.
                     *
                     */
                    public void setStepSeq(int value) {
                        this.stepSeq = value;
                    }

                    /**
                     * Gets the value of the object property.
                     *
                     *                 {@link java.lang.String }
                     */
                    public String getObject() {
                        return object;
                    }

                    /**
                     * Sets the value of the object property.
                     *
                     *                 {@link java.lang.String }
                     */
                    public void setObject(String value) {
                        this.object = value;
                    }

                    /**
                     * Gets the value of the action property.
                     *
                     *                 {@link java.lang.String }
                     */
                    public String getAction() {
                        return action;
                    }

                    /**
                     * Sets the value of the action property.
                     *
                     *                 {@link java.lang.String }
                     */
                    public void setAction(String value) {
                        this.action = value;
                    }

                    /**
                     * Gets the value of the actionState property.
                     *
                     *                 {@link java.lang.String }
                     */
                    public String getActionState() {
                        return actionState;
                    }

                    /**
                     * Sets the value of the actionState property.
                     *
                     *                 {@link java.lang.String }
                     */
                    public void setActionState(String value) {
                        this.actionState = value;
                    }

                    /**
                     * Gets the value of the parentID property.
                     *
                     *                 {@link java.lang.String }
                     */
                    public String getParentID() {
                        return parentID;
                    }

                    /**
                     * Sets the value of the parentID property.
                     *
                     *                 {@link java.lang.String }
                     */
                    public void setParentID(String value) {
                        this.parentID = value;
                    }

                    /**
                     * Gets the value of the lineNo property.
                     *
                     *                 {@link java.lang.String }
                     */
                    public String getLineNo() {
                        return lineNo;
                    }

                    /**
                     * Sets the value of the lineNo property.
                     *
                     *                 {@link java.lang.String }
                     */
                    public void setLineNo(String value) {
                        this.lineNo = value;
                    }

                    /**
                     * Gets the value of the executionTime property.
                     *
                     *                 {@link java.lang.String }
                     */
                    public String getExecutionTime() {
                        return executionTime;
                    }

                    /**
                     * Sets the value of the executionTime property.
                     *
                     *                 {@link java.lang.String }
                     */
                    public void setExecutionTime(String value) {
                        this.executionTime = value;
                    }

                    /**
                     * Gets the value of the status property.
                     *
                     */
                    public int getStatus() {
                        return status;
                    }

                    /**
                     * Sets the value of the status property.
                     *
                     */
                    public void setStatus(int value) {
                        this.status = value;
                    }

                    /**
                     * <p>Java class for anonymous complex type.
                     *
                     * <p>The following schema fragment specifies the expected content contained within this class.
                     *
                     * <pre>
                     * &lt;complexType>
                     *   &lt;simpleContent>
                     *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
                     *       &lt;attribute name="Name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
                     *     &lt;/extension>
                     *   &lt;/simpleContent>
                     * &lt;/complexType>
                     * </pre>
                     *
                     *
                     */
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {
                            "value"
                    })
                    public static class Param {

                        // XmlValue makes this string the text content of the Param element, with
                        // Name as its only attribute. A class with an XmlValue property cannot
                        // also hold child elements.
                        @XmlValue
                        protected String value;
                        @XmlAttribute(name = "Name", required = true)
                        protected String name;

                        /**
                         * Gets the value of the value property.
                         *
                         *                 {@link java.lang.String }
                         */
                        public String getValue() {
                            return value;
                        }

                        /**
                         * Sets the value of the value property.
                         *
                         *                 {@link java.lang.String }
                         */
                        public void setValue(String value) {
                            this.value = value;
                        }

                        /**
                         * Gets the value of the name property.
                         *
                         *                 {@link java.lang.String }
                         */
                        public String getName() {
                            return name;
                        }

                        /**
                         * Sets the value of the name property.
                         *
                         *                 {@link java.lang.String }
                         */
                        public void setName(String value) {
                            this.name = value;
                        }
                    }
                }
            }
        }
    }

    /**
     * Create an instance of {@link TC.TCIteration.Task.TaskIteration.Step }
     *
     */
    public static TCIteration.Task.TaskIteration.Step createTCTCIterationTaskTaskIterationStep() {
        // Each creator below returns a new, unshared instance with Java defaults: numbers 0,
        // strings and lists null.
        return new TC.TCIteration.Task.TaskIteration.Step();
    }

    /**
     * Create an instance of {@link TC.TCIteration.Task }
     *
     */
    public static TCIteration.Task createTCTCIterationTask() {
        return new TC.TCIteration.Task();
    }

    /**
     * Create an instance of {@link TC.TCIteration.Task.TaskIteration.Step.Param }
     *
     */
    public static TCIteration.Task.TaskIteration.Step.Param createTCTCIterationTaskTaskIterationStepParam() {
        return new TC.TCIteration.Task.TaskIteration.Step.Param();
    }

    /**
     * Create an instance of {@link TC.TCIteration }
     *
     */
    public static TCIteration createTCTCIteration() {
        return new TC.TCIteration();
    }

    /**
     * Create an instance of {@link TC }
     *
     */
    public static TC createTC() {
        // A new TC starts with status -1, isError false and no TCIteration. All other attributes
        // are null and stay out of the XML until set.
        return new TC();
    }

    /**
     * Create an instance of {@link TC.TCIteration.Task.TaskIteration }
     *
     */
    public static TCIteration.Task.TaskIteration createTCTCIterationTaskTaskIteration() {
        return new TC.TCIteration.Task.TaskIteration();
    }

}
