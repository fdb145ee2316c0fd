/*
 * Writes diagnostics to standard error only when the system property "debug" equals "true". The
 * property is read once, when the class loads.
 */
package com.selnorio.utils;

public class AtDebug {

  private static boolean debug = false;

  static{
    String cmdline_debug = null;

    try{
      cmdline_debug = System.getProperty("debug");
    }catch(Throwable t){}

    if (cmdline_debug != null) {
      if (cmdline_debug.equals("true")) { debug = true; }
    }
  }

  public static void debug(String msg) {
    if (debug) { System.err.println(msg); }
  }

  public static void debug(Throwable t) {
    if (debug){
      System.err.println(AtStringUtil.getStackTrace(t));
    }
  }

  public static void debug(Object source, String msg) {
    if (debug) { System.err.println(source.getClass().getName() + ": " + msg); }
  }

	/** Convenience method for throwing an exception within a different thread */
	public static void raise(final Exception ex){

		// The RuntimeException carries only the message. It is thrown on a new thread, so the
		// caller never sees it and it goes to that thread's uncaught-exception handling.
		Thread t = new Thread(){
			public void run(){
				throw new RuntimeException(ex.getMessage());
			}
		};

		t.start();
  }



}
