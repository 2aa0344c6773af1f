package com.dalletec.Driver;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

import com.perfecto.reportium.client.ReportiumClientFactory;

/**
 * Test helper: what the Reportium stand-in is told while it is open (the stand-in logs each test's
 * start and stop). A message right after the same message counts once: a run cleans up after each
 * test case and again at its end.
 */
public class ReportiumLog extends AppenderSkeleton implements Closeable {

	private final List<String> told = new ArrayList<String>();

	public ReportiumLog() {
		Logger.getLogger(ReportiumClientFactory.class).addAppender(this);
	}

	protected synchronized void append(LoggingEvent event) {
		String message = event.getRenderedMessage();
		if (told.isEmpty() || !told.get(told.size() - 1).equals(message))
			told.add(message);
	}

	public synchronized List<String> told() {
		return new ArrayList<String>(told);
	}

	public void close() {
		Logger.getLogger(ReportiumClientFactory.class).removeAppender(this);
	}

	public boolean requiresLayout() {
		return false;
	}
}
