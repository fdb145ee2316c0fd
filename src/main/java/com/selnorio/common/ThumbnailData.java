/*
 * Holds one thumbnail's image, bounding rectangle and page index in public fields; the selected
 * flag starts false.
 */
package com.selnorio.common;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.Serializable;

public class ThumbnailData implements Serializable {

	public BufferedImage icon;
	public Rectangle bbox;
	public int pageIndex;
	public boolean selected = false;
	
	public ThumbnailData(BufferedImage icon,
			Rectangle bbox, int pageIndex) {
		this.icon = icon;
		this.bbox = bbox;
		this.pageIndex = pageIndex;
	}
}
