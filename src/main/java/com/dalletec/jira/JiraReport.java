package com.dalletec.jira;

import com.dalletec.Driver.QualitiaOffline;
import com.dalletec.UtilLib.CommonUtil;
import com.dalletec.UtilLib.QualitiaZipUtil;
import com.dalletec.jaxb.Report;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.util.Iterator;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.io.FileUtils;

/**
 * Refactor report with only those test case's iteration , related to which issue is created on Jira.
 * Then create zip of refactored report to be uploaded on Jira.
 */
public class JiraReport {
    private final ReportInfo reportInfo;
    private Report cloneJAXB;
    private Path tempReportRootPath;
    private Path reportDirectoryQR;
    private Path summaryReportPath;
    private Path outputReportZipPath;
    private String fileNameToUploadOnJira;
    private boolean isIncludeScreenshotsInAttachment;


    /**
     * Report Object
     * @param reportInfo Report Info Object.
     * @param clonedJAXBReportObject JAXB Object Cloned From Report Object.
     * @param isIncludeScreenshotsInAttachment Indicates whether to include screenshots or not in report while uploading on Jira.
     */
    public JiraReport(ReportInfo reportInfo, Report clonedJAXBReportObject, boolean isIncludeScreenshotsInAttachment) {
        this.reportInfo=reportInfo;
        this.cloneJAXB=clonedJAXBReportObject;
        this.isIncludeScreenshotsInAttachment=isIncludeScreenshotsInAttachment;
    }

    public void copyTCDirectory() throws IOException {
        // Create Temp Directory for TC
        Path destTCDir = Paths.get(reportDirectoryQR.toString(), String.valueOf(reportInfo.getTcSequenceId()));
        // createDirectory fails if QR/<tcSeqId> already exists, so this runs once per output
        // directory.
        Files.createDirectory(destTCDir);

        // Copy required iteration directory
        String requiredItrDir = "ITR_" + reportInfo.getIterationNum();
        Path itrSrcDir = Paths.get(reportInfo.getSourceReportRoot(), String.valueOf(reportInfo.getTcSequenceId()), requiredItrDir);

        // The ITR_<n> folder itself lands inside the test case folder, giving
        // QR/<tcSeqId>/ITR_<n>. The screenshot path below relies on that layout.
        FileUtils.copyDirectoryToDirectory(itrSrcDir.toFile(), destTCDir.toFile());

        // delete captured screenshots if flag isIncludeScreenshotsInAttachment is set to "false".
        if (!(isIncludeScreenshotsInAttachment)) {
            Path destImagesPath = Paths.get(destTCDir.toString(), requiredItrDir, "Capture_Images");
            // If the iteration has no Capture_Images folder, FileUtils returns without error.
            FileUtils.deleteDirectory(destImagesPath.toFile());
        }
    }

    public void copyStaticFiles() throws IOException {

        // copy the static files required for report
        QualitiaOffline.copyReportFilesToLogPath(reportInfo.getRequiredStaticFilesForReportingPath(), reportDirectoryQR.toString());

        // copy OpenReportForJira.html file and rename it to OpenReport.html
        Path openReportSrcPath = Paths.get(reportInfo.getRequiredStaticFilesForReportingPath(), "OpenReportForJira.html");
        // OpenReport.html goes at the Report root, beside QR, not inside it.
        Path openReportDestPath = Paths.get(tempReportRootPath.toString(), "OpenReport.html");
        FileUtils.copyFile(new File(openReportSrcPath.toString()), new File(openReportDestPath.toString()));
    }

    /**
     * Changes the JAXB object passed to the constructor in place. It keeps only the test case
     * whose sequence id matches, then only the matching iteration of the first remaining test
     * case. If no test case matches, get(0) throws. Must run before marshalReportXMLToFile.
     */
    public void filterReport() throws ParseException {
        // iterate over test case list to find out the required test case
        for (Iterator<Report.Suite.TCs.TC> tcIterator = cloneJAXB.getSuite().getTCs().getTC().iterator();
             tcIterator.hasNext(); ) {
            Report.Suite.TCs.TC tc = tcIterator.next();
            if (tc.getTCSeqId() != reportInfo.getTcSequenceId()) { // if not required tc remove it from list
                tcIterator.remove();
            }
        }
        // iterate over iteration list to find out the required iteration
        for (Iterator<Report.Suite.TCs.TC.TCIteration> iterationIterator = cloneJAXB.getSuite().getTCs().getTC().get(0).getTCIteration().iterator();
             iterationIterator.hasNext(); ) {
            Report.Suite.TCs.TC.TCIteration iteration = iterationIterator.next();
            if (iteration.getIterationNo() != reportInfo.getIterationNum()) { // if not required iteration remove it from list.
                iterationIterator.remove();
            }
        }
        // update the summaryReport.xml of Jira_Report_Folder
        updateSummaryXMLOfJiraReport();
    }

