/*
 * Maps a test-execution report to and from XML through JAXB, as a tree of one Report root element,
 * one Suite, a TCs wrapper, a list of TC test cases and, under each TC, a list of TCIteration
 * entries. Field access is used throughout, so JAXB reads and writes the protected fields directly
 * and the accessor names do not affect the XML. Scalar run data travels as attributes, and each
 * level nests the next as a single child element. The copy constructors call down the tree, so
 * copying a Report duplicates every container and list while the String values themselves are
 * shared.
 */
package com.dalletec.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "suite"
})
@XmlRootElement(name = "Report")
public class Report{
	// The single child element under Report; the copy constructor dereferences it, so a Report
	// copied while this is null fails there.
	@XmlElement(name = "Suite", required = true)
	protected Suite suite;
	@XmlAttribute(name = "ProjectName", required = true)
	protected String projectName;
	@XmlAttribute(name = "ExecutionType", required = true)
	protected String executionType;
	@XmlAttribute(name = "Tool", required = true)
	protected String tool;
	@XmlAttribute(name = "OS", required = true)
	protected String os;
	@XmlAttribute(name = "OSVersion", required = true)
	protected String os_version;
	
	
	// Mobile OS Details
	
	@XmlAttribute(name = "MobileOS", required = true)
	protected String mobileOS;
	
	@XmlAttribute(name = "MobileOSVersion", required = true)
	protected String mobileOSVersion;
		
	@XmlAttribute(name = "MobileExecutionEnvironment", required = true)
	protected String mobileExecutionEnvironment;
	
	@XmlAttribute(name = "MobileBrowser", required = true)
	protected String mobileBrowser;
	
	@XmlAttribute(name = "MobileBrowserVersion", required = true)
	protected String mobileBrowserVersion;
	
	
	
	
	@XmlAttribute(name = "Browser", required = true)
	protected String browser;
	@XmlAttribute(name = "BrowserVersion", required = true)
	protected String browserVersion;
	@XmlAttribute(name = "ExecutionPlatform", required = true)
	protected String executionPlatform;
	@XmlAttribute(name = "SuiteExecutionID", required = true)
	protected String suiteExecutionID;
	@XmlAttribute(name = "ReleaseNumber", required = true)
	protected String releaseNumber;
	@XmlAttribute(name = "BuildNumber", required = true)
	protected String buildNumber;
	@XmlAttribute(name = "HostName", required = true)
	protected String hostName;
	@XmlAttribute(name = "UserName", required = true)
	protected String userName;
	@XmlAttribute(name = "SuiteIterationNumber", required = true)
	protected String suiteIterationNumber;
	// Primitive booleans cannot be null, so these log flags are always written as true or false,
	// defaulting to false when never set.
	@XmlAttribute(name = "CreateInfoLog", required = true)
	protected boolean createInfoLog;
	@XmlAttribute(name = "CreateDebugLog", required = true)
	protected boolean createDebugLog;
	@XmlAttribute(name = "CreateErrorLog", required = true)
	protected boolean createErrorLog;
	// Unlike its neighbours this attribute is not marked required; a String attribute left null is
	// simply omitted when marshalling.
	@XmlAttribute(name = "ExecutionEnvironment")
	protected String executionEnvironment;
	@XmlAttribute(name = "IsDownloadVideo")
	protected boolean isDownloadVideo;
	// The explicit false matches the Java default and is carried into copies by the copy
	// constructor.
	@XmlAttribute(name = "isError", required = true)
	protected boolean isError = false;
	
	
	// JAXB needs a no-argument constructor to create instances while unmarshalling; declaring the
	// copy constructor below removes the implicit one, so this empty constructor is required.
	public Report (){
		
	}
	
	// Builds a copy whose Suite subtree is new objects all the way down, while Strings and
	// booleans are copied by value or reference. Precondition: obj must have a non-null Suite, and
	// that Suite a non-null TCs, otherwise the nested copy constructors throw
	// NullPointerException.
	public Report(final Report obj){
		this.suite = new Suite(obj.getSuite());
		this.projectName = obj.projectName;
		this.executionType = obj.executionType;
		this.tool = obj.tool;
		this.os = obj.os;
		this.os_version = obj.os_version;
		
		this.mobileOS = obj.mobileOS;
		this.mobileOSVersion = obj.mobileOSVersion;
		this.mobileExecutionEnvironment = obj.mobileExecutionEnvironment;
		this.mobileBrowser = obj.mobileBrowser;
		this.mobileBrowserVersion = obj.mobileBrowserVersion;
	
		this.browser = obj.browser;
		this.browserVersion = obj.browserVersion;
		this.executionPlatform = obj.executionPlatform;
		this.suiteExecutionID = obj.suiteExecutionID;
		this.releaseNumber = obj.releaseNumber;
		this.buildNumber = obj.buildNumber;
		this.hostName = obj.hostName;
		this.userName = obj.userName;
		this.suiteIterationNumber = obj.suiteIterationNumber;
		this.createInfoLog = obj.createInfoLog;
		this.createDebugLog = obj.createDebugLog;
		this.createErrorLog = obj.createErrorLog;
		this.executionEnvironment = obj.executionEnvironment;
		this.isDownloadVideo = obj.isDownloadVideo;
		this.isError = obj.isError;
	}


