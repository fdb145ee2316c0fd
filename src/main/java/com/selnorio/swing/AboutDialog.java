/*
 * Shows a non-modal 'About' dialog whose body is an HTML message with the product version and
 * licensee filled in. Both constructors store the three strings before calling init, which reads
 * them, and then place the dialog relative to the owner component. init puts a read-only editor
 * pane in the center with an Ok button below it. The button, the Enter key through the
 * default-button binding, and the window's close box all lead to close, which hides and disposes
 * the dialog.
 */
package com.selnorio.swing;

import com.selnorio.utils.AtCommonResource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * <P>
 * <Code>AboutDialog</code> displays general 'About' information (product
 * version,licensed user & contact information)
 */
public class AboutDialog extends JDialog {

    public AboutDialog(Frame frame, Component owner, String productVersion,
            String licensedTo, String message) {
        // The false argument makes the dialog non-modal, so the caller's code keeps running after
        // it is shown; the title text comes from the message resource.
        super(frame, AtCommonResource.MESSAGE_RESOURCE.getText("PDF_ABOUT"), false);
        this.productVersion = productVersion;
        this.licensedTo = licensedTo;
        this.message = message;
        // Field initializers such as "N/A" run right after super, so the assignments above replace
        // them; init must come after those assignments because it reads the fields.
        init();
        // This runs after init has set the 350x230 size, so the position is computed from the
        // final size.
        setLocationRelativeTo(owner);
    }

    public AboutDialog(Dialog dialog, Component owner, String productVersion,
            String licensedTo, String message) {
        super(dialog, AtCommonResource.MESSAGE_RESOURCE.getText("PDF_ABOUT"), false);
        this.productVersion = productVersion;
        this.licensedTo = licensedTo;
        this.message = message;
        init();
        setLocationRelativeTo(owner);
    }

    private String productVersion = "N/A";

    private String licensedTo = "N/A";

    private String message = "N/A";

    private Color BLUE_BACKGROUND = new Color(166, 197, 255, 255);

    private void init() {
        AtInsetsPanel top = new AtInsetsPanel(new BorderLayout(0, 0));
        // Overrides the 5-pixel default insets that the layout-manager constructor of
        // AtInsetsPanel sets, leaving a 1-pixel margin around the content.
        top.setInsets(new Insets(1, 1, 1, 1));

        JEditorPane editorPane = new JEditorPane(); // one may also use the factory constructors, like JEditorPane.createEditorPaneForURL(URL url))
        editorPane.setEditable(false);
        editorPane.setContentType("text/html");
        // MessageFormat fills {0} with the version and {1} with the licensee: "Version {0} for
        // {1}" with "2.1" and "Team A" gives "Version 2.1 for Team A". A single quote in message
        // starts a quoted section, so a literal apostrophe must be written as two quotes.
        Object args[] = { productVersion, licensedTo };
        // fill product version and licensee into the html message
        String htmlText = MessageFormat.format(message, args);
        editorPane.setText(htmlText);
        top.add(editorPane, BorderLayout.CENTER);

        Border b = BorderFactory.createEtchedBorder();
        editorPane.setBorder(b);
        // setup ok button
        JButton okButton = new JButton("Ok");
        okButton.setActionCommand("ok");
        okButton.setMnemonic('O');

        // Uses no top or bottom inset and 5 pixels at the left and right around the centered
        // button.
        JPanel buttonPane = new AtInsetsPanel(new Insets(0, 5, 0, 5));
        buttonPane.setLayout(new FlowLayout(FlowLayout.CENTER));
        buttonPane.add(okButton);
        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                close();
            }
        });

        top.add(buttonPane, BorderLayout.SOUTH);
        Container c = getContentPane();
        c.setLayout(new BorderLayout(0, 0));
        c.add(top, BorderLayout.CENTER);

        // Pressing Enter while the dialog has focus fires the Ok button and closes the dialog.
        super.getRootPane().setDefaultButton(okButton);

        // Closing from the window frame goes through the same close path as the Ok button.
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent evt) {
                close();
            }
        });

        // A fixed size; a longer message has to fit in the 350x230 area.
        setSize(new Dimension(350, 230));
    }

    /**
     * Hiding before disposing takes the window off screen first; dispose then releases its native
     * resources.
     */
    public void close() {
        setVisible(false);
        dispose();
    }

}
