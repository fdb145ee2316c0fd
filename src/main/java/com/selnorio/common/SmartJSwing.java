/*
 * Keeps one static license key; getLicenseKey returns whatever setLicenseKey last stored, or null
 * before that.
 */
package com.selnorio.common;

public class SmartJSwing {

	private static String licenseKey = null;

	public static final void setLicenseKey(String licenseKeyString) {
		licenseKey = licenseKeyString;
	}

	public static final String getLicenseKey() {
		return licenseKey;
	}
}
