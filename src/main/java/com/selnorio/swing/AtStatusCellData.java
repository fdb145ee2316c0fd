package com.selnorio.swing;

import java.io.Serializable;

/**
 * <p>Title:Status cell control</p>
 * <p>Description:class for status cell with animation control</p>
 * <p>Example Implementation:<br> <br>
 * <code>theTable=new AtTable();<br>
 * theTable.getColumn("Status").setCellRenderer(new AtTableCellRenderer());<br>
 * theTable.getColumn("Status").setCellEditor(new AtTableCellEditor());<br>
 * data = new AtStatusCellData("<html><u>Importing Financial
 * Data</u></html>","Status is ready.","here goes the tooltip","icons/progress-ready.png",false);<br>
 * </code>
 *
 */
public class AtStatusCellData implements Serializable
{
  /**
   * the display label for status cell
   */
  public String displayLabel;
  
  /**
   * the update information label for status cell
   */
  public String progressLabel;
  
  /**
   * the tooltip to be displayed on mouse over
   */
  public String tooltip;
  
  /**
   * the main icon on the left of cell
   */
  public String icon;
  
  /**
   * true if animation is to be shown
   */
  public boolean showAnimation=false;
  
  /**
   * Blank Status cell
   */
  public AtStatusCellData()
  {
    
  }
  
  /**
   * 
   * @param label String display label
   * @param progressLabel String the update information label for status cell
   * @param tooltip String the tooltip for the cell
   * @param icon String path of icon displayed on the left of cell
   * @param showAnimation boolean
   */
  public AtStatusCellData(String label,String progressLabel,
                          String tooltip,String icon,boolean showAnimation)
  {
    // The label parameter is stored in displayLabel; the other four arguments go to fields of the
    // same name.
    displayLabel=label;
    this.progressLabel=progressLabel;
    this.tooltip=tooltip;
    this.icon=icon;
    // All fields are public, so any setter here can be bypassed by direct assignment.
    this.showAnimation=showAnimation;
  }

  /**
   * Returns the display label
   * @return String the display label
   */
  public String getDisplayLabel()
  {
    // May be null when the blank constructor was used; no default label is supplied.
    return displayLabel;
  }
  
  /**
   * Sets the display label
   * @param label the display label value
   */
  public void setDisplayLabel(String label)
  {
    this.displayLabel=label;
  }

  /**
   * Returns the tooltip
   * @return String tooltip to be displayed
   */
  public String getTooltip()
  {
    return tooltip;
  }
  
  /**
   * Sets the tooltip
   * @param tip String the tooltip value
   */
  public void setTooltip(String tip)
  {
    this.tooltip=tip;
  }
  
  /**
   * Returns the cell icon
   * @return String the path of cell icon
   */
  public String getIcon()
  {
    return icon;
  }

  /**
   * Sets the icon on the left of cell
   * @param icon the icon path
   */
  public void setIcon(String icon)
  {
    // The value is kept as a path string only; no image is loaded or checked here.
    this.icon=icon;
  }
  
  /**
   * returns true if animation is to be shown
   * @return boolean true if animate=true
   */
  public boolean isShowAnimation()
  {
    return showAnimation;
  }
  
  /**
   * Sets animation icon displayed on right
   * @param animate boolean if false animation is not displayed
   */
  public void setShowAnimation(boolean animate)
  {
    // Only the flag changes; nothing here repaints, so the owner must refresh the cell itself.
    this.showAnimation=animate;
  }
  
  /**
   * Returns the progress label
   * @return String the information label
   */
  public String getProgressLabel()
  {
    return progressLabel;
  }
  
  /**
   * Sets the progress label
   * @param progressLabel String the progress label
   */
  public void setProgressLabel(String progressLabel)
  {
    this.progressLabel=progressLabel;
  }
    
}
