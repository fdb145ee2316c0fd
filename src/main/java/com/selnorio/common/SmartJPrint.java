/*
 * Stores a license key in a static field shared by all callers; each setLicenseKey call overwrites
 * the previous key.
 */
package com.selnorio.common;

import java.io.Serializable;

public class SmartJPrint implements Serializable {
	
	private static String licenseKey = null;
	
	public static final void setLicenseKey(String licenseKeyString) {
		licenseKey = licenseKeyString;
	}
	
	public static final String getLicenseKey() {
		return licenseKey; 
	}
}
