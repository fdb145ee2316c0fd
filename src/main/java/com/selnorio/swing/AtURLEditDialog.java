/*
 * A dialog for editing a list of strings in a two-column table, where each row holds the string
 * and a Boolean tick box. The model's rows are built from the given array, and later edits change
 * only the model, so results are read through getItemCount and getItemAt. Delete removes every
 * ticked row, while Move Up and Move Down act on the single selected table row. Selection
 * listeners and a mouse listener keep the buttons' enabled states current. OK and Cancel hide the
 * dialog and set the flag that isCancelled reports; the window's close button does nothing.
 */
package com.selnorio.swing;

import com.selnorio.utils.AtCommonResource;
import com.selnorio.utils.AtDebug;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

public class AtURLEditDialog extends JDialog
  implements ActionListener, Serializable
{
  /**
   * Filled once in init and handed to the model, which builds its own rows from it, so it does not
   * follow later edits.
   */
  private  ArrayList items = new ArrayList();

  protected JTable table;

  protected JButton deleteButton;
  protected JButton moveUpButton;
  protected JButton moveDownButton;


  protected JButton okButton;
  protected JButton cancelButton;

  public AtURLEditDialog(String[] itemList, Frame owner, String title, boolean modal)
  {
    super(owner,title,modal);
    init(itemList);
  }

  public AtURLEditDialog(String[] itemList, Dialog owner, String title, boolean modal)
  {
    super(owner,title,modal);
    init(itemList);
  }



  /**
   * A null itemList leaves items empty and yields an empty table.
   */
  protected void  init(String[] itemList)
  {
    // we initialize the items to be the items list passed, if any.
    for (int i=0; itemList!=null && i < itemList.length; ++i)
    {
      items.add(itemList[i]);
    }
    URLTableModel tableModel = new URLTableModel(items);
    table = new JTable(tableModel);

    // With single selection, getSelectedRow is the one row the move actions work on.
    table.getSelectionModel().setSelectionMode( ListSelectionModel.SINGLE_SELECTION);
    table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent evt) {
        // The delete state depends on ticked rows, not on the table selection, so both counts are
        // recomputed on every selection change.
        int selectionRows = getSelectionRows();
        int selectedIdx = AtURLEditDialog.this.table.getSelectedRow();
        enableDisableEditListButtons(selectionRows, selectedIdx);
      }
    });

    table.addMouseListener(new MouseAdapter()
    {
      public void mouseReleased(MouseEvent evt)
      {
        int selectionRows = getSelectionRows();
        // rowAtPoint returns -1 for a release below the last row, which disables both move
        // buttons. Rechecking on release also refreshes the delete button after a click that
        // leaves the selection unchanged.
        int selectedIdx = AtURLEditDialog.this.table.rowAtPoint(evt.getPoint());
        enableDisableEditListButtons(selectionRows, selectedIdx);
      }
    });

    // set the width of the selection column
    table.getColumnModel().getColumn(1).setMaxWidth(90);
    JScrollPane tableScroller = new JScrollPane(table);

    // list edit buttons
    deleteButton = new JButton(AtCommonResource.MESSAGE_RESOURCE.getText("PDF_DELETE_BUTTON"));
    deleteButton.setActionCommand("DELETE");
    deleteButton.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("PDF_DELETE_BUTTON"));
    deleteButton.addActionListener(this);

    moveUpButton = new JButton(AtCommonResource.MESSAGE_RESOURCE.getText("PDF_MOVE_UP_BUTTON"));
    moveUpButton.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("PDF_MOVE_UP_BUTTON"));
    moveUpButton.setActionCommand("MOVE_UP");
    moveUpButton.addActionListener(this);

    moveDownButton = new JButton(AtCommonResource.MESSAGE_RESOURCE.getText("PDF_MOVE_DOWN_BUTTON"));
    moveDownButton.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("PDF_MOVE_DOWN_BUTTON"));
    moveDownButton.setActionCommand("MOVE_DOWN");
    moveDownButton.addActionListener(this);

    //button setup......................................................................
    okButton = new JButton(AtCommonResource.MESSAGE_RESOURCE.getText("PDF_OK_BUTTON"));
    okButton.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("PDF_OK_BUTTON"));
    okButton.setActionCommand("OK");
    okButton.addActionListener(this);

    cancelButton = new JButton(AtCommonResource.MESSAGE_RESOURCE.getText("PDF_CANCEL_BUTTON"));
    cancelButton.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("PDF_CANCEL_BUTTON"));
    cancelButton.setActionCommand("CANCEL");
    cancelButton.addActionListener(this);


    // Put the button panel in the east of the dialog......................................................
    JPanel buttonPanel = new JPanel(new GridBagLayout());
    // The five buttons are stacked in rows 0 to 4 of one column, and weightx 1 with BOTH fill
    // gives them equal widths.
    buttonPanel.add(deleteButton,new GridBagConstraints(0,0,1,1,1,0
				,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
    buttonPanel.add(moveUpButton,new GridBagConstraints(0,1,1,1,1,0
				,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
    buttonPanel.add(moveDownButton,new GridBagConstraints(0,2,1,1,1,0
				,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));

    buttonPanel.add(okButton,new GridBagConstraints(0,3,1,1,1,0
				,GridBagConstraints.SOUTHWEST,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));

    buttonPanel.add(cancelButton,new GridBagConstraints(0,4,1,1,1,0
				,GridBagConstraints.SOUTHWEST,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));

     // create the top panel
    AtInsetsPanel top = new AtInsetsPanel( new BorderLayout(5,5) );
    top.setInsets( new Insets(5,5,5,5) );

    top.add(tableScroller,BorderLayout.CENTER);
    top.add(buttonPanel,BorderLayout.EAST);

    Container c = getContentPane();
    c.setLayout(new BorderLayout());

    c.add(top,BorderLayout.CENTER);
    // Initialize buttons accordingly

    int selectionRows = getSelectionRows();
    // At start no row is selected and no box is ticked, since the model ticks nothing, so the move
    // and delete buttons all start disabled.
    enableDisableEditListButtons(selectionRows, -1);

    // The window's close control is ignored, so the dialog can only be hidden through OK or
    // Cancel.
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
  }

  public void actionPerformed(ActionEvent evt)
  {
    String cmd = evt.getActionCommand();

    // The strings match the action commands set on the buttons in init.
    if (cmd.equals("OK"))  {okActionPerformed();}
    else if (cmd.equals("CANCEL"))  {cancelActionPerformed();}
    else if (cmd.equals("DELETE"))
    {
      deleteActionPerformed();
    }
    else if (cmd.equals("MOVE_UP"))
    {
      moveUpActionPerformed();
    }
    else if (cmd.equals("MOVE_DOWN"))
    {
      moveDownActionPerformed();
    }
  }
  
  /**
   * Starts true, so the dialog counts as cancelled unless OK was pressed.
   */
  private boolean cancelled=true;
  
  protected void cancelActionPerformed()
  {
    setVisible(false);
    cancelled=true;
    
  }
  
  public void okActionPerformed() 
  {
    setVisible(false);
    // Callers of a modal dialog read isCancelled after it is hidden, to tell OK from Cancel.
    cancelled=false;
  }
  
  public boolean isCancelled()
  {
    return cancelled;
  }
  
  public void deleteActionPerformed()
  {
    URLTableModel tm = (URLTableModel) table.getModel();

    // Ticked row indices are gathered in ascending order.
    ArrayList selectedRows = new ArrayList();
    for (int i=0; i < tm.getRowCount(); ++i)
    {
      Boolean ticked = (Boolean ) tm.getValueAt(i,1);
      if (ticked.booleanValue() == true)
      {
        selectedRows.add(new Integer(i));
      }
    }

    // Rows are removed from the highest index down, so each deletion leaves the indices still
    // pending unchanged. With rows 1 and 3 ticked, 3 goes first and then 1; deleting in ascending
    // order would remove 1 first, and index 3 would then hold the row that started at index 4.
    for (int i=selectedRows.size()-1; i >= 0; i--)
    {
      Integer row = (Integer) selectedRows.get(i);
      int rowToDelete = row.intValue();
      AtDebug.debug("deleting..."+rowToDelete+"...value="+table.getValueAt(rowToDelete,0));

      tm.deleteRow(rowToDelete);
      AtDebug.debug("rowCount..."+table.getRowCount());
    }

  }
  
  public void moveUpActionPerformed()
  {
    int selIdx = table.getSelectedRow();
    
    // selIdx > 0 excludes both the top row and -1, which means no selection.
    if (selIdx > 0)
    {
      URLTableModel tm = (URLTableModel) table.getModel();
      tm.swapRow(selIdx, selIdx-1);
      // fireTableDataChanged in swapRow clears the selection and its anchor, so the moved row has
      // to be selected again here.
      table.getSelectionModel().setSelectionInterval(selIdx-1, selIdx-1);
    }
  
  }
  
  public void moveDownActionPerformed()
  {
    int rowCount = table.getRowCount();
    int selIdx = table.getSelectedRow();
    
    // Excludes -1, meaning no selection, and the last row, which has nothing below it.
    if (selIdx >= 0 && selIdx < rowCount-1)
    {
      URLTableModel tm = (URLTableModel) table.getModel();
      tm.swapRow(selIdx, selIdx+1);
      table.getSelectionModel().setSelectionInterval(selIdx+1, selIdx+1);
    }
  }
  
  /**
   * The later checks override the earlier ones. With three rows and row 2 selected, both move
   * buttons are first enabled, and then Move Down is turned off because row 2 is the last row.
   * With a single row selected, both move buttons end up disabled.
   */
  protected void enableDisableEditListButtons(int selectionRows, int selectedIdx)
  {
    int rowCount = table.getRowCount();

    if (selectedIdx>=0)
    {
      moveUpButton.setEnabled(true);
      moveDownButton.setEnabled(true);
    }
    else
    {
      moveUpButton.setEnabled(false);
      moveDownButton.setEnabled(false);
    }

    if (selectionRows>0) deleteButton.setEnabled(true);
    else deleteButton.setEnabled(false);

    if (selectedIdx==0) moveUpButton.setEnabled(false);
    if (selectedIdx==0 && rowCount==1) moveDownButton.setEnabled(false);

    if (selectedIdx==rowCount-1) moveDownButton.setEnabled(false);
  }

  
  /**
   * Counts ticked rows by reading column 1 as a Boolean for each row; the value does not depend on
   * the table's row selection.
   */
  public int getSelectionRows()
  {
    URLTableModel tm = (URLTableModel) table.getModel();
    ArrayList selectedRows = new ArrayList();
    for (int i=0; i < tm.getRowCount(); ++i)
    {
      Boolean ticked = (Boolean) tm.getValueAt(i,1);
      if (ticked.booleanValue() == true)
      {
        selectedRows.add(new Integer(i));
      }
    }

    return selectedRows.size();
  }
  
  public int getItemCount()
  {
    return table.getRowCount();
  }
  
  public Object getItemAt(int row)
  {
    // Reads column 0, the string, through the table by view row index.
    return table.getValueAt(row, 0);
  }
  
  /**
   * Holds each row as a two-element Vector, with the string at index 0 and the Boolean tick at
   * index 1.
   */
  class URLTableModel extends AbstractTableModel
  {
    /**
     * The Boolean class for column 1 makes JTable draw and edit that column as a check box.
     */
    Class[] colClasses = {String.class, Boolean.class };

    Object[] columns = {AtCommonResource.MESSAGE_RESOURCE.getText("PDF_URL_COLUMN_NAME")
                        ,AtCommonResource.MESSAGE_RESOURCE.getText("PDF_SELECTION_COLUMN_NAME")
                         };

    Vector items = new Vector();

    public URLTableModel(ArrayList values)
    {
      for (int i=0; i< values.size(); i++)
      {
        Vector aRow = new Vector();
        aRow.add(values.get(i));
        // Every row starts unticked.
        aRow.add(  new Boolean(false));

        items.add(aRow);
      }
    }

    public String getColumnName(int col)
    {
      return columns[col].toString();
    }

    public Class getColumnClass(int col)
    {
      return colClasses[col];
    }

    public int getColumnCount()
    {
      return columns.length;
    }

    public int getRowCount()
    {
      return items.size();
    }

    public Object getValueAt(int row, int col)
    {
      Vector aRow = (Vector) items.get(row);
      return aRow.get(col);
    }

    public boolean isCellEditable(int row, int col)
    {
      // Both columns are editable, so the strings can also be changed in place, not just the
      // ticks.
      return true;
    }

    public void setValueAt(Object value, int row, int col)
    {
      Vector aRow = (Vector) items.get(row);
      aRow.setElementAt(value,col);

      fireTableCellUpdated(row,col);
    }
    
    public void deleteRow(int row)
    {
      items.remove(row);
      // Notifying the deletion lets JTable drop the row from view and shift the selection.
      fireTableRowsDeleted(row, row);
    }

    public void swapRow(int idx1, int idx2)
    {
      Vector row1 = (Vector) items.get(idx1);
      Vector row2 = (Vector) items.get(idx2);
      // The two row Vectors swap places by reference, which moves the string and its tick
      // together.
      items.setElementAt(row2, idx1);
      items.setElementAt(row1, idx2);
      fireTableDataChanged();
    }

    
  } // end of URLTableModel

} // end of AtURLEditDialog
