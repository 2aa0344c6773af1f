/*
 * Runs as a consumer thread that takes step snapshots from the shared Controller queue and writes
 * each image to its path with ImageIO. It loops until it takes an end-of-queue marker, then stops.
 * A missing file or I/O error is logged and the loop moves on to the next snapshot. An interrupt
 * while waiting ends the thread.
 */
package com.dalletec.UtilLib;

import com.dalletec.Driver.Controller;

import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;

/**
 * This writer is used to asynchronously write queued step snapshots to disk.
 *
 */
public class SnapshotWriter implements Runnable {
	private static final int BUFFER_SIZE = 8192;
	private static final Logger _LOGGER = Logger
			.getLogger(SnapshotWriter.class);

	@Override
	public void run() {

		StepSnapshot ss = null;
		BlockingQueue<StepSnapshot> queue = Controller.abqSnapshot;
		_LOGGER.info("Inside Run...");

		try {
			while (true) {

				// pop
				synchronized (queue) {

					// take blocks while the queue is empty and keeps holding the queue's monitor
					// while it waits.
					ss = queue.take();
				}

				// if END OF QUEUE then break
				if (ss.isEndOfQueue()) {
					// A fresh end marker is put back, so the next take from this queue, by any
					// thread, also sees the end.
					queue.put(new StepSnapshot(null, "", "", true));
					_LOGGER.debug("END of queue >>" + ss.isEndOfQueue());
					break;
				}

					BufferedImage bImg = ss.getBufferedImage();
					String imagePath = ss.getImagePath();
					String imageExtn = ss.getImageExtn();
					_LOGGER.info("inside run while");
					BufferedOutputStream bos = null;
					try {
						bos = new BufferedOutputStream(new FileOutputStream(
								new File(imagePath)), BUFFER_SIZE);
						ImageIO.write(bImg, imageExtn, bos);
					} catch (FileNotFoundException e1) {
						_LOGGER.error(e1.getMessage(), e1);
					} catch (IOException e) {
						_LOGGER.error(e.getMessage(), e);
					} finally {
						if (bos != null) {
							try {
								bos.close();
							} catch (IOException e) {
								_LOGGER.error(e.getMessage(), e);
							}
						}
					}
				}			
		} catch (InterruptedException e) {

			_LOGGER.error(e.getMessage(), e);

		}
	}

}
