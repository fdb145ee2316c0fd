package com.selnorio.swing;

import com.selnorio.resource.AtConstants;

import java.io.Serializable;
import java.util.StringTokenizer;

import javax.print.attribute.Size2DSyntax;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;

/**
 * This class is used to contain the media size.
 *  
 */
public class AtMediaSizeObject implements Serializable {
    /**
     * the media size name
     */
    protected MediaSizeName mediaSizeName;

    /**
     * the actual MediaSize object
     */
    private MediaSize mediaSize;
    /**
     * Cached display name, refreshed together with mediaSize by resetMediaSize() so the two always
     * describe the same mediaSizeName.
     */
    private String mediaSizeNameString;

    /**
     * Constructor
     * 
     * @param mediaSizeName
     *            the named media size
     */
    public AtMediaSizeObject(MediaSizeName mediaSizeName) {
        this.mediaSizeName = mediaSizeName;
        // Derives mediaSize and the display name right away, so the getters never see a name
        // without its size.
        resetMediaSize();
    }

    private void resetMediaSize() {
        // Null when the name has no registered size; getMediaWidthPixel and getMediaHeightPixel
        // then throw NullPointerException.
        mediaSize = MediaSize.getMediaSizeForName(mediaSizeName);
        mediaSizeNameString = getUserReadableMediaSizeName(mediaSizeName);
    }

    /**
     * get the pixel conversion of the media width
     * 
     * @return the media width in pixels
     */
    public double getMediaWidthPixel() {
        MediaSize mediaSize = getMediaSize();
        int inchUnit = Size2DSyntax.INCH;
        double paperWidthInch = mediaSize.getX(inchUnit);
        // Converts inches to points at 72 per inch, e.g. a width of 8.5 inches gives 612.0.
        return paperWidthInch * AtConstants.PIXEL_PER_INCH;
    }

    /**
     * get the pixel conversion of the media height
     * 
     * @return the media height in pixels
     */
    public double getMediaHeightPixel() {
        MediaSize mediaSize = getMediaSize();
        int inchUnit = Size2DSyntax.INCH;
        double paperHeightInch = mediaSize.getY(inchUnit);
        // Same 72 per inch rule as the width, e.g. 11 inches gives 792.0.
        return paperHeightInch * AtConstants.PIXEL_PER_INCH;
    }

    /**
     * get the actual MediaSize used
     * 
     * @return the MediaSize object
     * @see javax.print.attribute.standard.MediaSize
     */
    public MediaSize getMediaSize() {
        return mediaSize;
    }

    /**
     * set the named media size
     * 
     * @param mediaSizeName
     *            the MediaSizeName to be set
     * @see javax.print.attribute.standard.MediaSizeName
     */
    public void setMediaSizeName(MediaSizeName mediaSizeName) {
        this.mediaSizeName = mediaSizeName;
        // Every name change must go through resetMediaSize(), or mediaSize and the display name go
        // stale.
        resetMediaSize();
    }

    /**
     * get the named media size
     * 
     * @return the MediaSizeName used.
     */
    public MediaSizeName getMediaSizeName() {
        return mediaSizeName;
    }

    /**
     * get the user readable string value of the current media name
     * 
     * @return the string value of the current media name
     */
    public String getMediaName() {
        return mediaSizeNameString;
    }

    /**
     * get the string value of this object (as the same as calling
     * this.getMediaName()
     * 
     * @return the user readable string of the current media size
     */
    public String toString() {
        // May return null when the name has no known MediaSize.
        return getMediaName();
    }

    /**
     * hardcoded method to convert a media size name to a user readable one
     * 
     * @param msn
     *            the MediaSizeName to be converted
     * @return the converted user readable name
     */

    public static String getUserReadableMediaSizeName(MediaSizeName msn) {
        String retVal = null;
        // Returns null for an unknown name; the method then returns null as well.
        MediaSize mediaSizeForName = MediaSize.getMediaSizeForName(msn);
        if (mediaSizeForName != null) {
            MediaSizeName tempMsn = mediaSizeForName.getMediaSizeName();
            if (tempMsn != null) {
                String name = tempMsn.toString();
                // Splits a hyphenated name into words, e.g. "iso-a4" becomes "ISO A4" and
                // "na-letter" becomes "NA Letter".
                StringTokenizer tk = new StringTokenizer(name, "-");
                StringBuffer buf = new StringBuffer();
                while (tk.hasMoreTokens()) {
                    String aToken = tk.nextToken();
                    if (aToken != null
                            && (aToken.equalsIgnoreCase("ISO")
                                    || aToken.equalsIgnoreCase("NA") || aToken
                                    .equalsIgnoreCase("JIS"))) {
                        // These prefixes are fully uppercased; every other token only gets its
                        // first letter uppercased.
                        aToken = aToken.toUpperCase();
                    }
                    if (aToken != null && aToken.length() > 0) {
                        buf.append(Character.toUpperCase(aToken.charAt(0)));
                        if (aToken.length() > 1) {
                            buf.append(aToken.substring(1));
                        }
                        // A trailing space follows every word and is trimmed off below.
                        buf.append(' ');
                    }
                }
                retVal = buf.toString();
                retVal = retVal.trim();
                return retVal;
            }
        }
        return retVal;
    }
}
