package com.dalletec.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalletec.Libraries.DataLogger;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import qasstub.QasStub;

/**
 * Results-server sync against the stand-in (stubs/qasstub): after an offline run, from
 * SyncOfflineResultsWithQAS.main on a build folder, and the retry of the jobs that failed.
 */
public class SyncOfflineResultsWithQASTest {

	private QasStub qas;
	private String url;

	@Before
	public void startServer() throws IOException {
		qas = new QasStub(0);
		qas.start();
		url = qas.getURL();
	}

	@After
	public void stopServer() {
		qas.stop();
	}

	@Test
	public void syncAfterRun() throws Exception {
		OfflineRunner run = new OfflineRunner("qassync");
		run.run("QualitiaServerURL=" + url, "CI_Tool=Jenkins", "ProjectName=Shop");
		assertEquals(1, qas.held().size());
		QasStub.SuiteExecution sent = qas.held().get(0);
		assertEquals(QasStub.SINGLE_ENDPOINT, sent.endpoint);
		assertEquals(run.reportFolder().getName(), sent.folderName);
		assertEquals(Arrays.asList(run.summary("/Report/@ProjectName"), "Jenkins", run.summary("/Report/@SuiteIterationNumber"),
				"Results sync", run.summary("/Report/@SuiteExecutionID")), new ArrayList<>(sent.fields.values()));
		assertTrue(sent.entries.containsAll(Arrays.asList("SummaryReport.xml", "report.txt", "1/ITR_1/InfoLog.html")));
	}

	@Test
	public void standAloneSync() throws Exception {
		OfflineRunner run = new OfflineRunner("qassync");
		run.run();
		run.run();
		File build = new File(DataLogger.BUILD_FOLDER_PATH);
		FileUtils.writeStringToFile(new File(build, "ITR_2/1/ITR_1/Capture_Images/step1.png"), "png", StandardCharsets.UTF_8);
		String[] args = { "folderPath=" + build, "QualitiaServerURL=" + url };
		SyncOfflineResultsWithQAS.main(args);
		List<String> sent = new ArrayList<>();
		for (QasStub.SuiteExecution suite : qas.held()) {
			sent.add(suite.folderName + " " + suite.fields.get("IterationNumber") + " " + suite.fields.get("integrationType"));
			assertTrue(suite.entries.contains("SummaryReport.xml"));
			assertFalse(suite.entries.toString(), suite.entries.toString().contains("Capture_Images"));
		}
		Collections.sort(sent);
		assertEquals(Arrays.asList("ITR_1 1 Offline", "ITR_2 2 Offline"), sent);
		assertTrue(new File(build, "ITR_1/Jquery/Synced.txt").exists());
		assertTrue(new File(build, "ITR_2/Jquery/Synced.txt").exists());
		SyncOfflineResultsWithQAS.main(args);
		assertEquals(2, qas.requests());
	}

	@Test
	public void serverDownThenRetry() throws Exception {
		OfflineRunner run = runWhileServerDown();
		assertEquals(Collections.singleton("ITR_1"), failedJobs().keySet());

		serverBack();
		SyncOfflineResultsWithQAS.syncFailedResultsWithQAS();
		assertEquals(1, qas.held().size());
		QasStub.SuiteExecution sent = qas.held().get(0);
		assertEquals(QasStub.MULTI_ENDPOINT, sent.endpoint);
		assertEquals("ITR_1", sent.folderName);
		assertEquals(run.summary("/Report/@SuiteExecutionID"), sent.fields.get("suiteExecutionID"));
		assertTrue(sent.entries.contains("SummaryReport.xml"));
		assertEquals(Collections.emptyMap(), failedJobs());
	}

	/**
	 * A job's zip waits in its run's build folder and the retry takes it from there, also after a
	 * stand-alone sync of another folder in the same JVM.
	 */
	@Test
	public void jobZipStaysInBuildFolder() throws Exception {
		String[] other = { "folderPath=" + Files.createTempDirectory("other"), "QualitiaServerURL=" + url };
		SyncOfflineResultsWithQAS.main(other);
		runWhileServerDown();
		File zip = new File(DataLogger.BUILD_FOLDER_PATH, "QASSync/ITR_1.zip");
		assertTrue(zip.exists());
		serverBack();
		SyncOfflineResultsWithQAS.main(other);
		SyncOfflineResultsWithQAS.syncFailedResultsWithQAS();
		assertEquals(1, qas.held().size());
		assertFalse(zip.exists());
	}

