/*
 * Builds a new PageFormat on every call, using paper sized 612 by 792 points. The imageable area
 * covers the whole sheet, so there are no margins.
 */
package com.selnorio.utils;

import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.Serializable;

public class AtCommonUtil implements Serializable {

    public static final PageFormat getDefaultPrinterPageFormat() {

      PageFormat printerSupportedPageFormat = new PageFormat();
      Paper printerSupportedPaper = new Paper();
      // 8.5 x 11 inches at 72 points/inch.
      printerSupportedPaper.setSize(612, 792);
      // This runs after setSize so the width and height read here are the new 612 and 792.
      printerSupportedPaper.setImageableArea(0, 0,
                                             printerSupportedPaper.getWidth(),
                                             printerSupportedPaper.getHeight());
      printerSupportedPageFormat.setPaper(printerSupportedPaper);
      return printerSupportedPageFormat;
    }


}
