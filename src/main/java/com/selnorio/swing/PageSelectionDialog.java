/*
 * Lets the user choose which listed pages a watermark applies to, or apply it to every page. The
 * "all pages" box starts checked with the list disabled, and toggling it turns the list on or off.
 * getSelectedIndexes turns that state into page indexes. Done hides the dialog with okPressed
 * true; Cancel hides and disposes it with okPressed false.
 */
package com.selnorio.swing;

import com.selnorio.utils.AtCommonResource;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PageSelectionDialog extends JDialog implements ActionListener{

	static final String OK_CMD="OK_CMD";
	static final String CANCEL_CMD="CANCEL_CMD";
	
	
	protected boolean okPressed=false;
	protected JScrollPane listScroll;
	protected JList list;
	protected JButton okButton,cancelButton;
	protected Vector listData;
	protected JCheckBox allPages;
	
	public PageSelectionDialog(Frame owner,String title,boolean modal,Vector listData){
		super(owner,title,modal);
		this.listData=listData;
		setupContentPane();
	}
	
	public PageSelectionDialog(Dialog owner,String title,boolean modal,Vector listData){
		super(owner,title,modal);
		this.listData=listData;
		setupContentPane();		
	}
	
	protected void setupContentPane(){
		list=new JList(listData);
		list.setVisibleRowCount(8);
		// Starts disabled to match the initially checked "all pages" box.
		list.setEnabled(false);
		listScroll=new JScrollPane(list);
		allPages=new JCheckBox(AtCommonResource.MESSAGE_RESOURCE.getText("REPORT_APPLY_TO_ALL_PAGES"),true);
		allPages.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("REPORT_APPLY_TO_ALL_PAGES"));
		allPages.addActionListener(this);
		
		okButton=new JButton(AtCommonResource.MESSAGE_RESOURCE.getText("REPORT_DONE"));
		okButton.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("REPORT_DONE"));
		okButton.setActionCommand(OK_CMD);
		okButton.addActionListener(this);
		cancelButton=new JButton(AtCommonResource.MESSAGE_RESOURCE.getText("REPORT_Cancel"));
		cancelButton.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("REPORT_Cancel"));
		cancelButton.setActionCommand(CANCEL_CMD);
		cancelButton.addActionListener(this);
		JPanel buttonPane=new JPanel(new FlowLayout(FlowLayout.TRAILING,5,0));
		buttonPane.add(okButton);
		buttonPane.add(cancelButton);
		
		AtInsetsPanel top=new AtInsetsPanel(new GridBagLayout());
		top.setInsets(new Insets(5,5,5,5));
		top.add(new JLabel(AtCommonResource.MESSAGE_RESOURCE.getText("REPORT_APPLY_WATERMARK_TO_SELECTED_PAGES")),
					 new GridBagConstraints(0,0,1,1,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
		top.add(listScroll,new GridBagConstraints(0,1,1,1,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
		top.add(allPages,new GridBagConstraints(0,2,1,1,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
		
		top.add(buttonPane,new GridBagConstraints(0,3,1,1,1.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
		
		setContentPane(top);
	}
	
	public int[] getSelectedIndexes(){
		// When the box is checked, any rows picked earlier in the list are ignored. For example,
		// three entries give {0,1,2}.
		if(allPages.isSelected()==true&&listData!=null){
			int[] idxs=new int[listData.size()];
			for(int i=0;i<listData.size();i++){
				idxs[i]=i;
			}
			return idxs;
		}
		// With the box unchecked, the list's selected rows are returned in ascending order, or an
		// empty array if none is picked.
		return list.getSelectedIndices();
	}
	
	public boolean isOkPressed(){
		return okPressed;
	}
	
	public void actionPerformed(ActionEvent evt){
		// The check box sets no action command, so its event carries its label text and reaches
		// the source test in the last branch.
		String cmd=evt.getActionCommand();
		if(cmd.equals(OK_CMD)){
			okPressed=true;
			// Done only hides the dialog, so getSelectedIndexes still reads live component state
			// after a modal show returns.
			setVisible(false);
		}else if(cmd.equals(CANCEL_CMD)){
			okPressed=false;
			setVisible(false);
			dispose();
		}else if(evt.getSource()==allPages){
				list.setEnabled(!allPages.isSelected());
		}
	}	
}
