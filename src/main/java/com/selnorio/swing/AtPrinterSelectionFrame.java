/*
 * Shows a modal dialog where the user picks one print service by name and sets a copy count and
 * job name. A caller passes the services and a default to showPrintServicesDialog, which fills the
 * list, preselects a row and blocks in setVisible until Ok, Cancel or closing the window hides the
 * dialog. Ok copies the spinner and text field values into the copies and jobName fields; the
 * result is then read through getSelectedService, getCopies and getJobName. The list shows only
 * service names, and the services array is kept in the same order so a selected row index can be
 * mapped back to its service.
 */
package com.selnorio.swing;

import com.selnorio.utils.AtCommonResource;
import com.selnorio.utils.AtComponentUtil;
import com.selnorio.utils.AtDebug;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.print.PrintService;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class AtPrinterSelectionFrame extends JDialog {
    // DEFINE THE COMPONENTS
    private JLabel listLabel;

    private JList list;

    private JButton ok;

    private JButton cancel;

    /**
     * Holds the service names shown as rows; the JList reads its rows from this Vector.
     */
    private Vector listData; // Current selection list

    /**
     * Row i of the list is the name of services[i]; getSelectedService depends on this pairing.
     */
    private PrintService[] services; // Backing store for the above list

    private Dimension size = new Dimension(400, 220);

    /**
     * Set only by the Ok and Cancel handlers and returned once the modal dialog is hidden.
     */
    private boolean okPressed = false;

    private JSpinner copySpinner;

    private SpinnerNumberModel copySpinModel;

    private JTextField jobNameField;

    private String jobName;

    private int copies;

    protected Window owner;

    public AtPrinterSelectionFrame(Frame frame, String title, String jobName, int copies) {
        // The third argument makes the dialog modal, which is why setVisible(true) in
        // showPrintServicesDialog blocks.
        super(frame, title, true);
        this.owner = frame;
        // init must store jobName and copies before createContentPane runs, because that method
        // seeds the spinner and text field from getCopies and getJobName.
        init(jobName, copies);
    }

    public AtPrinterSelectionFrame(Dialog dialog, String title, String jobName, int copies) {
        super(dialog, title, true);
        this.owner = dialog;
        init(jobName, copies);
    }

    private void init(String jobName, int copies) {
        this.jobName = jobName;
        this.copies = copies;
        JComponent centerPanel = createContentPane();
        JComponent c = new AtInsetsPanel();
        c.setLayout(new BorderLayout(5, 5));
        c.add(centerPanel, BorderLayout.CENTER);
        setSize(this.size.width, this.size.height);
        setContentPane(c);
        super.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                // Closing the window counts as Cancel, so showPrintServicesDialog returns false in
                // that case.
                cancelActionPerformed(new ActionEvent(this, 1, "x"));
            }
        });
        if (this.owner != null) {
            AtComponentUtil.centerOnContainer(this.owner, this);
        }
    }

    public void setComponentBorder(JComponent component) {
        component.setBorder(new EtchedBorder());
    }

    public JComponent createContentPane() {

        // INITIALIZE THE COMPONENTS
        this.listLabel = new JLabel(
                AtCommonResource.MESSAGE_RESOURCE.getText("Select_a_print_service")); // Label
        this.listData = new Vector(); // This list will be updated later
        this.list = new JList(this.listData); // Create the list widget
        this.list.setVisibleRowCount(3); // Show enough lines for 3 services
        this.list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // Select a single
        // line
        this.list.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                AtDebug.debug("selected value: " + list.getSelectedValue());
                AtDebug.debug("sel indexes: " + list.getSelectedIndices());
                AtDebug.debug("lead Sel Index:  " + list.getLeadSelectionIndex());
                AtDebug.debug("anchor sel index: " + list.getAnchorSelectionIndex());

            }

        });

        // Copies spin
        JLabel copiesLabel = new JLabel(AtCommonResource.MESSAGE_RESOURCE.getText("COPIES"));
        // The minimum is 1, and SpinnerNumberModel rejects a starting value below its minimum, so
        // getCopies clamps the stored count to at least 1 before it reaches this constructor.
        copySpinModel = new SpinnerNumberModel(getCopies(), 1, Integer.MAX_VALUE, 1);
        copySpinner = new JSpinner(copySpinModel);
        copySpinner.setPreferredSize(new Dimension(50, 20));
        JLabel jobNameLabel = new JLabel(AtCommonResource.MESSAGE_RESOURCE.getText("PRINT_JOB_NAME"));
        jobNameField = new JTextField(getJobName());
        JPanel copyPane = new JPanel(new GridBagLayout());
        copyPane.add(copiesLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 5), 0, 0));
        copyPane.add(copySpinner, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 5), 0, 0));
        copyPane.add(jobNameLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 5), 0, 0));
        // Its weightx of 100 against 0 on the other three cells gives the job name field all extra
        // width in the row.
        copyPane.add(jobNameField, new GridBagConstraints(3, 0, 1, 1, 100.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0),
                0, 0));

        // Put it in a scroll pane
        JScrollPane listScroll = new JScrollPane(list);

        // Initialize the other components
        JPanel centerPanel = new JPanel(new BorderLayout());
        centerPanel.add(this.listLabel, BorderLayout.NORTH);
        centerPanel.add(listScroll, BorderLayout.CENTER);
        centerPanel.add(copyPane, BorderLayout.SOUTH);
        this.ok = new JButton(AtCommonResource.MESSAGE_RESOURCE.getText("Ok")); // Ok button
        this.ok.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("Ok"));
        this.cancel = new JButton(AtCommonResource.MESSAGE_RESOURCE.getText("Cancel")); // Cancel
        // button
        this.cancel.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("Cancel"));

        // Trailing alignment with no gaps places Ok and Cancel side by side against the trailing
        // edge.
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0));
        buttonPanel.add(this.ok);
        buttonPanel.add(this.cancel);

        JComponent container = new AtInsetsPanel();
        container.setLayout(new BorderLayout(0, 0));
        container.add(centerPanel, BorderLayout.CENTER);
        container.add(buttonPanel, BorderLayout.SOUTH);

        // Specify listeners for the buttons
        this.ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okActionPerformed(evt);
            }
        });

        this.cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelActionPerformed(evt);
            }
        });

        return container;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
        this.jobNameField.setText(jobName);
    }

    public String getJobName() {
        return this.jobName;
    }

    /**
     * Stores the raw value but shows at least 1; setCopies(0) keeps 0 in the field, puts 1 in the
     * spinner, and getCopies then returns 1.
     */
    public void setCopies(int copies) {
        this.copies = copies;
        if (copies < 1) {
            copies = 1;
        }
        copySpinner.setValue(new Integer(copies));
    }

    public int getCopies() {
        if (this.copies < 1) {
            return 1;
        }
        return this.copies;
    }

    public boolean showPrintServicesDialog(PrintService[] services, PrintService defaultPs) {
        AtDebug.debug("showPrintSerivcesDialog() services.length=" + services.length);
        setServices(services);
        setDefaultSelection(defaultPs);
        // Only three rows are visible, so a preselected row further down is scrolled into view
        // before the dialog opens.
        if (list.getSelectedIndex() >= 0) {
            // The selected cell's own bounds. For a cell at (0, 48) of height 16 it spans y 48 to 64.
            Rectangle r = list.getCellBounds(list.getSelectedIndex(), list.getSelectedIndex());
            list.scrollRectToVisible(r);
        }

        // Returns after the dialog is hidden; until then the caller's thread waits here.
        setVisible(true);
        return this.okPressed;
    }

    private void setDefaultSelection(PrintService defaultPs) {

        // Falls back to the first row when defaultPs is null or no name matches.
        int defaultIdx = 0;
        // if the default service exists then check for it
        for (int i = 0; defaultPs != null && i < services.length; i++) {
            // Matches by name, not by object identity. With names A, B, C and a default named B,
            // row 1 is selected; with a default named D, row 0.
            if (services[i].getName().equals(defaultPs.getName())) {
                defaultIdx = i;
                break;
            }
        }
        setSelectedIndex(defaultIdx);
    }

    public void okActionPerformed(ActionEvent evt) {
        this.okPressed = true;
        try {
            // Any failure while reading the spinner value falls back to a single copy.
            this.copies = copySpinModel.getNumber().intValue();
            AtDebug.debug("Settting copies..." + copies);
        } catch (Throwable t) {
            copies = 1;
        }

        this.jobName = jobNameField.getText();
        if (this.jobName == null) {
            this.jobName = "Java SmartJPrint";
        }
        // Hiding the modal dialog lets showPrintServicesDialog return okPressed.
        setVisible(false);
    }

    public void cancelActionPerformed(ActionEvent evt) {
        this.okPressed = false;
        setVisible(false);
    }

    /**
     * This is the key method of this class. It updates the list of services to display and that is re-rendered
     */

    public void setServices(PrintService[] ps) {
        this.services = ps; // Store the printers
        // The Vector is cleared even when ps is null, so the list empties.
        this.listData.clear(); // Clear any old entries in the list

        if (ps == null)
            return; // No printers at all?

        for (int i = 0; i < ps.length; i++)
            // Loop through the printers
            listData.add(ps[i].getName()); // And add them to the list
        // Changing the Vector directly sends no list-model events, so updateUI is called to make
        // the list re-read and redraw its rows.
        list.updateUI();
    }

    /* Return the index of the selected printer */

    public int getSelectedIndex() {
        return this.list.getSelectedIndex();
    }

    /* Specify the index of the selected printer */

    public void setSelectedIndex(int index) {
        // Negative indexes are ignored and leave the current selection as it is.
        if (index < 0)
            return;
        this.list.setSelectedIndex(index);
    }

    /**
     * Returns the selected service
     * 
     * @return PrintService The service that the user selected.
     */
    public PrintService getSelectedService() {
        int idx = getSelectedIndex();
        // Relies on the list rows and services being in the same order. With no row selected,
        // as with no services, there is no service.
        return idx < 0 ? null : this.services[idx];
    }

    /**
     * Sets the selected service
     * 
     * @param ps
     *            The service to select.
     */
    public void setSelectedService(PrintService ps) {
        // Selects the first row whose text equals the service name and scrolls it into view; any
        // service sharing that name selects the same row.
        this.list.setSelectedValue(ps.getName(), true);
    }
}