	/**
	 * The upload after a run marks the folder, so the stand-alone sync does not send it again.
	 */
	@Test
	public void uploadAfterRunMarksFolderSynced() throws Exception {
		OfflineRunner run = new OfflineRunner("qassync");
		run.run("QualitiaServerURL=" + url);
		SyncOfflineResultsWithQAS.main(new String[] { "folderPath=" + DataLogger.BUILD_FOLDER_PATH, "QualitiaServerURL=" + url });
		assertEquals(1, qas.requests());
		assertTrue(new File(run.reportFolder(), "Jquery/Synced.txt").exists());
	}

	/**
	 * A suite execution the server already holds (409) counts as synced: the retry does not mark the
	 * folder, so the stand-alone sync sends it once more, marks it on the 409 and then leaves it.
	 */
	@Test
	public void alreadyHeldCountsAsSynced() throws Exception {
		OfflineRunner run = runWhileServerDown();
		serverBack();
		SyncOfflineResultsWithQAS.syncFailedResultsWithQAS();
		String[] args = { "folderPath=" + DataLogger.BUILD_FOLDER_PATH, "QualitiaServerURL=" + url };
		SyncOfflineResultsWithQAS.main(args);
		SyncOfflineResultsWithQAS.main(args);
		assertEquals(2, qas.requests());
		assertEquals(1, qas.held().size());
		assertTrue(new File(run.reportFolder(), "Jquery/Synced.txt").exists());
	}

	/**
	 * A recorded job that the retry cannot describe to the server stays in the log with its zip.
	 */
	@Test
	public void retryKeepsUndescribedJobs() throws Exception {
		OfflineRunner run = runWhileServerDown();
		run.run("QualitiaServerURL=" + url);
		File log = new File(DataLogger.BUILD_FOLDER_PATH, "FailedJobDetails.txt");
		Map<String, Map<String, String>> jobs = failedJobs();
		jobs.get("ITR_2").put("suiteName", "");
		FileUtils.writeStringToFile(log, new ObjectMapper().writeValueAsString(jobs), StandardCharsets.UTF_8);

		serverBack();
		SyncOfflineResultsWithQAS.syncFailedResultsWithQAS();
		assertEquals("ITR_1", qas.held().get(0).folderName);
		assertEquals(1, qas.held().size());
		assertEquals(Collections.singleton("ITR_2"), failedJobs().keySet());
		assertTrue(new File(DataLogger.BUILD_FOLDER_PATH, "QASSync/ITR_2.zip").exists());
	}

	/**
	 * With the recorded folder and its zip gone, the retry sends nothing and keeps the job.
	 */
	@Test
	public void retryWithResultsGone() throws Exception {
		OfflineRunner run = runWhileServerDown();
		FileUtils.deleteDirectory(run.reportFolder());
		FileUtils.deleteDirectory(new File(DataLogger.BUILD_FOLDER_PATH, "QASSync"));
		serverBack();
		SyncOfflineResultsWithQAS.syncFailedResultsWithQAS();
		assertEquals(0, qas.requests());
		assertEquals(Collections.singleton("ITR_1"), failedJobs().keySet());
	}

	@Test
	public void standAloneSyncOfAFile() throws Exception {
		File file = File.createTempFile("results", ".txt");
		String output = OfflineRunner.console(() -> SyncOfflineResultsWithQAS.main(
				new String[] { "folderPath=" + file.getPath(), "QualitiaServerURL=" + url }));
		assertTrue(output, output.contains("Invalid folder path: " + file.getPath()));
		assertEquals(0, qas.requests());
	}

	/**
	 * CI_Tool TFS, in any letter case, publishes no results to the server.
	 */
	@Test
	public void noSyncForTfs() throws Exception {
		OfflineRunner run = new OfflineRunner("qassync");
		run.run("QualitiaServerURL=" + url, "CI_Tool=tfs");
		assertTrue(new File(run.reportFolder(), "SummaryReport.xml").exists());
		assertEquals(0, qas.requests());
	}

	/**
	 * Runs the suite with the server stopped (its port free) as QualitiaServerURL.
	 */
	private OfflineRunner runWhileServerDown() throws Exception {
		qas.stop();
		OfflineRunner run = new OfflineRunner("qassync");
		run.run("QualitiaServerURL=" + url);
		return run;
	}

	/**
	 * Starts a fresh server on the port of the stopped one.
	 */
	private void serverBack() throws IOException {
		qas = new QasStub(URI.create(url).getPort());
		qas.start();
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Map<String, String>> failedJobs() throws IOException {
		File log = new File(DataLogger.BUILD_FOLDER_PATH, "FailedJobDetails.txt");
		return new ObjectMapper().readValue(log, LinkedHashMap.class);
	}
}
