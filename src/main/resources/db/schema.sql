-- Tables of the project database (object_properties, object_hierarchy: SmartLocator write-back,
-- ObjectDBHelper) and of the results database (test_execution: Executionid; tblsummaryreport:
-- SummaryTable), with the columns their SQL uses. StartTime and Endtime also take the zero timestamp
-- SummaryTable writes when a time is missing (MariaDB's default sql_mode allows it). Load the file
-- into each database, for example:
--   mariadb projectdb < src/main/resources/db/schema.sql
--   mariadb resultsdb < src/main/resources/db/schema.sql

CREATE TABLE IF NOT EXISTS object_hierarchy (
	ObjectId VARCHAR(255) NOT NULL PRIMARY KEY,
	UpdatedOn DATETIME NULL
);

CREATE TABLE IF NOT EXISTS object_properties (
	ObjectID VARCHAR(255) NOT NULL,
	PropertyName VARCHAR(100) NOT NULL,
	PropertyValue MEDIUMTEXT NULL,
	PRIMARY KEY (ObjectID, PropertyName)
);

CREATE TABLE IF NOT EXISTS test_execution (
	SuiteExecutionID VARCHAR(64) NOT NULL PRIMARY KEY,
	ReleaseNumber VARCHAR(100) NULL,
	BuildNumber VARCHAR(100) NULL,
	Host VARCHAR(255) NULL,
	UserID VARCHAR(100) NULL,
	IterationNumber INT NULL,
	SuiteName VARCHAR(255) NULL,
	ScheduleName VARCHAR(255) NULL,
	br_name VARCHAR(100) NULL,
	br_version VARCHAR(100) NULL,
	os_name VARCHAR(100) NULL,
	os_version VARCHAR(100) NULL,
	mobile_br_name VARCHAR(100) NULL,
	mobile_br_version VARCHAR(100) NULL,
	mobile_os_name VARCHAR(100) NULL,
	mobile_os_version VARCHAR(100) NULL,
	mobile_host_name VARCHAR(100) NULL,
	ExecutionPlatform VARCHAR(10) NULL,
	KEY test_execution_run (ReleaseNumber, BuildNumber, Host, UserID)
);

CREATE TABLE IF NOT EXISTS tblsummaryreport (
	SuiteExecutionID VARCHAR(64) NOT NULL,
	ScenarioID VARCHAR(255) NULL,
	ScenarioName VARCHAR(255) NULL,
	TCID VARCHAR(255) NULL,
	TCSEQ INT NULL,
	RUNID VARCHAR(255) NULL,
	ManualTCID VARCHAR(255) NULL,
	TCName VARCHAR(255) NULL,
	Description TEXT NULL,
	StartTime DATETIME(3) NULL,
	Endtime DATETIME(3) NULL,
	Status INT NULL,
	SuiteID VARCHAR(255) NULL,
	SuiteName VARCHAR(255) NULL,
	EpicJiraKey VARCHAR(255) NULL,
	EpicSummary VARCHAR(255) NULL,
	StoryJiraKey VARCHAR(255) NULL,
	StorySummary VARCHAR(255) NULL,
	BRJiraKey VARCHAR(255) NULL,
	BRName VARCHAR(255) NULL,
	KEY tblsummaryreport_run (SuiteExecutionID, RUNID)
);
