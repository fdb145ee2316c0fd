/*
 * Switches the Swing look and feel through UIManager and records in currentLF which of three
 * styles was set last, so the isLAFStyle methods can test it. currentLF stays -1 until a setter
 * succeeds, and a failed setter leaves it unchanged.
 */
package com.selnorio.utils;

import javax.swing.UIManager;

public class AtLAFUtil {

  public static final String WINDOWS = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
  public static final String MOTIF   = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
  public static final String METAL   = "javax.swing.plaf.metal.MetalLookAndFeel";

  public static final int METAL_LF = 3;
  public static final int MOTIF_LF = 2;
  public static final int WINDOWS_LF = 1;

  public static int currentLF = -1;

  public static void setMotifLookAndFeel() {
      try {
          UIManager.setLookAndFeel(MOTIF);
          currentLF = MOTIF_LF;
      } catch (Exception e) { }
  }

  public static void setWindowsLookAndFeel() {
      try {
          UIManager.setLookAndFeel(WINDOWS);
          currentLF = WINDOWS_LF;
      } catch (Exception e) { }
  }

  public static void setMetalLookAndFeel() {
      try {
          UIManager.setLookAndFeel(METAL);
          currentLF = METAL_LF;
      } catch (Exception e) { }
  }

  public static void setDefaultLookAndFeel() {
      try {
          String s = UIManager.getSystemLookAndFeelClassName();
          UIManager.setLookAndFeel(s);

          // Any system look and feel that is neither Motif nor Windows is recorded as METAL_LF.
          if (s.equals(MOTIF)) {
            currentLF = MOTIF_LF;
          } else if (s.equals(WINDOWS)) {
            currentLF = WINDOWS_LF;
          } else {
            currentLF = METAL_LF;
          }
      } catch (Exception e) {
          AtDebug.debug("Look and feel setup error.");
          e.printStackTrace();
      }
  }

  public static boolean isLAFStyleWindows() {
      return (currentLF == WINDOWS_LF);
  }

  public static boolean isLAFStyleMotif() {
      return (currentLF == MOTIF_LF);
  }

  public static boolean isLAFStyleMetal() {
      return (currentLF == METAL_LF);
  }

  public static int getCurrentLookAndFeel(){
    return currentLF;
  }

}