	// Static factories for each level of the tree; each returns a freshly constructed empty
	// instance, the same as calling the no-argument constructor.
	public static Suite.TCs.TC.TCIteration createReportSuiteTCsTCTCIteration() {
		return new Suite.TCs.TC.TCIteration();
	}

	public static Suite.TCs createReportSuiteTCs() {
		return new Suite.TCs();
	}

	public static Suite createReportSuite() {
		return new Suite();
	}

	public static Report createReport() {
		return new Report();
	}

	public static Suite.TCs.TC createReportSuiteTCsTC() {
		return new Suite.TCs.TC();
	}
	public String getExecutionPlatform() {
		return executionPlatform;
	}
	public void setExecutionPlatform(String executionPlatform) {
		this.executionPlatform = executionPlatform;
	}
	public Suite getSuite() {
		return suite;
	}
	public void setSuite(Suite value) {
		this.suite = value;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String value) {
		this.projectName = value;
	}
	public String getExecutionType() {
		return executionType;
	}
	public void setExecutionType(String value) {
		this.executionType = value;
	}
	public String getTool() {
		return tool;
	}
	public void setTool(String value) {
		this.tool = value;
	}
	public String getOS() {
		return os;
	}
	public void setOS(String value) {
		this.os = value;
	}
	public String getOSVersion() {
		return os_version;
	}
	public void setOSVersion(String value) {
		this.os_version = value;
	}
	
	
	public String getMobileOS() {
		return mobileOS;
	}
	public void setMobileOS(String mobileOS) {
		this.mobileOS = mobileOS;
	}
	
	
	public String getMobileOSVersion() {
		return mobileOSVersion;
	}
	public void setMobileOSVersion(String mobileOSVersion) {
		this.mobileOSVersion = mobileOSVersion;
	}
	
	
	public String getMobileExecutionEnvironment() {
		return mobileExecutionEnvironment;
	}
	public void setMobileExecutionEnvironment(String mobileExecutionEnvironment) {
		this.mobileExecutionEnvironment = mobileExecutionEnvironment;
	}
	
	
	public String getMobileBrowser() {
		return mobileBrowser;
	}
	public void setMobileBrowser(String mobileBrowser) {
		this.mobileBrowser = mobileBrowser;
	}
	
	
	public String getMobileBrowserVersion() {
		return mobileBrowserVersion;
	}
	public void setMobileBrowserVersion(String mobileBrowserVersion) {
		this.mobileBrowserVersion = mobileBrowserVersion;
	}
	
	
	
