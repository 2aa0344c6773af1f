/*
 * Runs as a worker thread that takes JIRAIssue items from a shared blocking queue and turns each
 * into a JIRA defect through JIRADefectCreator. When the created issue carries a report, the
 * report is then attached. An issue flagged as end-of-queue stops the loop. A failure on one issue
 * is logged and the loop moves to the next. Only an interrupt while waiting on the queue ends the
 * thread without that marker.
 */
package com.dalletec.jira;

import java.util.concurrent.BlockingQueue;

import org.apache.log4j.Logger;

/**
 * This class is responsible to execute JIRADefect creation process in a separate thread.
 */
public class JIRADefectExecutor implements Runnable
{
	private static final Logger _LOGGER = Logger.getLogger(JIRADefectExecutor.class);
	/**
	 * Holds the most recently taken issue, so the interrupt handler can name it in its message.
	 */
	private JIRAIssue defectInfo;
	private BlockingQueue<JIRAIssue> defectsQueue;
	private JIRADefectCreator defectCreator;

	/**
	 * With this constructor defectCreator stays unset.
	 */
	public JIRADefectExecutor(BlockingQueue<JIRAIssue> defectsQueue)
	{
		this.defectsQueue = defectsQueue;
	}

	public JIRADefectExecutor(BlockingQueue<JIRAIssue> defectsQueue,
							  JIRADefectCreator defectCreator)
	{
		this.defectsQueue = defectsQueue;
		this.defectCreator = defectCreator;
	}

	@Override
	public void run()
	{
		try
		{
			_LOGGER.debug("Inside run method of defect creation thread: " + Thread.currentThread().getName());
			// take() blocks until an item arrives, so this loop exits only through the
			// end-of-queue break or an InterruptedException.
			while (true)
			{
				// Process queued defects one at a time until the end-of-queue marker is taken
				synchronized (defectsQueue)
				{
					// The queue's monitor stays held while blocking here and through creation and
					// attachment. Any other thread synchronizing on the same queue object
					// therefore waits for the whole cycle to finish.
					defectInfo = defectsQueue.take();

					if (defectInfo.isEndOfQueue())
					{
						_LOGGER.debug("All defects have been processed. Defect creation thread will finish.");
						break;
					}

					try
					{
						String createMsg = "Creating JIRA defect for " + defectInfo.getPreciseIssueDetails();
						System.out.println(createMsg);
						_LOGGER.info(createMsg);

						JiraResponseHolder response = defectCreator.createDefect(defectInfo);

						// -1 is returned in case of defect creation failure.
						// hence the below condition is checked.
						if (response.getDefectResponseDetails() != "-1")
						{
							// A null report means attachment was not requested for this issue.
							if (defectInfo.getJiraReport() == null)
							{
								String msgNotAttaching = "AttachReportToJiraDefect is false. hence report will not be attached for " +
										response.getDefectResponseDetails();
								_LOGGER.info(msgNotAttaching);
								System.out.println(msgNotAttaching);
							}
							else
							{
								try
								{
									String msgAttaching = "Since AttachReportToJiraDefect is true, attaching report to " +
											response.getDefectResponseDetails();
									_LOGGER.info(msgAttaching);
									System.out.println(msgAttaching);

									// attach report to created JIRA ticket
									defectCreator.attachReport(defectInfo, response);
								}
								catch (Exception e)
								{
									String errMsg = "Error occurred while attaching the report for " + defectInfo.getPreciseIssueDetails() + "Error details: " + e;
									System.out.println(errMsg);
									_LOGGER.info(errMsg);
								}
							}
						}
					}
					catch (Exception e)
					{
						String err = "Defect creation failed with error for " + defectInfo.getPreciseIssueDetails() + "\nError details: " + e;
						System.out.println(err);
						_LOGGER.info(err);
					}
				} // end of synchronized block
			}
		}
		catch (InterruptedException e)
		{
			// defectInfo is still null if the interrupt arrives before the first take.
			String msg = "Defect creation process(thread) was interrupted hence it may be possible that defect " +
					(defectInfo == null ? "(none taken yet)" : defectInfo.getPreciseIssueDetails()) +
					" was not created successfully\nError:" + e;
			System.out.println(msg);
			_LOGGER.info(msg);
		}
	}
}