    /**
     * Suite, test case and iteration all take the single iteration's timing, since the report now
     * holds only that iteration. End time is start time plus execution time in the pattern
     * yyyy-MM-dd HH:mm:ss.SSS.
     */
    private void updateSummaryXMLOfJiraReport() throws ParseException {
        //calculate itr end time
        String calculatedIterationAndTCAndSuiteEndTime = CommonUtil.addDateAndTime(reportInfo.getTcStartTime(), reportInfo.getIterationExecutionTime(),
                "yyyy-MM-dd HH:mm:ss.SSS");

        // update browser and browser version
        cloneJAXB.setBrowser(reportInfo.getBrowserName().toUpperCase());
        cloneJAXB.setBrowserVersion(reportInfo.getBrowserVersion());

        // update Suite
        Report.Suite suite = cloneJAXB.getSuite();
        suite.setStartTime(reportInfo.getTcStartTime());
        suite.setExecutionTime(reportInfo.getIterationExecutionTime());
        suite.setEndTime(calculatedIterationAndTCAndSuiteEndTime);

        // update Test Case
        Report.Suite.TCs.TC tc = suite.getTCs().getTC().get(0);
        // Test case and iteration are both set to status "2" whatever the source report held.
        tc.setStatus("2");
        tc.setStartTime(reportInfo.getTcStartTime());
        tc.setExecutionTime(reportInfo.getIterationExecutionTime());
        tc.setEndTime(calculatedIterationAndTCAndSuiteEndTime);

        // update Iteration
        Report.Suite.TCs.TC.TCIteration clonedIteration = cloneJAXB.getSuite().getTCs().getTC().get(0).getTCIteration().get(0);
        clonedIteration.setExecutionTime(reportInfo.getIterationExecutionTime());
        clonedIteration.setStatus("2");
    }

    /**
     * Must run first: it sets every path the other steps read, so copying, marshalling or zipping
     * before it fails on a null path. The mkdirs result is ignored, so an existing Report/QR tree
     * is reused.
     */
    public void createTempDirStructureAndSetupPaths() {
        tempReportRootPath = Paths.get(reportInfo.getOutputReportDir(), "Report");
        reportDirectoryQR = Paths.get(tempReportRootPath.toString(), "QR");
        File file = new File(reportDirectoryQR.toString());
        file.mkdirs();

        summaryReportPath = Paths.get(reportDirectoryQR.toString(), "SummaryReport.xml");
    }

    public void marshalReportXMLToFile() throws JAXBException, IOException {
        //  Create an JAXB context.
        JAXBContext jaxbContext = JAXBContext.newInstance(Report.class);

        //  Create marshaller from context.
        Marshaller marshaller = jaxbContext.createMarshaller();

        //  Formatted true.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.valueOf(true));

        //  output.
        FileOutputStream fos = new FileOutputStream(summaryReportPath.toString());
        try {
            //  Marshal.
            marshaller.marshal(cloneJAXB, fos);
        } finally {
            //  Close.
            fos.close();
        }
        QualitiaOffline.writeReportData(summaryReportPath.toFile());
    }

    public void createZip() throws IOException, ArchiveException {
        // Embed iteration in file name of attached report.
        fileNameToUploadOnJira = "Report_" + reportInfo.getTestCaseName() + "_Iteration_" + reportInfo.getIterationNum() + ".zip";
        outputReportZipPath = Paths.get(reportInfo.getOutputReportDir(), fileNameToUploadOnJira);
        // Zips the whole Report root, so OpenReport.html and QR both go in. The zip is written
        // beside Report, not inside the tree being zipped.
        QualitiaZipUtil.createZip(tempReportRootPath.toString(), outputReportZipPath.toString());
    }

    public Path getTempReportRootPath() {
        return tempReportRootPath;
    }

    /**
     * Null until createZip has run.
     */
    public Path getOutputReportZipPath() {
        return outputReportZipPath;
    }

    public String getFileNameToUploadOnJira() {
        return fileNameToUploadOnJira;
    }

    public boolean isIncludeScreenshotsInAttachment() {
        return isIncludeScreenshotsInAttachment;
    }

    /**
     * Only takes effect if called before copyTCDirectory.
     */
    public void setIncludeScreenshotsInAttachment(boolean includeScreenshotsInAttachment) {
        isIncludeScreenshotsInAttachment = includeScreenshotsInAttachment;
    }
}