	public String getBrowser() {
		return browser;
	}
	public void setBrowser(String value) {
		this.browser = value;
	}
	public String getBrowserVersion() {
		return browserVersion;
	}
	public void setBrowserVersion(String value) {
		this.browserVersion = value;
	}
	public String getSuiteExecutionID() {
		return suiteExecutionID;
	}
	public void setSuiteExecutionID(String value) {
		this.suiteExecutionID = value;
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
	public String getSuiteIterationNumber() {
		return suiteIterationNumber;
	}
	public void setSuiteIterationNumber(String value) {
		this.suiteIterationNumber = value;
	}
	public boolean isCreateInfoLog() {
		return createInfoLog;
	}
	public void setCreateInfoLog(boolean value) {
		this.createInfoLog = value;
	}
	public boolean isCreateDebugLog() {
		return createDebugLog;
	}
	public void setCreateDebugLog(boolean value) {
		this.createDebugLog = value;
	}
	public boolean isCreateErrorLog() {
		return createErrorLog;
	}
	public void setCreateErrorLog(boolean value) {
		this.createErrorLog = value;
	}
	// Named getIsError rather than isError; with FIELD access the XML attribute name comes from
	// the annotation on the field, not from this method.
	public boolean getIsError() {
		return isError;
	}

	public void setIsError(boolean value) {
		this.isError = value;
	}

	public String getExecutionEnvironment() {
		return executionEnvironment;
	}

	public void setExecutionEnvironment(String value) {
		this.executionEnvironment = value;
	}

	public boolean getIsDownloadVideo() {
		return isDownloadVideo;
	}

	public void setIsDownloadVideo(boolean value) {
		this.isDownloadVideo = value;
	}


	// Static nested class with an anonymous schema type, so it appears only as the Suite element
	// inside Report and cannot be a root element.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
	    "tCs"
	})
	public static class Suite {
		@XmlElement(name = "TCs", required = true)
		protected TCs tCs;
		@XmlAttribute(name = "Id", required = true)
		protected String id;
		@XmlAttribute(name = "Name", required = true)
		protected String name;
		@XmlAttribute(name = "ScheduleName", required = true)
		protected String scheduleName;
		@XmlAttribute(name = "StartTime", required = true)
		protected String startTime;
		@XmlAttribute(name = "EndTime", required = true)
		protected String endTime;
		@XmlAttribute(name = "ExecutionTime", required = true)
		protected String executionTime;
		
		// Copies the TCs subtree deeply and the attribute Strings by reference; obj.getTCs() must
		// be non-null because the TCs copy constructor reads its list immediately.
		public Suite(final Suite obj){
			this.tCs = new TCs(obj.getTCs());
			this.id = obj.id;
			this.name = obj.name;
			this.scheduleName = obj.scheduleName;
			this.startTime = obj.startTime;
			this.endTime = obj.endTime;
			this.executionTime = obj.executionTime;
		}
		
		// Kept for JAXB, which cannot use the copy constructor to instantiate Suite during
		// unmarshalling.
		public Suite (){
			
		}
		public TCs getTCs() {
			return tCs;
		}
		public void setTCs(TCs value) {
			this.tCs = value;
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
		public String getScheduleName() {
			return scheduleName;
		}
		public void setScheduleName(String value) {
			this.scheduleName = value;
		}
		public String getStartTime() {
			return startTime;
		}
		public void setStartTime(String value) {
			this.startTime = value;
		}
		public String getEndTime() {
			return endTime;
		}
		public void setEndTime(String value) {
			this.endTime = value;
		}
		public String getExecutionTime() {
			return executionTime;
		}
		public void setExecutionTime(String value) {
			this.executionTime = value;
		}

		// Wrapper that produces a TCs element holding repeated TC children, one per list entry.
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
		    "tc"
		})
		public static class TCs {
			// There is no setter for this list; callers and JAXB fill it through the live list
			// returned by getTC.
			@XmlElement(name = "TC", required = true)
			protected List<TC> tc;
			
			// Creates a new TC for each entry of the source list, keeping its order. Calling
			// obj.getTC() also creates an empty list on the source if it had none, so copying a
			// TCs with a null list leaves both the copy and the source with empty lists.
			public TCs(final TCs obj){
				this.tc = new ArrayList<TC>(obj.getTC().size());
				for(TC tcIter : obj.getTC()){
					this.tc.add(new TC(tcIter));
				}
			}
			
			public TCs(){
				
			}
			// Lazily creates the list on first access and returns the same instance afterwards, so
			// new TCs().getTC().add(tc) adds directly to this object's content; it never returns
			// null.
			public List<TC> getTC() {
				if (tc == null) {
					tc = new ArrayList<TC>();
				}
				return this.tc;
			}

			// One test case: repeated TCIteration child elements plus metadata as attributes,
			// several of which are optional and normalised by their setters.
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = {
			    "tcIteration"
			})
			public static class TC {
				@XmlElement(name = "TCIteration", required = true)
				protected List<TCIteration> tcIteration;
				@XmlAttribute(name = "ScenarioName", required = true)
				protected String scenarioName;
				@XmlAttribute(name = "ScenarioId", required = true)
				protected String scenarioId;
				@XmlAttribute(name = "TcId", required = true)
				protected String tcId;
				@XmlAttribute(name = "Desc", required = true)
				protected String desc;
				@XmlAttribute(name = "TCName", required = true)
				protected String tcName;
				@XmlAttribute(name = "RunId", required = true)
				protected String runId;
				// The schema type is declared as unsignedShort (0 to 65535), while the Java int
				// field itself accepts any int value set through setTCSeqId.
				@XmlAttribute(name = "TCSeqId", required = true)
				@XmlSchemaType(name = "unsignedShort")
				protected int tcSeqId;
				@XmlAttribute(name = "ManualTCId", required = true)
				protected String manualTCId;
				@XmlAttribute(name = "StartTime", required = true)
				protected String startTime;
				// No name is given, so JAXB names this attribute after the field, endTime, while
				// StartTime and ExecutionTime on this class are capitalised.
				@XmlAttribute(required = true)
				protected String endTime;
				@XmlAttribute(name = "ExecutionTime", required = true)
				protected String executionTime;
				@XmlAttribute(name = "OnError", required = true)
				protected String onError;
				@XmlAttribute(name = "Status", required = true)
				protected String status;
				// Optional attributes: left null they are omitted from the XML output, unlike the
				// String setters below that substitute a value for null.
				@XmlAttribute(name = "ReportLink", required = false)
				protected String reportLink;
				@XmlAttribute(name = "DownloadVideoLink")
				protected String videoDownloadLink;
				
				@XmlAttribute(name = "Epic", required = false)
				protected String epic;
				
				@XmlAttribute(name = "Story", required = false)
				protected String story;
				
				@XmlAttribute(name = "StoryKey", required = false)
				protected String storyKey;
				
				@XmlAttribute(name = "BR", required = false)
				protected String businessRule;
				
				// These three status fields have setters that replace null with "0" but no getters
				// in this class; JAXB reads the fields directly when marshalling.
				@XmlAttribute(name = "EpicStatus", required = false)
				protected String EpicStatus;
				
				@XmlAttribute(name = "StoryStatus", required = false)
				protected String StoryStatus;
				
				@XmlAttribute(name = "BRStatus", required = false)
				protected String BRStatus;
				
				@XmlAttribute(name = "Type", required = false)
				protected String tcType;
				
				public TC(){
					
				}
				
				// Copies the iteration list element by element into new TCIteration objects and
				// the remaining fields by value or reference. Fields never set still hold null and
				// are copied as null, regardless of the null handling in the setters.
				public TC(TC obj){
					// getTCIteration() is used instead of the raw field so a source whose list was
					// never created copies as an empty list rather than throwing.
					this.tcIteration = new ArrayList<TCIteration>(obj.getTCIteration().size());
					for(TCIteration tciteration : obj.getTCIteration()){
						this.tcIteration.add(new TCIteration(tciteration));
					}
					this.scenarioName = obj.scenarioName;
					
					this.scenarioId = obj.scenarioId;
					this.tcId = obj.tcId;
					this.desc = obj.desc;
					this.tcName = obj.tcName;
					this.runId = obj.runId;
					this.tcSeqId = obj.tcSeqId;
					this.manualTCId = obj.manualTCId;
					this.startTime = obj.startTime;
					this.endTime = obj.endTime;
					this.executionTime = obj.executionTime;
					this.onError = obj.onError;
					this.status = obj.status;
					this.reportLink = obj.reportLink;
					this.videoDownloadLink = obj.videoDownloadLink;
					
					this.epic = obj.epic;
					this.story = obj.story;
					this.storyKey = obj.storyKey;
					this.businessRule = obj.businessRule;
					
					this.EpicStatus = obj.EpicStatus;
					this.StoryStatus = obj.StoryStatus;
					this.BRStatus = obj.BRStatus;
					this.tcType = obj.tcType;
				}
				// Lazily creates the list on first access and returns the same instance
				// afterwards, so adding to the returned list changes this TC; it never returns
				// null.
				public List<TCIteration> getTCIteration() {
					if (tcIteration == null) {
						tcIteration = new ArrayList<TCIteration>();
					}
					return this.tcIteration;
				}
				public String getScenarioName() {
					return scenarioName;
				}
				public void setScenarioName(String value) {
					this.scenarioName = value;
				}
				public String getScenarioId() {
					return scenarioId;
				}
				public void setScenarioId(String value) {
					this.scenarioId = value;
				}
				public String getTcId() {
					return tcId;
				}
				public void setTcId(String value) {
					this.tcId = value;
				}
				public String getDesc() {
					return desc;
				}
				public void setDesc(String value) {
					this.desc = value;
				}
				public String getTCName() {
					return tcName;
				}
				public void setTCName(String value) {
					this.tcName = value;
				}
				public String getRunId() {
					return runId;
				}
				public void setRunId(String value) {
					this.runId = value;
				}
				
				public String getEpic() {
					return epic;
				}
				// Stores "" for null so the attribute is still written as an empty value instead
				// of being dropped; for example setEpic(null) marshals as Epic="".
				public void setEpic(String epic) {
					if(epic!=null){
						this.epic = epic;
					}else{
						this.epic = "";
					}
					
				}
				public String getStory() {
					return story;
				}
				public void setStory(String story) {
					if(story!=null){
						this.story = story;
					}else{
						this.story = "";
					}
				}
				public String getStoryKey() {
					return storyKey;
				}
				public void setStoryKey(String storyKey) {
					if(storyKey!=null){
						this.storyKey = storyKey;
					}else{
						this.storyKey = "";
					}
				}
				
				public String getBusinessRule() {
					return businessRule;
				}
				public void setBusinessRule(String br) {
					if(br!=null){
						this.businessRule = br;
					}else{
						this.businessRule = "";
					}
				}
				
				// Stores "0" for null, so setEpicStatus(null) marshals as EpicStatus="0";
				// setStoryStatus and setBRStatus below apply the same rule.
				public void setEpicStatus(String epic) {
					if(epic!=null){
						this.EpicStatus = epic;
					}else{
						this.EpicStatus = "0";
					}
				}
				
				public void setStoryStatus(String story) {
					if(story!=null){
						this.StoryStatus = story;
					}else{
						this.StoryStatus = "0";
					}
				}
				
				public void setBRStatus(String br) {
					if(br!=null){
						this.BRStatus = br;
					}else{
						this.BRStatus = "0";
					}
				}
				
				public String getTcType() {
					return tcType;
				}
				// Same null-to-empty rule as setEpic, so once this setter has been called the Type
				// attribute is always written.
				public void setTcType(String value) {
					if(value!=null){
					this.tcType = value;
					}else{
						this.tcType = "";
					}
				}

				public int getTCSeqId() {
					return tcSeqId;
				}
				public void setTCSeqId(int value) {
					this.tcSeqId = value;
				}
				public String getManualTCId() {
					return manualTCId;
				}
				public void setManualTCId(String value) {
					this.manualTCId = value;
				}
				public String getStartTime() {
					return startTime;
				}
				public void setStartTime(String value) {
					this.startTime = value;
				}
				public String getEndTime() {
					return endTime;
				}
				public void setEndTime(String value) {
					this.endTime = value;
				}
				public String getExecutionTime() {
					return executionTime;
				}
				public void setExecutionTime(String value) {
					this.executionTime = value;
				}
				public String getOnError() {
					return onError;
				}
				public void setOnError(String value) {
					this.onError = value;
				}
				public String getStatus() {
					return status;
				}
				public void setStatus(String value) {
					this.status = value;
				}
				public String getReportLink() {
					return reportLink;
				}
				public void setReportLink(String value) {
					this.reportLink = value;
				}
				public String getVideoDownloadLink() {
					return videoDownloadLink;
				}
				public void setVideoDownloadLink(String value) {
					this.videoDownloadLink = value;
				}

				// Leaf of the tree with attributes only and no child elements, hence no propOrder.
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "")
				public static class TCIteration {
					/**
					 * Declared as unsignedShort in the schema (0 to 65535), held as a Java int
					 * without a range check in setIterationNo.
					 */
					@XmlAttribute(name = "IterationNo", required = true)
					@XmlSchemaType(name = "unsignedShort")
					protected int iterationNo;
					@XmlAttribute(name = "TCDataSetTag", required = true)
					protected String tcDataSetTag;
					@XmlAttribute(name = "ExecutionTime", required = true)
					protected String executionTime;
					@XmlAttribute(name = "Status", required = true)
					protected String status;
					
					/**
					 * All four fields are values or Strings, so this one level of copying is
					 * enough to make the TC copy deep down to this leaf.
					 */
					public TCIteration(final TCIteration obj){
						this.iterationNo = obj.iterationNo;
						this.tcDataSetTag = obj.tcDataSetTag;
						this.executionTime = obj.executionTime;
						this.status = obj.status;
					}
					
					public TCIteration(){
						
					}
					public int getIterationNo() {
						return iterationNo;
					}
					public void setIterationNo(int value) {
						this.iterationNo = value;
					}
					public String getTCDataSetTag() {
						return tcDataSetTag;
					}
					public void setTCDataSetTag(String value) {
						this.tcDataSetTag = value;
					}
					public String getExecutionTime() {
						return executionTime;
					}
					public void setExecutionTime(String value) {
						this.executionTime = value;
					}
					public String getStatus() {
						return status;
					}
					public void setStatus(String value) {
						this.status = value;
					}

				}

			}

		}

	}

}
