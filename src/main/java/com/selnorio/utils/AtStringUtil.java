package com.selnorio.utils;

import java.awt.FontMetrics;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class AtStringUtil {

	/**
	 * Given a File object, it will return a String containing the
	 * directory for the File object.  The method will delimit the directory
	 * based on the value for the system property file.separator.
	 */
	public static final String getDirectoryPathFromFile(File file) {

		if (file == null){ return null; }

		try {
			String fileName = file.getAbsolutePath();

			if (fileName == null){ return null; }

			String fileSep = System.getProperty("file.separator");

			// When the path ends with the separator, the whole path comes back.
			int lastFileSepIdx = fileName.lastIndexOf(fileSep);

      // -- no file separator found, return the whole name
      if (lastFileSepIdx < 0) { return fileName; }

			// The trailing separator is kept. Example: "/home/u/a.txt" gives "/home/u/".
			return fileName.substring(0, lastFileSepIdx+1);
		} catch (Throwable t) {
      AtDebug.debug(t);
			return null;
		}
	}


	public static String getStackTrace(Throwable aThrowable) {
		StringWriter result = new StringWriter();
		PrintWriter printWriter = new PrintWriter(result);
		aThrowable.printStackTrace(printWriter);
		printWriter.flush();
		return result.getBuffer().toString();
	}


	/** Returns the given string truncate to fit into the allowed width.
	It appends ... if necessary */
	public final static String truncateString(String value, int maxWidth, FontMetrics fm){

		if (fm.stringWidth(value) <= maxWidth){ return value; }

		String dots = "...";
		int allowedWidth = maxWidth;
		String retStr = "";
		int strWidth = 0;

		String currStr = null;
		int len = value.length();

		while (len >= 0){

			currStr = value.substring(0,len);

			strWidth = fm.stringWidth(currStr);

			if (strWidth <= allowedWidth){
				retStr = currStr;
				break;
			}

			len--;
		}

		// Fits are searched by shortening from the end. The result is the longest prefix within
		// maxWidth, with its last three characters replaced by dots.
		if (retStr.length() > 3){ return retStr.substring(0, retStr.length()-3) + dots; }
		if (retStr.length() == 3){ return dots; }
		if (retStr.length() == 2){ return ".."; }
		if (retStr.length() == 1){ return "."; }
		if (retStr.length() == 0){ return ""; }

		return "";
	}


  public static String trimDoubleQuotes(String string){

    if (string == null){ return null; }

    string = trimLeadingCharacter(string, "\"");
    string = trimTrailingCharacter(string, "\"");

    return string;
  }


  public static String trimLeadingCharacter(String string, String c){

    if (string == null){ return null; }

    if (string.startsWith(c)){
      // Strips one character only, so c is expected to be a single character.
      string = string.substring(1,string.length());
    }

    return string;
  }


  public static String trimTrailingCharacter(String string, String c){

    if (string == null){ return null; }

    if (string.endsWith(c)){
      // Strips one character only, so c is expected to be a single character.
      string = string.substring(0,string.length()-1);
    }

    return string;
  }


	public static void main(String[] args) {
    Throwable t = new Throwable();
    AtDebug.debug(getStackTrace(t));
	}



}
