/*
 * A JTextField that selects all of its text when it gains focus, clears the selection when it
 * loses focus, and builds a context menu of editing actions on demand. The initialize step
 * registers an AtPopupAdapter built on this field, and popup assembles a new menu on each call
 * from six boolean flags that the setters change. A flag change therefore affects only menus built
 * after it.
 */
package com.selnorio.swing;

import com.selnorio.action.AtClearAction;
import com.selnorio.action.AtCopyAction;
import com.selnorio.action.AtCutAction;
import com.selnorio.action.AtPasteAction;
import com.selnorio.action.AtSelectAllAction;
import com.selnorio.event.AtPopupAdapter;
import com.selnorio.interfaces.AtPopup;

import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * Our extension to JTextField with a popup menu of editing actions.
 * 
 */
public class AtTextField extends JTextField implements AtPopup,FocusListener
{
  /**
   * Each flag decides whether popup adds the matching entry, and all start enabled; popup has to
   * be on for any menu to appear at all.
   */
  boolean clear = true;
  boolean copy  = true;
  boolean cut   = true;
  boolean paste = true;
  boolean popup = true;
  boolean selectAll =true;

  public AtTextField()
  {
    this("",0);
  }

  public AtTextField(String text)
  {
    this(text,0);
  }

  public AtTextField(int columns)
  {
    this("",columns);
  }

  public AtTextField(String text,int cols)
  {
    super(text,cols);
    // The three shorter constructors chain through this one, so every constructor ends in
    // initialize and gets the mouse and focus listeners.
    initialize();
  }

  public AtTextField(Document doc,String text,int cols)
  {
    super(doc,text,cols);
    initialize();
  }

  protected void initialize()
  {
    AtPopupAdapter adapter = new AtPopupAdapter(this);
    addMouseListener(adapter);

    addFocusListener(this);
  }
  
  public void focusGained(FocusEvent e)
  {
    selectAll();
  }
  
  public void focusLost(FocusEvent e)
  {
    // select(0,0) collapses the selection so highlighted text does not linger after focus moves
    // elsewhere.
    select(0,0);
  }

  public void setClear(boolean bIsClear)
  {
    clear = bIsClear;
  }

  public void setCut(boolean bIsCut)
  {
    cut = bIsCut;
  }

  public void setCopy(boolean bIsCopy)
  {
    copy = bIsCopy;
  }

  public void setPaste(boolean bIsPaste)
  {
    paste = bIsPaste;
  }

  public void setSelectAll(boolean bIsSelectAll)
  {
    selectAll = bIsSelectAll;
  }

  public void setPopup(boolean bIsPopup)
  {
    popup = bIsPopup;
  }

  public boolean isCutEnabled()
  {
    return cut;
  }

  public boolean isCopyEnabled()
  {
    return copy;
  }

  public boolean isClearEnabled()
  {
    return clear;
  }

  public boolean isPasteEnabled()
  {
    return paste;
  }

  public boolean isSelectAllEnabled()
  {
    return selectAll;
  }

  public void popup(MouseEvent evt)
  {
    // With popup off, no menu is built, whatever the other flags say.
    if (!popup) return;
    AtPopupMenu popupMenu = new AtPopupMenu();

    if (cut)
    {
      AtCutAction action = new AtCutAction(this);
      popupMenu.add(action);
      // getSelectedText is null when nothing is selected, so Cut stays in the menu but is greyed
      // out; Copy below uses the same rule.
      if (getSelectedText() == null)
        action.setEnabled(false);
    }
    if (copy)
    {
      AtCopyAction action = new AtCopyAction(this);
      popupMenu.add(action);
      if (getSelectedText() == null)
        action.setEnabled(false);
    }
    if (paste)
    {
      AtPasteAction action =new AtPasteAction(this);
      // The paste action receives the selection bounds as they stand when the menu is built.
      action.setSelectionStart(getSelectionStart());
      action.setSelectionEnd(getSelectionEnd());
      popupMenu.add(action);
    }

    if (clear)
    {
      AtClearAction action = new AtClearAction(this);
      // Clear always puts a separator before itself.
      popupMenu.addSeparator();
      popupMenu.add(action);
    }

    if (selectAll)
    {
      // Select All adds its own separator only when Clear is off, so just one separator ever
      // divides these entries from the ones above.
      if (!clear)
        popupMenu.addSeparator();

      AtSelectAllAction action = new AtSelectAllAction(this);
      popupMenu.add(action);
    }

    Point pt = evt.getPoint();
    // The menu opens at the mouse point, in this field's coordinates.
    popupMenu.show(this,pt.x,pt.y);
  }

}
