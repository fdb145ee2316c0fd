package com.selnorio.common;

import com.selnorio.utils.AtDebug;

import java.io.Serializable;

/**
 * This class can be used to get the memory usage of the current Java Runtime Environment
 */
public class MemoryInfo implements Serializable {

	public static final int KB = 1024;
	
	public static final int MB = 1024 * 1024;
	
	/**
	 * The memory values are logged in megabytes, and allocated memory is the total minus the free
	 * memory.
	 */
	public static final void debugMemory(String prefix) {	
		// Getting the Runtime reference from system
		Runtime runtime = Runtime.getRuntime();
		
		long totalMemory = runtime.totalMemory();		
		long freeMemory = runtime.freeMemory();		
		long allocatedMemory = totalMemory - freeMemory;
		// The long values are divided as doubles, so fractions of a megabyte are kept.
		double allocMB =  (double) allocatedMemory/MB;
		double freeMB =  (double) freeMemory/MB;
		double totalMB =  (double) totalMemory/MB;
		AtDebug.debug(prefix + ": memory consumd: " + allocMB + " MB, free=" + freeMB + " MB, total=" + totalMB + " MB");
	}
}
