package com.dalletec.UtilLib;

import java.awt.image.BufferedImage;

/**
 * Class to hold screenshot details
 */
public class StepSnapshot {

	private BufferedImage bi = null;
	private String imagePath = "";
	private String imageExtn = "";
	private boolean isEndOfQueue = false;

	/**
	 * With endOfQueue true this is the stop marker for SnapshotWriter, and the image, path and
	 * extension are not used. The extension is the ImageIO format name, for example "png".
	 */
	public StepSnapshot(BufferedImage bimg, String imgPath, String imgExtn,
			boolean endOfQueue) {
		bi = bimg;
		imagePath = imgPath;
		imageExtn = imgExtn;
		isEndOfQueue = endOfQueue;

	}

	/**
	 * Getter method for BufferedImage
	 * 
	 * @return BufferedImage
	 */
	public BufferedImage getBufferedImage() {
		return bi;
	}

	/**
	 * Getter method for Image Path
	 * 
	 * @return ImagePath
	 */
	public String getImagePath() {
		return imagePath;
	}

	/**
	 * Getter method for Image Extension
	 * 
	 * @return Image Extension
	 */
	public String getImageExtn() {
		return imageExtn;
	}

	/**
	 * Getter method for value can check end of Queue
	 * 
	 * @return boolean value can check end of Queue
	 */
	public boolean isEndOfQueue() {
		return isEndOfQueue;
	}

}
