/*
 * Loads classpath resources relative to this class's package through a shared instance.
 */
package com.selnorio.utils;

import java.io.InputStream;

public class AtResourceUtil {

  private static AtResourceUtil util = new AtResourceUtil();

  public static InputStream getResource(String resource){
    return util.getClass().getResourceAsStream(resource);
  }

}
