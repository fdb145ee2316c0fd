/*
 * Collects an image export choice: which pages to output (current, selected or all) and a target
 * file name. The three check boxes share one ButtonGroup, so only one stays checked, and
 * actionPerformed maps each to an outputMode constant. The name comes from the text field, typed
 * or filled by the chooser in showFileDialog. Ok copies it into fileName, hides the dialog and
 * sets okPressed. Cancel or closing the window hides it with okPressed false, so callers read
 * isOkPressed, getOuputMode and getFileName after the dialog is hidden.
 */
package com.selnorio.swing;

import com.selnorio.resource.AtConstants;
import com.selnorio.utils.AtCommonResource;
import com.selnorio.utils.AtDebug;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ImageOutputSetupDialog extends JDialog implements ActionListener{
	
	public static final int CURRENT_PAGE=100;
	public static final int SELECTED_PAGES=101;
	public static final int ALL_PAGES=102;
	
	
	protected ButtonGroup buttonGroup=new ButtonGroup();
	protected JCheckBox currPageCb;
	protected JCheckBox selectedPagesCb;
	protected JCheckBox allPagesCb;
	protected JTextField fileNameTf;
	protected JButton fileSelectionButton,ok,cancel;
	
	protected String extension;
	protected String description;
	
	public ImageOutputSetupDialog(Dialog owner,String title,String fileExtension,String fileDescription,boolean modal){
		super(owner,title,modal);
		// extension and description are stored after the pane is built, which works because they
		// are only read when the Select button runs showFileDialog.
		setupContentPane();
		this.extension=fileExtension;
		this.description=fileDescription;
	}
	
	public ImageOutputSetupDialog(Frame owner,String title,String fileExtension,String fileDescription,boolean modal){
		super(owner,title,modal);
		setupContentPane();
		this.extension=fileExtension;
		this.description=fileDescription;
	}
	
	protected void setupContentPane(){
		getContentPane().setLayout(new BorderLayout(0,0));		
		currPageCb =new JCheckBox(AtCommonResource.MESSAGE_RESOURCE.getText("REPORT_CURRENT_PAGE"));
		currPageCb.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("REPORT_CURRENT_PAGE"));
		currPageCb.addActionListener(this);
		selectedPagesCb=new JCheckBox(AtCommonResource.MESSAGE_RESOURCE.getText("REPORT_SELECTED_PAGES"));
		selectedPagesCb.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("REPORT_SELECTED_PAGES"));
		selectedPagesCb.addActionListener(this);
		allPagesCb=new JCheckBox(AtCommonResource.MESSAGE_RESOURCE.getText("REPORT_ALL_PAGES"));
		allPagesCb.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("REPORT_ALL_PAGES"));
		allPagesCb.addActionListener(this);
		buttonGroup.add(currPageCb);
		buttonGroup.add(selectedPagesCb);
		buttonGroup.add(allPagesCb);
		JPanel choicePane=new JPanel(new GridBagLayout());
		choicePane.add(currPageCb,new GridBagConstraints(0,0,1,1,1.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.NONE,new Insets(0,0,0,5),0,0));
		choicePane.add(selectedPagesCb,new GridBagConstraints(1,0,1,1,1.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.NONE,new Insets(0,0,0,5),0,0));
		choicePane.add(allPagesCb,new GridBagConstraints(2,0,1,1,1.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0));
		
		JLabel fileNameLabel=new JLabel(AtCommonResource.MESSAGE_RESOURCE.getText("REPORT_SELECT_FILE_NAME"));
		fileNameTf=new JTextField();
		// Every edit of the field, including setText from the chooser, re-runs the Ok enabling
		// rule.
		fileNameTf.getDocument().addDocumentListener(new DocumentListener(){
			public void insertUpdate(DocumentEvent e) {
				enableDisableButtons();
			}
			public void removeUpdate(DocumentEvent e) {
				enableDisableButtons();
			}
			public void changedUpdate(DocumentEvent e) {
				enableDisableButtons();
			}
		});
		fileSelectionButton=new JButton(AtCommonResource.MESSAGE_RESOURCE.getText("SELECT"));
		fileSelectionButton.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("SELECT"));
		fileSelectionButton.addActionListener(this);
		JPanel filePane=new JPanel(new GridBagLayout());
		filePane.add(fileNameLabel,new GridBagConstraints(0,0,2,1,1.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0));
		filePane.add(fileNameTf,new GridBagConstraints(0,1,1,1,1.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
		filePane.add(fileSelectionButton,new GridBagConstraints(1,1,1,1,0.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.BOTH,new Insets(5,5,0,0),0,0));
		
		ok=new JButton(AtCommonResource.MESSAGE_RESOURCE.getText("Ok"));
		ok.addActionListener(this);
		cancel=new JButton(AtCommonResource.MESSAGE_RESOURCE.getText("Cancel"));
		cancel.addActionListener(this);
		JPanel buttonPane=new JPanel(new FlowLayout(FlowLayout.TRAILING,0,0));
		buttonPane.add(ok);
		buttonPane.add(cancel);
		
		AtInsetsPanel contentArea=new AtInsetsPanel(new BorderLayout(0,0));
		contentArea.setInsets(new Insets(5,5,5,5));
		
		contentArea.setBorder(BorderFactory.createEtchedBorder());				
		contentArea.add(choicePane,BorderLayout.NORTH);
		contentArea.add(filePane,BorderLayout.CENTER);
		
		AtInsetsPanel top=new AtInsetsPanel(new GridBagLayout());
		top.setInsets(new Insets(0,5,5,5));
		top.add(contentArea,new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.NORTH,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
		top.add(buttonPane,new GridBagConstraints(0,1,1,1,1.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
		
		getContentPane().add(top,BorderLayout.CENTER);
		
		// Checks the current-page box without firing an action event, which matches the outputMode
		// default of CURRENT_PAGE set by the field initializer.
		buttonGroup.setSelected(currPageCb.getModel(),true);
			
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent evt){
				cancel();
			}
		});
	}
	/**
	 * Tracks only the text field; typing a name enables Ok, and the Ok handler takes the name from
	 * the field.
	 */
	private void enableDisableButtons(){
		// Nothing calls this before the first edit, so Ok starts enabled with an empty field.
		if(fileNameTf.getText()==null||fileNameTf.getText().equals("")){
			ok.setEnabled(false);
		}else{
			ok.setEnabled(true);
		}
	}
	
	protected int outputMode=CURRENT_PAGE;
	protected String fileName;
	protected AtFileChooser chooser;
	protected boolean okPressed=false;
	public boolean isOkPressed(){
		return okPressed;
	}
	/**
	 * Events are dispatched by source identity. Each check box reports its own click, and that
	 * click alone sets outputMode.
	 */
	public void actionPerformed(ActionEvent evt){
		Object source=evt.getSource();
		if(source==currPageCb){
			outputMode=CURRENT_PAGE;
		}else if(source==selectedPagesCb){
			outputMode=SELECTED_PAGES;
		}else if(source==allPagesCb){
			outputMode=ALL_PAGES;
		}else if(source==fileSelectionButton){
			fileName=showFileDialog();
			// A cancelled chooser returns null, which clears the field; the listener and the
			// branch below then both disable Ok.
			fileNameTf.setText(fileName);
			if(fileName==null){
				ok.setEnabled(false);
			}else{
				ok.setEnabled(true);
			}
		}else if(source==ok){
			// The field holds the chooser's pick or a name typed by hand; an empty field leaves
			// fileName null, so the prompt is shown here.
			fileName=fileNameTf.getText().equals("")?null:fileNameTf.getText();
			if(fileName==null){
				String msg=AtCommonResource.MESSAGE_RESOURCE.getText("REPORT_SELECT_FILE_NAME");
				String title=AtCommonResource.MESSAGE_RESOURCE.getText("REPORT_SELECT_A_FILE");
				JOptionPane.showMessageDialog(this,msg,title,JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			// The dialog is only hidden, not disposed, so the caller can still read the chosen
			// mode and file name afterwards.
			setVisible(false);
			okPressed=true;
		}else if(source==cancel){
			cancel();
		}
	}
	
	/**
	 * Used by both the Cancel button and the window-closing handler. fileName and outputMode keep
	 * their last values, so callers must check isOkPressed first.
	 */
	protected void cancel(){
		setVisible(false);
		okPressed=false;
	}
	
	public String getFileName(){
		return fileName;
	}
	
	public int getOuputMode(){
		return outputMode;
	}
	
	private String showFileDialog(){
		// The chooser is filtered to the single configured extension, opens on the working
		// directory, and reuses description for the filter text.
		String[] filters={extension};
		chooser=new AtFileChooser(new File("."),
												description,
												AtCommonResource.MESSAGE_RESOURCE.getText("REPORT_SELECT"),
												AtCommonResource.MESSAGE_RESOURCE.getMnemonic("REPORT_SELECT"),
												AtCommonResource.MESSAGE_RESOURCE.getText("REPORT_SELECT_FILE_NAME"),
												filters,
												description,
												false);
		String fileName=null;
		File f=chooser.showDialog(AtConstants.OPEN,this);
		if(f==null){
			return null;
		}
		fileName=f.getAbsolutePath();
		try{
			// force the configured extension onto the chosen file name
			int extIdx=fileName.lastIndexOf('.');
			// A dot before the last separator belongs to a directory, so this test only matches a
			// dot in the file name itself.
			if(extIdx>fileName.lastIndexOf(File.separatorChar)){
				// Only a dot in the file's own name counts; "/x.d/out" becomes "/x.d/out.png".
				String ext=fileName.substring(extIdx+1);
				String file=fileName.substring(0,extIdx);
				// For example, with extension "png", "/tmp/out.jpg" becomes "/tmp/out.png", and
				// "/tmp/out." becomes "/tmp/out.png" because its extension is empty.
				// "/tmp/out.png" stays as it is. The comparison is case-sensitive, so
				// "/tmp/OUT.PNG" becomes "/tmp/OUT.png".
				if(ext==null||ext.equals("")||ext.equals(extension)==false){
					fileName=file+"."+extension;
				}
			}else{
				// With no dot in the name the extension is appended, so "out" becomes "out.png".
				fileName=fileName+"."+extension;
			}
		}catch(Throwable t){
			// On any error, the absolute path is logged and returned in whatever state it had
			// reached.
			AtDebug.debug(t);
		}
		return fileName;
	}
}
