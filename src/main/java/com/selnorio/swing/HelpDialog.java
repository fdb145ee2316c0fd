/*
 * Builds a help window that shows HTML text in a read-only, scrolling editor pane. Both
 * constructors set the title and icon, then run setupContentPane. That method sizes the window,
 * calls the subclass's getHelpText, builds the pane in init from the helpText field, and makes
 * closing the window hide and dispose it.
 */
package com.selnorio.swing;

import com.selnorio.resource.AtImageList;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Create the help dialog
 */
public abstract class HelpDialog extends JFrame implements Serializable{

	protected String helpText;
	
	
	public HelpDialog(Frame frame,String title){
		super(title);
		// The owner frame's icon is reused when it has one; otherwise the bundled small icon is
		// set.
		if(frame!=null&&frame.getIconImage()!=null){
			super.setIconImage(frame.getIconImage());
		}else{
			super.setIconImage(AtImageList.IMAGE_LIST.SELNORIO_ICON_SMALL.getImage());
		}
		setupContentPane();
	}
	
	public HelpDialog(Dialog dialog,String title){
		super(title);
		super.setIconImage(AtImageList.IMAGE_LIST.SELNORIO_ICON_SMALL.getImage());
		setupContentPane();
	}
	private void setupContentPane(){
		setSize(550,600);
		// This runs inside the superclass constructor, so subclass field initializers have not run
		// yet, and init reads helpText, which must be set by then.
		getHelpText();
		init();		
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent evt){
				HelpDialog.this.setVisible(false);
				HelpDialog.this.dispose();
			}
		});	
	}

	
	public abstract String getHelpText();
	
	private void init(){
		AtInsetsPanel cp=new AtInsetsPanel(new BorderLayout());
		cp.setBackground(SystemColor.white);
		
		cp.setInsets(new Insets(1,1,1,1));
		cp.setLayout(new BorderLayout(0,0));
		
		JEditorPane htmlPane = new JEditorPane("text/html",helpText);
		htmlPane.setEditable(false);
		// Moving the caret to the start keeps the view at the top of the text.
		htmlPane.setCaretPosition(0);
		JScrollPane htmlScroller = new JScrollPane(htmlPane);
		cp.add(htmlScroller,BorderLayout.CENTER);
		
        Container top=getContentPane();
        top.setLayout(new BorderLayout(0,0));
        top.add(cp,BorderLayout.CENTER);
	}
	
}
