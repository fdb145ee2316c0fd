/*
 * Builds and runs a print dialog that lets the user pick a printer, paper, margins, orientation,
 * page range, copies, collation, fit-to-page and a job name. The printer list comes from a print
 * service lookup filtered by the optional DocFlavor and attribute set, and it fills a Vector that
 * the printer combo box shows. Choosing a printer refreshes its status and queue labels and
 * refills the paper list, and choosing a paper or typing margins updates the preview pane. OK and
 * Cancel only hide the dialog and set a flag; the caller reads isOkPressed and then calls getters
 * such as getSelectedPrintService, getSelectedPageFormat, getRange and getCopies. The page range
 * text is parsed into an int array of pages, with error dialogs for malformed input.
 */
package com.selnorio.swing;

import com.selnorio.resource.AtConstants;
import com.selnorio.utils.AtCommonResource;
import com.selnorio.utils.AtComponentUtil;
import com.selnorio.utils.AtDebug;
import com.selnorio.utils.AtLAFUtil;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.print.attribute.standard.QueuedJobCount;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Callers construct the dialog, may adjust it through the setters, show it with setVisible(true),
 * and afterwards read isOkPressed and the selected values. The class is its own ActionListener for
 * the OK and Cancel buttons.
 */
public class AtPrintDialog extends JDialog implements ActionListener {
    /**
     * Passed to PrintServiceLookup.lookupPrintServices as the flavor filter; when null, the lookup
     * does not filter by flavor.
     */
    protected DocFlavor flavor = null;
    /**
     * Passed as the attribute filter of the same lookup; null leaves that filter out as well.
     */
    protected PrintRequestAttributeSet printerDiscoveryAttributeSet;
    /**
     * Holds one AtPrintServiceObject per service found; the printer combo box is built on this
     * same Vector, so refilling it changes what the combo lists.
     */
    protected Vector printServiceObjects = new Vector();
    /**
     * Holds the AtMediaSizeObject entries of the selected printer and backs the paper combo box in
     * the same way printServiceObjects backs the printer combo.
     */
    protected Vector paperComboModel = new Vector();
    protected Vector sourceComboModel = new Vector();
    /**
     * Parent window for the page range error dialogs shown by getRange and getSelectedPages.
     */
    protected Window owner;
    /**
     * Printer handled by the last refresh; the printer combo listener compares against it by
     * identity so a repeated SELECTED event for the same object does no work.
     */
    protected AtPrintServiceObject lastPrintService;
    /**
     * Paper last pushed to the preview, compared by identity in the paper combo listener for the
     * same reason.
     */
    protected AtMediaSizeObject lastMediaSizeObject;
    /**
     * True only after the OK button's action; reset by every call to setVisible and by Cancel.
     */
    protected boolean okPressed = false;
    /**
     * Values of the range type returned by getRangeSelectionType and accepted by
     * setRangeSelectionType.
     */
    public static final int ALL_PAGES = 1;
    public static final int CURRENT_PAGE = 2;
    public static final int RANGE_OF_PAGES = 3;
    protected JPanel compositePane;
    /**
     * Preview pane that draws the paper, margins and orientation; it receives updates from the
     * paper listener, the margin listener, the orientation listener and setSelectedMedia.
     */
    protected AtPageFormatPreviewPane pageView;
    protected JPanel previewPane;
    protected JLabel paperNameLabel;
    protected JLabel topMargin;
    protected JLabel leftMargin;
    protected JLabel bottomMargin;
    protected JLabel rightMargin;
    /**
     * The four margin fields use DoubleTypeDocument, so they hold only digits and at most one dot;
     * their text is a value that the margin getters scale by PIXEL_PER_INCH.
     */
    protected AtTextField topMarginEntry;
    protected AtTextField leftMarginEntry;
    protected AtTextField bottomMarginEntry;
    protected AtTextField rightMarginEntry;
    protected JLabel paperSizeLabel;
    protected JLabel sourceNameLabel;
    protected JComboBox sourceCombo;
    protected JComboBox paperCombo;
    protected JPanel buttonPane;
    protected JButton cancelButton;
    protected JCheckBox collateCheck;
    protected JLabel copiesLabel;
    protected JRadioButton allRadioButton;
    protected JRadioButton currentPageRadio;
    protected JRadioButton rangeOfPagesRadio;
    protected JCheckBox fitToPageCheck;
    protected ButtonGroup rangeGroup;
    protected JRadioButton portraitRadio;
    protected JRadioButton landscapeRadio;
    protected ButtonGroup pageFormatGroup;
    protected JPanel jobControlPane;
    protected JLabel jobName;
    protected AtTextField jobNameEntry;
    protected JLabel nameLabel;
    protected JButton okButton;
    protected JPanel pageFormatPane;
    protected JPanel pageHandlingPane;
    protected JPanel printRangePane;
    protected JComboBox printerCombo;
    protected JPanel printerPane;
    protected JButton printerProperties;
    /**
     * Free-form page list such as "1-3,5"; it is enabled only while the range-of-pages radio
     * button is selected.
     */
    protected AtTextField rangeOfPageEntry;
    /**
     * Copies spinner whose model is set in getPropertiesPane to the range 1 to 100.
     */
    protected JSpinner spinControl;
    protected JLabel statusLabel;
    /**
     * Text shown here is returned by getStatus.
     */
    protected JLabel statusValue;
    protected JLabel typeLabel;
    protected JLabel typeValue;
    protected JLabel qJobCountLabel;
    /**
     * Shows the queued job count, or the UNKNOWN message text; getQueueJobCount parses it back.
     */
    protected JLabel qJobCountValue;
    protected JLabel printerMakeAndModelLabel;
    protected JLabel printerMakeAndModelValue;
    protected JCheckBox xverticalAlignmentCheck;

    /**
     * The two short constructors leave flavor and the discovery attribute set null, so the first
     * lookup in initContentPane is unfiltered.
     */
    public AtPrintDialog(Dialog dialog, String title, boolean modal) {
        super(dialog, title, modal);
        owner = dialog;
        initContentPane();
    }

    public AtPrintDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        owner = frame;
        initContentPane();
    }

    /**
     * Flavor and attribute set are stored before initContentPane runs, so the very first printer
     * lookup already uses them.
     */
    public AtPrintDialog(Dialog dialog, String title, boolean modal, DocFlavor flavor, PrintRequestAttributeSet pAttrs) {
        super(dialog, title, modal);
        owner = dialog;
        this.flavor = flavor;
        this.printerDiscoveryAttributeSet = pAttrs;
        initContentPane();
    }

    public AtPrintDialog(Frame frame, String title, boolean modal, DocFlavor flavor, PrintRequestAttributeSet pAttrs) {
        super(frame, title, modal);
        owner = frame;
        this.flavor = flavor;
        this.printerDiscoveryAttributeSet = pAttrs;
        initContentPane();
    }

    /**
     * The order matters: setupContentPane creates every widget the later steps refer to, the
     * listeners are attached before performDefaultSelection so that selecting the default printer
     * already triggers the printer refresh, and the forced re-selection at the end covers the case
     * where the default printer was already at the selected index.
     */
    protected void initContentPane() {
        setupContentPane();

        // Closing from the title bar is routed through the window listener to closeWindow instead
        // of the default hide, so a close acts as Cancel.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        addCloseListener();
        addMarginChangeListeners();
        addControlRefreshListener();
        // Selects the system default printer if it is in the list; when its index differs from the
        // current one, the printer listener refreshes status and paper at this point.
        performDefaultSelection();

        //set the orientation to Portrait
        portraitRadio.setSelected(true);

        // Selecting an item that is already selected, such as index 0, fires no item event, so the
        // selection is cleared and set again to run the printer refresh for the printer shown.
        AtPrintServiceObject selectedPs = (AtPrintServiceObject)printerCombo.getSelectedItem();
        AtDebug.debug("refreshing printer: "+selectedPs);
        printerCombo.setSelectedItem(null);
        // If performDefaultSelection already refreshed this printer, lastPrintService equals it
        // and the listener returns early, so the refresh still runs only once; clearing to null
        // first fires only a DESELECTED event, which the listener ignores.
        printerCombo.setSelectedItem(selectedPs);
    }

    //set the doc flavor before it is made visible
    public void setDocFlavor(DocFlavor flavor) {
        // Rebuilds the printer list with the new filter. The status labels and paper list are not
        // refreshed here, only when the printer combo's selection next changes.
        this.flavor = flavor;
        populatePrintServiceObjects();
    }

    public DocFlavor getDocFlavor() {
        return flavor;
    }

    //set the attribute set discovered
    public void setPrintRequestAttributeSet(PrintRequestAttributeSet printerDiscoveryAttributeSet) {
        // Same rebuild as setDocFlavor, using the new attribute filter.
        this.printerDiscoveryAttributeSet = printerDiscoveryAttributeSet;
        populatePrintServiceObjects();
    }

    public PrintRequestAttributeSet getPrintRequestAttributeSet() {
        return printerDiscoveryAttributeSet;
    }

    /**
     * Attaches the selection listeners for the printer and paper combos, which keep the status
     * labels, the paper list and the preview in step with what is selected.
     */
    protected void addControlRefreshListener() {
        printerCombo.addItemListener(
                new ItemListener() {
                    public void itemStateChanged(ItemEvent evt) {
                        // Each selection change fires a DESELECTED event for the old item and a
                        // SELECTED event for the new one; only the SELECTED one is handled.
                        if(evt.getStateChange() == ItemEvent.DESELECTED)
                            return;
                        AtPrintServiceObject selectedPs = (AtPrintServiceObject)printerCombo.getSelectedItem();
                        // Identity check against the printer from the last refresh, so selecting
                        // the same AtPrintServiceObject again does not re-query the service.
                        if(lastPrintService == selectedPs)
                            return;

                        //now refresh
                        //first the printerIsAcceptingJobs
                        Object acceptingJobs = selectedPs.getPrintService().getAttribute(
                                PrinterIsAcceptingJobs.class);
                        AtDebug.debug("acceptingJobs="+acceptingJobs);
                        // A missing attribute or an object of another type shows UNKNOWN;
                        // otherwise the value is compared with the two known constants, and any
                        // other value also shows UNKNOWN.
                        if(acceptingJobs == null || !(acceptingJobs instanceof PrinterIsAcceptingJobs))
                            statusValue.setText(AtCommonResource.MESSAGE_RESOURCE.getText("UNKNOWN"));
                        else {
                            //check the value
                            PrinterIsAcceptingJobs jobs = (PrinterIsAcceptingJobs)acceptingJobs;
                            int value = jobs.getValue();
                            if(value == PrinterIsAcceptingJobs.ACCEPTING_JOBS.getValue())
                                statusValue.setText(AtCommonResource.MESSAGE_RESOURCE.getText("ACCEPTING_JOBS"));
                            else if(value == PrinterIsAcceptingJobs.NOT_ACCEPTING_JOBS.getValue())
                                statusValue.setText(AtCommonResource.MESSAGE_RESOURCE.getText("NOT_ACCEPTING_JOBS"));
                            else
                                statusValue.setText(AtCommonResource.MESSAGE_RESOURCE.getText("UNKNOWN"));
                        }

                        //now the QueuedJobCount
                        Object qJobCount = selectedPs.getPrintService().getAttribute(QueuedJobCount.class);
                        AtDebug.debug("qJobCount="+qJobCount);
                        // The queue count is shown as a plain number, for example 3 queued jobs
                        // shows "3"; getQueueJobCount reads this text back.
                        if(qJobCount == null || !(qJobCount instanceof QueuedJobCount))
                            qJobCountValue.setText(AtCommonResource.MESSAGE_RESOURCE.getText("UNKNOWN"));
                        else {
                            QueuedJobCount queuedJobCount = (QueuedJobCount)qJobCount;
                            int count = queuedJobCount.getValue();
                            qJobCountValue.setText(String.valueOf(count));
                        }

                        //now the paper, etc...specific to the printService selected...
                        updatePaper(selectedPs);
                        // Recorded only after updatePaper, so the next event for the same printer
                        // is skipped.
                        lastPrintService = selectedPs;
                    }
                }
        );

        //a listener to listen to the paper changes...
        paperCombo.addItemListener(
                new ItemListener() {
                    public void itemStateChanged(ItemEvent evt) {
                        if(evt.getStateChange() == ItemEvent.DESELECTED)
                            return;
                        AtMediaSizeObject selectedMedia = (AtMediaSizeObject)paperCombo.getSelectedItem();
                        // Skips the preview update when the same media object is selected again.
                        if(lastMediaSizeObject == selectedMedia)
                            return;
                        // Makes the preview draw the chosen paper size.
                        pageView.setMediaSizeObject(selectedMedia);
                        lastMediaSizeObject = selectedMedia;
                    }
                }
        );
        // Redraws the preview once after both listeners are in place.
        pageView.refreshUI();
    }

    /**
     * One shared listener instance watches all four margin documents, so its cached last values
     * cover all four fields together.
     */
    protected void addMarginChangeListeners() {
        MarginChangeListener marginChangeListener = new MarginChangeListener();
        leftMarginEntry.getDocument().addDocumentListener(marginChangeListener);
        rightMarginEntry.getDocument().addDocumentListener(marginChangeListener);
        topMarginEntry.getDocument().addDocumentListener(marginChangeListener);
        bottomMarginEntry.getDocument().addDocumentListener(marginChangeListener);

        // Focus handling refills a field left empty, because an empty field parses as a failure in
        // the margin getters.
        MarginFocusListener marginFocusListener = new MarginFocusListener();
        leftMarginEntry.addFocusListener(marginFocusListener);
        rightMarginEntry.addFocusListener(marginFocusListener);
        topMarginEntry.addFocusListener(marginFocusListener);
        bottomMarginEntry.addFocusListener(marginFocusListener);
    }

    protected void addCloseListener() {
        addWindowListener(
                new WindowAdapter() {
                    public void windowClosing(WindowEvent evt) {
                        // Routes the window close to the same path as the Cancel button.
                        closeWindow();
                    }
                }
        );
    }

    /**
     * setVisible(false) runs the overridden setVisible, which clears okPressed; doClick then fires
     * the Cancel action so actionPerformed also hides the dialog and leaves okPressed false.
     */
    protected void closeWindow() {
        setVisible(false);
        cancelButton.doClick();
    }

    /**
     * Finds the system default printer among printServiceObjects by object identity and selects
     * its index; if there is no default or no match, the combo keeps its current selection.
     */
    public void performDefaultSelection() {
        try {
            PrintService defaultPs = PrintServiceLookup.lookupDefaultPrintService();
            // The defaultPs null check is in the loop condition, so a null default runs no
            // iterations.
            for(int i=0; defaultPs != null && i < printServiceObjects.size(); i++){
                AtPrintServiceObject psObject = (AtPrintServiceObject)printServiceObjects.get(i);
                // Compared with == on the PrintService objects, so only the same instance that the
                // lookup returned matches.
                if(psObject.getPrintService() == defaultPs) {
                    printerCombo.setSelectedIndex(i);
                    AtDebug.debug("Default PrintService selected: "+psObject);
                    // Stops at the first match, so duplicates later in the list are never
                    // selected.
                    return;
                }
            }
        }
        catch(Throwable t) {
            // Any failure of the default lookup is only logged; the dialog still opens with
            // whatever is selected.
            AtDebug.debug(t);
        }
    }

    /**
     * Fills the printer list before creating the widgets, since the printer combo is built
     * directly on that Vector, then attaches the range and orientation listeners that need the
     * buttons to exist.
     */
    protected void setupContentPane() {
        // Must run before getPropertiesPane so the printer combo starts with the discovered
        // services.
        populatePrintServiceObjects();

        JPanel top = getPropertiesPane();
        //now add the action listeners for the default rangeButtons...
        addRangeButtonSelectionListener();
        // Clicking portrait or landscape updates the preview orientation through
        // PageFormatActionListener.
        addPageFormatButtonActionListeners();

        Container c = getContentPane();
        // Clears the content pane so the layout only holds the single panel added below.
        c.removeAll();
        c.setLayout(new GridBagLayout());

        //now add all the panes and what not...
        c.add(top, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0,0,0,0), 0, 0));
        // Sizes the dialog to the preferred size of the built panel.
        this.pack();
    }


    /**
     * Refills the paper list from the selected printer's supported Media values, keeping only
     * MediaSizeName entries whose AtMediaSizeObject has a name, and selects a default paper. A
     * null psObj does nothing.
     */
    protected void updatePaper(AtPrintServiceObject psObj) {
        if(psObj == null)
            return;
        // The list is cleared before the query, so a printer that reports no media leaves the
        // paper combo empty.
        paperComboModel.clear();
        PrintService ps = psObj.getPrintService();
        // The media query always uses the PAGEABLE service-formatted flavor, not the dialog's own
        // flavor field, which this local variable hides.
        DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PAGEABLE;
        Media[] media = (Media[])ps.getSupportedAttributeValues(Media.class, flavor, null);
        // A printer that returns no supported media array ends the update here with the cleared
        // list.
        if(media == null) {
            AtDebug.debug("WARNING: NO MEDIA found...There may not be any Paper in the PAPER COMBO...");
            return;
        }

        AtMediaSizeObject defaultSelection = null;
        int defaultSelectionIndex = -1;
        int i = 0;
        for(i=0; media != null && i < media.length; i++) {
            Media m = media[i];
            if(m instanceof MediaSizeName) {
                MediaSizeName mediaSizeName = (MediaSizeName)m;
                AtMediaSizeObject mediaSizeObject = new AtMediaSizeObject(mediaSizeName);
                String mediaNameString = mediaSizeObject.getMediaName();
                // Entries whose media name is null are logged and left out of the list.
                if(mediaNameString != null) {
                    paperComboModel.add(mediaSizeObject);
                    // A paper named "na letter", ignoring case, is remembered as the default; if
                    // several match, the last one added wins because each match overwrites the
                    // index.
                    if(mediaNameString.equalsIgnoreCase("na letter")) {
                        defaultSelection = mediaSizeObject;
                        defaultSelectionIndex	= paperComboModel.size() - 1;
                    }
                }
                else {
                    AtDebug.debug("Invalid MediaSizeName object...mediaName was NULL. Not showing it.");
                }
            }
            else if(m instanceof MediaTray) {
                MediaTray tray = (MediaTray)m;
                tray.getName();
                tray.getValue();
            }
            else {
                //don't know what it is...ignore...
            }
        }

        // Without a letter match the first paper becomes the default; with an empty list nothing
        // is selected.
        if(defaultSelectionIndex < 0 && paperComboModel.size() > 0) {
            defaultSelectionIndex = 0;
            defaultSelection = (AtMediaSizeObject)paperComboModel.get(0);
        }

        //now set the default selection...
        if(defaultSelectionIndex >= 0) {
            AtDebug.debug("Default Paper Selection: "+defaultSelection);
            // Selecting the index fires the paper combo listener, which updates the preview with
            // the new paper.
            paperCombo.setSelectedIndex(defaultSelectionIndex);
        }
        // The Vector was changed directly without model events, so the combo is refreshed to show
        // the new entries.
        paperCombo.updateUI();

    }

    /**
     * Rebuilds printServiceObjects in place from a lookup using the current flavor and attribute
     * filter; any lookup failure is logged and leaves the list empty.
     */
    protected void populatePrintServiceObjects() {
        if(printServiceObjects == null)
            printServiceObjects = new Vector();
        printServiceObjects.clear();
        try {
            DocFlavor flavor = getDocFlavor();
            PrintRequestAttributeSet pAttrs = getPrintRequestAttributeSet();
            // The lookup may return an empty array; the loop also tolerates null.
            PrintService[] ps = PrintServiceLookup.lookupPrintServices(flavor, pAttrs);
            for(int i=0; ps != null && i < ps.length; i++) {
                PrintService aPs = ps[i];
                AtPrintServiceObject aPsObject = new AtPrintServiceObject(aPs);
                printServiceObjects.add(aPsObject);
            }
        }
        catch(Throwable t) {
            AtDebug.debug(t);
        }
        // During the first call the combo does not exist yet, so the refresh is only done on later
        // calls.
        if(printerCombo != null)
            printerCombo.updateUI();
        AtDebug.debug("PrintService count: "+printServiceObjects.size());
    }

    /**
     * True when at least one print service was found; setVisible uses it to decide whether the
     * dialog can open.
     */
    public boolean hasPrintServices() {
        if(printServiceObjects == null || printServiceObjects.size() == 0)
            return false;
        return true;
    }


    /**
     * Returns the selected paper's width from getMediaWidthPixel, or -1 when no paper is selected.
     * The second read from paperComboModel covers a null selected item with a valid index.
     */
    public double getPaperWidth() {
        int selectedIndex = paperCombo.getSelectedIndex();
        AtMediaSizeObject pso = (AtMediaSizeObject)paperCombo.getSelectedItem();
        if(pso == null && selectedIndex >= 0) {
            pso = (AtMediaSizeObject)paperComboModel.get(selectedIndex);
        }
        // The -1 result makes isValidMargins reject any margins, so the preview is not updated
        // while no paper is selected.
        double paperWidth = -1;
        if(pso != null)
            paperWidth =  pso.getMediaWidthPixel();
        return paperWidth;
    }

    /**
     * Same lookup as getPaperWidth, returning the height or -1.
     */
    public double getPaperHeight() {
        int selectedIndex = paperCombo.getSelectedIndex();
        AtMediaSizeObject pso = (AtMediaSizeObject)paperCombo.getSelectedItem();
        if(pso == null && selectedIndex >= 0) {
            pso = (AtMediaSizeObject)paperComboModel.get(selectedIndex);
        }
        double paperHeight = -1;
        if(pso != null)
            paperHeight = pso.getMediaHeightPixel();
        return paperHeight;
    }

    /**
     * The plain titled border's line is titled again with the shared title font, color and position.
     */
    public Border createTitledBorder(String title) {
        Border border = BorderFactory.createTitledBorder(title).getBorder();
        Color titleColor = AtConstants.TITLE_COLOR;
        Font titleFont = AtConstants.TITLE_FONT;
        int titleJustification = TitledBorder.LEFT;
        int titlePosition = TitledBorder.TOP;
        border  = BorderFactory.createTitledBorder(border,
                title,
                titleJustification,
                titlePosition,
                titleFont,
                titleColor);
        return border;
    }

    /**
     * Creates every widget of the dialog, lays them out in five stacked panes (printer, paper with
     * preview and range, page handling, job name, buttons) and returns the top panel; the fields
     * it assigns are used by every other method.
     */
    protected JPanel getPropertiesPane() {
        JPanel top = new AtInsetsPanel(new Insets(0,0,0,0));
        GridBagConstraints gridBagConstraints;
        rangeGroup = new ButtonGroup();
        pageFormatGroup = new ButtonGroup();

        printerPane = new JPanel();
        nameLabel = new JLabel();
        // Built on the printServiceObjects Vector, which setupContentPane has already filled.
        printerCombo = new JComboBox(printServiceObjects);
        statusLabel = new JLabel();
        statusValue = new JLabel();
        printerProperties = new JButton();
        typeLabel = new JLabel();
        typeValue = new JLabel();
        printRangePane = new JPanel();
        allRadioButton = new JRadioButton();
        currentPageRadio = new JRadioButton();
        rangeOfPagesRadio = new JRadioButton();
        rangeOfPageEntry = new AtTextField();
        pageHandlingPane = new JPanel();
        collateCheck = new JCheckBox();
        fitToPageCheck = new JCheckBox();
        copiesLabel = new JLabel();
        spinControl = new JSpinner();
        jobControlPane = new JPanel();
        jobName = new JLabel();
        jobNameEntry = new AtTextField();
        buttonPane = new JPanel();
        okButton = new JButton();
        cancelButton= new JButton();
        pageFormatPane = new JPanel();
        portraitRadio = new JRadioButton();
        landscapeRadio = new JRadioButton();

        top.setLayout(new GridBagLayout());

        printerPane.setLayout(new GridBagLayout());

        // The printer pane is a grid with labels in column 0 and values in column 1; rows 0 to 4
        // hold name, status, type, job count and make and model.
        printerPane.setBorder(new TitledBorder(null, AtCommonResource.MESSAGE_RESOURCE.getText("PRINTER"), TitledBorder.LEFT, TitledBorder.TOP, null));
        nameLabel.setText(AtCommonResource.MESSAGE_RESOURCE.getText("NAME"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        printerPane.add(nameLabel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        printerPane.add(printerCombo, gridBagConstraints);

        printerProperties.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("PROPERTIES"));
        printerProperties.setText(AtCommonResource.MESSAGE_RESOURCE.getText("PROPERTIES"));
        printerProperties.setToolTipText(AtCommonResource.MESSAGE_RESOURCE.getText("PROPERTIES_TOOLTIP"));
        gridBagConstraints = new GridBagConstraints();
        // The properties button sits in column 3 of row 0; it is hidden later.
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0,5,0,5) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        printerPane.add(printerProperties, gridBagConstraints);

        statusLabel.setText(AtCommonResource.MESSAGE_RESOURCE.getText("STATUS"));
        statusLabel.setToolTipText(AtCommonResource.MESSAGE_RESOURCE.getText("STATUS_OF_PRINTER"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5,5,0,0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        printerPane.add(statusLabel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        printerPane.add(statusValue, gridBagConstraints);

        typeLabel.setText(AtCommonResource.MESSAGE_RESOURCE.getText("TYPE"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        printerPane.add(typeLabel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        printerPane.add(typeValue, gridBagConstraints);

        qJobCountLabel = new JLabel();
        qJobCountLabel.setText(AtCommonResource.MESSAGE_RESOURCE.getText("JOBS"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5,5,0,0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        printerPane.add(qJobCountLabel, gridBagConstraints);

        qJobCountValue = new JLabel();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        printerPane.add(qJobCountValue, gridBagConstraints);

        printerMakeAndModelLabel = new JLabel();
        printerMakeAndModelLabel.setText(AtCommonResource.MESSAGE_RESOURCE.getText("MAKE"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5,5,0,0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        printerPane.add(printerMakeAndModelLabel, gridBagConstraints);

        printerMakeAndModelValue = new JLabel();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        printerPane.add(printerMakeAndModelValue, gridBagConstraints);

        //add the radio button pane...
        printRangePane.setLayout(new GridBagLayout());

        printRangePane.setBorder(new TitledBorder(null, AtCommonResource.MESSAGE_RESOURCE.getText("RANGE"), TitledBorder.LEFT, TitledBorder.TOP, null));
        // All pages is the initial range choice, which is why rangeOfPageEntry starts disabled.
        allRadioButton.setSelected(true);
        allRadioButton.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("ALL_PAGES"));
        allRadioButton.setText(AtCommonResource.MESSAGE_RESOURCE.getText("ALL_PAGES"));
        rangeGroup.add(allRadioButton);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0,0,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        printRangePane.add(allRadioButton, gridBagConstraints);

        currentPageRadio.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("CURRENT_PAGE"));
        currentPageRadio.setText(AtCommonResource.MESSAGE_RESOURCE.getText("CURRENT_PAGE"));
        currentPageRadio.setToolTipText(AtCommonResource.MESSAGE_RESOURCE.getText("PRINT_ONLY_CURRENT_PAGE"));
        rangeGroup.add(currentPageRadio);
        currentPageRadio.setActionCommand("CURRENT_PAGE");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0,0,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        printRangePane.add(currentPageRadio, gridBagConstraints);

        rangeOfPagesRadio.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("RANGE_OF_PAGES"));
        rangeOfPagesRadio.setToolTipText(AtCommonResource.MESSAGE_RESOURCE.getText("RANGE_HELP_TOOLTIP"));
        rangeGroup.add(rangeOfPagesRadio);
        rangeOfPagesRadio.setText(AtCommonResource.MESSAGE_RESOURCE.getText("RANGE_OF_PAGES"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0,0,0,0) ;
        printRangePane.add(rangeOfPagesRadio, gridBagConstraints);

        // Sets the preferred width to 20 columns; the field still stretches horizontally through
        // weightx.
        rangeOfPageEntry.setColumns(20);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0,5,0,5);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        printRangePane.add(rangeOfPageEntry, gridBagConstraints);

        //add the page handling pane
        pageHandlingPane.setLayout(new GridBagLayout());

        pageHandlingPane.setBorder(new TitledBorder(null, AtCommonResource.MESSAGE_RESOURCE.getText("PRINT_PROPERTIES"), TitledBorder.LEFT, TitledBorder.TOP, null));
        copiesLabel.setText(AtCommonResource.MESSAGE_RESOURCE.getText("COPIES"));
        copiesLabel.setToolTipText(AtCommonResource.MESSAGE_RESOURCE.getText("COPIES_TOOLTIP"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pageHandlingPane.add(copiesLabel, gridBagConstraints);

        //here we add the spinner...
        SpinnerNumberModel copySpinModel = new SpinnerNumberModel(1, //initial value
                1, //min value
                100, //max value
                1);                //step
        // Copies are limited to 1..100 in steps of 1, starting at 1; getCopies reads the current
        // value.
        spinControl.setModel(copySpinModel);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pageHandlingPane.add(spinControl, gridBagConstraints);

        collateCheck.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("COLLATE"));
        collateCheck.setText(AtCommonResource.MESSAGE_RESOURCE.getText("COLLATE"));
        collateCheck.setToolTipText(AtCommonResource.MESSAGE_RESOURCE.getText("COLLATE_COPIES"));
        collateCheck.setActionCommand("COLLATE");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0,5,0,5) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pageHandlingPane.add(collateCheck, gridBagConstraints);

        // Fit to page starts selected; isFitToPage reports it.
        fitToPageCheck.setSelected(true);
        fitToPageCheck.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("FIT_TO_PAGE"));
        fitToPageCheck.setText(AtCommonResource.MESSAGE_RESOURCE.getText("FIT_TO_PAGE"));
        fitToPageCheck.setToolTipText(AtCommonResource.MESSAGE_RESOURCE.getText("FIT_TO_PAGE_TOOLTIP"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0,0,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        pageHandlingPane.add(fitToPageCheck, gridBagConstraints);

        //add the job control name...
        jobControlPane.setLayout(new GridBagLayout());
        jobName.setText(AtCommonResource.MESSAGE_RESOURCE.getText("PRINT_DIALOG_JOB_NAME"));
        jobName.setToolTipText(AtCommonResource.MESSAGE_RESOURCE.getText("PRINT_DIALOG_JOB_NAME_TOOLTIP"));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        jobControlPane.add(jobName, gridBagConstraints);

        jobNameEntry.setColumns(20);
        // The job name starts with a text taken from the message resource; getPrintJobName returns
        // whatever is in the field.
        jobNameEntry.setText(AtCommonResource.MESSAGE_RESOURCE.getText("SMART_JPRINT"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0,5,0,2) ;
        gridBagConstraints.weightx = 1;
        jobControlPane.add(jobNameEntry, gridBagConstraints);

        //now add the buttons...
        buttonPane.setLayout(new GridBagLayout());
        okButton.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("PRINT_DIALOG_OK"));
        okButton.setText(AtCommonResource.MESSAGE_RESOURCE.getText("PRINT_DIALOG_OK"));
        okButton.setToolTipText(AtCommonResource.MESSAGE_RESOURCE.getText("PRINT_DIALOG_OK_TOOLTIP"));
        // actionPerformed compares this command, ignoring case, to decide that OK was pressed.
        okButton.setActionCommand("ok");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.insets = new Insets(0,0,0,5) ;
        gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
        gridBagConstraints.weightx = 1;
        buttonPane.add(okButton, gridBagConstraints);

        cancelButton.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("PRINT_DIALOG_CANCEL"));
        cancelButton.setText(AtCommonResource.MESSAGE_RESOURCE.getText("PRINT_DIALOG_CANCEL"));
        cancelButton.setToolTipText(AtCommonResource.MESSAGE_RESOURCE.getText("PRINT_DIALOG_CANCEL_TOOLTIP"));
        // The Cancel command is also what closeWindow triggers through doClick.
        cancelButton.setActionCommand("cancel");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.insets = new Insets(0,0,0,2) ;
        gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
        buttonPane.add(cancelButton, gridBagConstraints);

        //lets add the page format Pane...
        pageFormatPane.setLayout(new GridBagLayout());
        pageFormatPane.setBorder(new TitledBorder(null, AtCommonResource.MESSAGE_RESOURCE.getText("PAPER"), TitledBorder.LEFT, TitledBorder.TOP, null));
        paperNameLabel = new JLabel(AtCommonResource.MESSAGE_RESOURCE.getText("NAME"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 0;
        pageFormatPane.add(paperNameLabel, gridBagConstraints);

        // Built on paperComboModel, which stays empty until updatePaper runs for a printer.
        paperCombo = new JComboBox(paperComboModel);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0,5,0,5) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        pageFormatPane.add(paperCombo, gridBagConstraints);

        sourceNameLabel = new JLabel(AtCommonResource.MESSAGE_RESOURCE.getText("NAME"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 0;
        pageFormatPane.add(sourceNameLabel, gridBagConstraints);

        sourceCombo = new JComboBox(sourceComboModel);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0,5,0,5) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        pageFormatPane.add(sourceCombo, gridBagConstraints);

        leftMargin = new JLabel(AtCommonResource.MESSAGE_RESOURCE.getText("LEFT"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 0;
        pageFormatPane.add(leftMargin, gridBagConstraints);

        // The text passed to the constructor goes into the field's first document, which
        // setDocument replaces, so the text is set again afterwards to put it into the
        // DoubleTypeDocument.
        leftMarginEntry = new AtTextField(AtCommonResource.MESSAGE_RESOURCE.getText("ONE_POINT_ZERO"), 4);
        leftMarginEntry.setDocument(new DoubleTypeDocument());
        leftMarginEntry.setText(AtCommonResource.MESSAGE_RESOURCE.getText("ONE_POINT_ZERO"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = .5;
        pageFormatPane.add(leftMarginEntry, gridBagConstraints);

        topMargin = new JLabel(AtCommonResource.MESSAGE_RESOURCE.getText("TOP"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 0;
        pageFormatPane.add(topMargin, gridBagConstraints);

        // Same setup as the left margin field; the three other margin fields follow this pattern.
        topMarginEntry = new AtTextField(AtCommonResource.MESSAGE_RESOURCE.getText("ONE_POINT_ZERO"), 4);
        topMarginEntry.setDocument(new DoubleTypeDocument());
        topMarginEntry.setText(AtCommonResource.MESSAGE_RESOURCE.getText("ONE_POINT_ZERO"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5,5,0,5) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = .5;
        pageFormatPane.add(topMarginEntry, gridBagConstraints);

        rightMargin = new JLabel(AtCommonResource.MESSAGE_RESOURCE.getText("RIGHT"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 0;
        pageFormatPane.add(rightMargin, gridBagConstraints);

        rightMarginEntry = new AtTextField(AtCommonResource.MESSAGE_RESOURCE.getText("ONE_POINT_ZERO"), 4);
        rightMarginEntry.setDocument(new DoubleTypeDocument());
        rightMarginEntry.setText(AtCommonResource.MESSAGE_RESOURCE.getText("ONE_POINT_ZERO"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = .5;
        pageFormatPane.add(rightMarginEntry, gridBagConstraints);

        bottomMargin = new JLabel(AtCommonResource.MESSAGE_RESOURCE.getText("BOTTOM"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5,5,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 0;
        pageFormatPane.add(bottomMargin, gridBagConstraints);

        bottomMarginEntry = new AtTextField(AtCommonResource.MESSAGE_RESOURCE.getText("ONE_POINT_ZERO"), 4);
        bottomMarginEntry.setDocument(new DoubleTypeDocument());
        bottomMarginEntry.setText(AtCommonResource.MESSAGE_RESOURCE.getText("ONE_POINT_ZERO"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5,5,0,5) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = .5;
        pageFormatPane.add(bottomMarginEntry, gridBagConstraints);

        portraitRadio.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("PORTRAIT"));
        portraitRadio.setSelected(true);
        portraitRadio.setText(AtCommonResource.MESSAGE_RESOURCE.getText("PORTRAIT"));
        portraitRadio.setToolTipText(AtCommonResource.MESSAGE_RESOURCE.getText("PORTRAIT_TOOLTIP"));
        pageFormatGroup.add(portraitRadio);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 0.5;
        pageFormatPane.add(portraitRadio, gridBagConstraints);

        landscapeRadio.setMnemonic(AtCommonResource.MESSAGE_RESOURCE.getMnemonic("LANDSCAPE"));
        landscapeRadio.setText(AtCommonResource.MESSAGE_RESOURCE.getText("LANDSCAPE"));
        landscapeRadio.setToolTipText(AtCommonResource.MESSAGE_RESOURCE.getText("LANDSCAPE_TOOLTIP"));
        pageFormatGroup.add(landscapeRadio);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0,0,0,5);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 0.5;
        pageFormatPane.add(landscapeRadio, gridBagConstraints);

        // Both buttons report to actionPerformed, which tells them apart by action command.
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);

        compositePane = new JPanel(new GridBagLayout());
        // The preview starts on North American letter size until a printer's paper list selects a
        // paper.
        AtMediaSizeObject startMedia = new AtMediaSizeObject(MediaSizeName.NA_LETTER);
        // The margin getters read the four margin fields, so those fields must exist and hold
        // their start text before the preview is built here.
        pageView = new AtPageFormatPreviewPane(startMedia, getLeftMargin(), getRightMargin(), getTopMargin(), getBottomMargin());
        previewPane = new JPanel(new GridBagLayout());
        previewPane.setBorder(new TitledBorder(null, AtCommonResource.MESSAGE_RESOURCE.getText("PREVIEW"), TitledBorder.LEFT, TitledBorder.TOP, null));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0,5,5,5) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;
        previewPane.add(pageView, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0,0,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        compositePane.add(pageFormatPane, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0,0,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        compositePane.add(printRangePane, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0,0,0,0) ;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 0;
        // The preview sits in column 1 and spans both rows, beside the paper pane and the range
        // pane.
        compositePane.add(previewPane, gridBagConstraints);

        //stack the panes vertically in the top panel

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        top.add(printerPane, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        top.add(compositePane, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        top.add(pageHandlingPane, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        top.add(jobControlPane, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        top.add(buttonPane, gridBagConstraints);

        //hide the controls that are not supported yet
        sourceNameLabel.setVisible(false);
        // These controls are created and laid out but hidden, so they take no space in the dialog.
        sourceCombo.setVisible(false);
        printerProperties.setVisible(false);
        printerMakeAndModelLabel.setVisible(false);
        printerMakeAndModelValue.setVisible(false);

        typeLabel.setVisible(false);
        typeValue.setVisible(false);

        return top;
    }

    /**
     * Parses the field text and multiplies it by PIXEL_PER_INCH; text "1.5" gives 1.5 times
     * PIXEL_PER_INCH. Text that does not parse, such as an empty field, gives PIXEL_PER_INCH, the
     * same as text "1".
     */
    public double getLeftMargin() {
        double leftMargin = AtConstants.PIXEL_PER_INCH;
        String leftMarginStr = leftMarginEntry.getText();
        try {
            leftMargin = Double.parseDouble(leftMarginStr);
            leftMargin = AtConstants.PIXEL_PER_INCH*leftMargin;
        }
        catch(Throwable t) { //do nothing and just return...
        }
        return leftMargin;
    }

    /**
     * Writes the value as given, with negatives clamped to 0; getLeftMargin later scales the text,
     * so setting 1.5 reads back as 1.5 times PIXEL_PER_INCH.
     */
    public void setLeftMargin(double leftMargin) {
        if(leftMargin < 0)
            leftMargin = 0;
        leftMarginEntry.setText(String.valueOf(leftMargin));
    }

    /**
     * Same parsing and fallback as getLeftMargin, for the right margin field.
     */
    public double getRightMargin() {
        double rightMargin = AtConstants.PIXEL_PER_INCH;
        String rightMarginStr = rightMarginEntry.getText();
        try {
            rightMargin = Double.parseDouble(rightMarginStr);
            rightMargin = AtConstants.PIXEL_PER_INCH*rightMargin;
        }
        catch(Throwable t) { //we ignore this and just return
        }

        return rightMargin;
    }

    /**
     * Same clamping as setLeftMargin, for the right margin field.
     */
    public void setRightMargin(double rightMargin) {
        if(rightMargin < 0)
            rightMargin = 0;
        rightMarginEntry.setText(String.valueOf(rightMargin));
    }

    /**
     * Same parsing and fallback as getLeftMargin, for the top margin field.
     */
    public double getTopMargin() {
        double topMargin = AtConstants.PIXEL_PER_INCH;
        String topMarginStr = topMarginEntry.getText();
        try {
            topMargin = Double.parseDouble(topMarginStr);
            topMargin = AtConstants.PIXEL_PER_INCH*topMargin;
        }
        catch(Throwable t) {//do nothing...
        }
        return topMargin;
    }

    public void setTopMargin(double topMargin) {
        if(topMargin < 0)
            topMargin = 0;
        topMarginEntry.setText(String.valueOf(topMargin));
    }

    /**
     * Same parsing and fallback as getLeftMargin, for the bottom margin field.
     */
    public double getBottomMargin() {
        double bottomMargin = AtConstants.PIXEL_PER_INCH;
        String bottomMarginStr = bottomMarginEntry.getText();
        try {
            bottomMargin = Double.parseDouble(bottomMarginStr);
            bottomMargin = AtConstants.PIXEL_PER_INCH*bottomMargin;
        }
        catch(Throwable t) {
            //do nothing and return...
        }
        return bottomMargin;
    }

    public void setBottomMargin(double bottomMargin) {
        if(bottomMargin < 0)
            bottomMargin = 0;
        bottomMarginEntry.setText(String.valueOf(bottomMargin));
    }

    /**
     * Every call, showing or hiding, clears okPressed. With no print services, an information
     * dialog is shown instead and the dialog's visibility is left unchanged.
     */
    public void setVisible(boolean visible) {
        okPressed = false;
        if(!hasPrintServices()) {
            Window window = AtComponentUtil.getWindowForComponent(this);
            String message = AtCommonResource.MESSAGE_RESOURCE.getText("NO_PRINT_SERVICES");
            String title = AtCommonResource.MESSAGE_RESOURCE.getText("PRINT_DIALOG_TITLE");
            JOptionPane.showMessageDialog(window, message, title, JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        super.setVisible(visible);
    }


    /**
     * Sets okPressed within the same event that closes the dialog, so a caller blocked in
     * setVisible(true) on a modal dialog reads the final value once it returns. Other commands,
     * such as those of the radio buttons, are ignored.
     */
    public void actionPerformed(ActionEvent evt) {
        String cmd = evt.getActionCommand();
        if(cmd != null && cmd.equalsIgnoreCase("ok")) {
            // hide closes the window without going through the overridden setVisible, so okPressed
            // is not cleared there before it is set.
            hide();
            okPressed = true;
        }
        else if(cmd != null && cmd.equalsIgnoreCase("cancel")) {
            hide();
            okPressed = false;
        }
    }

    /**
     * Document for the margin fields that accepts only number-like text, so the margin getters
     * rarely meet text they cannot parse.
     */
    class DoubleTypeDocument extends AtAbstractDocument implements DocumentListener{

        /**
         * Registers itself as its own listener; the listener methods below do not change the text.
         */
        public DoubleTypeDocument() {
            //add a document listener...
            addDocumentListener(this);
        }

        /*
         * Accepts digits and at most one decimal point; anything else rings the bell.
         */
        public void insertString(int offs, String str, AttributeSet attrs) throws BadLocationException {
            // The current text is read before the insert, so the dot check below sees the field as
            // it was.
            int length = super.getLength();
            String text = super.getText(0, length);
            // Digit-only input is inserted without further checks. Input with other characters
            // passes only if they are a single dot and the field has no dot yet.
            if(hasNonDigits(str)) { //then check if it has a single dot
                if(!isDigitsWithOneDot(str)) { //then we have an invalid number
                    bell();
                    return;
                }
                if(hasDot(text)) {
                    bell(); //there already is a dot in the text.
                    return;
                }
            }
            // Accepted input goes in at the requested offset with the given attributes.
            super.insertString(offs, str, attrs);
        }

        public void insertUpdate(DocumentEvent e) {
        }
        public void removeUpdate(DocumentEvent e) {

            int length = super.getLength();
            try {
                String text = super.getText(0, length);
                if(text != null && text.length() <= 0){
                }
            }
            catch(Throwable t) {
                //do nothing...
            }
        }

        public void changedUpdate(DocumentEvent e) {
        }
    }

    /**
     * Read after the dialog closes to tell OK from Cancel or a window close.
     */
    public boolean isOkPressed() {
        return okPressed;
    }

    /**
     * Uses one listener for all three range buttons, and starts with the range text field disabled
     * to match the initial All Pages choice.
     */
    protected void addRangeButtonSelectionListener() {
        RangeActionListener rangeActionListener = new RangeActionListener();
        allRadioButton.addActionListener(rangeActionListener);
        currentPageRadio.addActionListener(rangeActionListener);
        rangeOfPagesRadio.addActionListener(rangeActionListener);
        //by default, the rangeOfPages is NOT enabled
        rangeOfPageEntry.setEnabled(false);
    }

    /**
     * Both orientation buttons share one listener that reads the group's selection.
     */
    protected void addPageFormatButtonActionListeners() {
        PageFormatActionListener pfListener = new PageFormatActionListener();
        portraitRadio.addActionListener(pfListener);
        landscapeRadio.addActionListener(pfListener);
    }

    /**
     * Enables or disables both orientation buttons together; the individual setters below touch
     * one button each.
     */
    public void setPageFormatEnabled(boolean enabled) {
        portraitRadio.setEnabled(enabled);
        landscapeRadio.setEnabled(enabled);
    }

    public void setPortraitEnabled(boolean enabled) {
        portraitRadio.setEnabled(enabled);
    }

    public void  setLandscapeEnabled(boolean enabled) {
        landscapeRadio.setEnabled(enabled);
    }

    /**
     * Returns the PrintService wrapped by the selected combo entry, or null when nothing is
     * selected or the read fails.
     */
    public PrintService getSelectedPrintService() {
        try {
            AtPrintServiceObject psObj = (AtPrintServiceObject)printerCombo.getSelectedItem();
            if(psObj == null)
                return null;
            return psObj.getPrintService();
        }
        catch(Throwable t) {
            AtDebug.debug(t);
            return null;
        }
    }

    /**
     * Selects the first entry whose name equals the name of ps; entries with no name are skipped,
     * and if none matches the selection is unchanged.
     */
    public void setSelectedPrintService(PrintService ps) {
        //set the selected print service

        for(int i=0; printServiceObjects != null && i < printServiceObjects.size(); i++) {
            AtPrintServiceObject aPs = (AtPrintServiceObject)printServiceObjects.get(i);
            if(aPs == null)
                continue;
            String aPsName = aPs.getName();
            if(aPsName == null)
                continue;
            // ps must not be null, since its name is read for each entry that has a name.
            if(aPsName.equals(ps.getName())) {
                printerCombo.setSelectedIndex(i);
                return;
            }
        }
    }

    /**
     * Maps the selected orientation button to a PageFormat constant, PORTRAIT when neither is
     * selected, and also pushes that orientation to the preview as a side effect.
     */
    public int getOrientation() {
        //now get the orientation from the panel
        int orientation = PageFormat.PORTRAIT;
        ButtonModel sm = pageFormatGroup.getSelection();
        if(sm == portraitRadio.getModel()) {
            pageView.setPageOrientation(PageFormat.PORTRAIT);
            orientation = PageFormat.PORTRAIT;
        }
        else if(sm == landscapeRadio.getModel()) {
            pageView.setPageOrientation(PageFormat.LANDSCAPE);
            orientation = PageFormat.LANDSCAPE;
        }
        return orientation;
    }


    /**
     * May return null when the paper list is empty.
     */
    public AtMediaSizeObject getSelectedMedia() {
        return (AtMediaSizeObject)paperCombo.getSelectedItem();
    }

    /**
     * The index must be valid for the paper list; selecting it fires the paper listener, which
     * updates the preview.
     */
    public void  setMediaSelectionIndex(int idx) {
        paperCombo.setSelectedIndex(idx);
    }

    /**
     * Returns the index of the first paper whose pixel width and height both equal the PageFormat
     * paper's width and height, or -1 for a null format or no match.
     */
    protected int getMatchingMediaIndexBySize(PageFormat pf) {
        if(pf == null)
            return -1;

        double mediaWidth = pf.getPaper().getWidth();
        double mediaHeight = pf.getPaper().getHeight();

        int selectionIndex = -1;
        //now iterate through all the AtMediaSizeObjects and see which
        //one matches...
        Object[] mediaObjs = paperComboModel.toArray();
        for(int i=0; mediaObjs != null && i < mediaObjs.length; i++) {
            AtMediaSizeObject aMedia = (AtMediaSizeObject)mediaObjs[i];
            if(aMedia == null)
                continue;

            // The comparison is exact on doubles, so the sizes have to agree to the last bit to
            // count as a match.
            if(aMedia.getMediaWidthPixel() == mediaWidth && aMedia.getMediaHeightPixel() == mediaHeight) {
                selectionIndex = i;
                break;
            }
        }

        return selectionIndex;
    }


    /**
     * Splits a PageFormat into paper size, orientation and four margins and hands them to the
     * other setSelectedMedia. A null format is only logged.
     */
    public void  setSelectedMedia(PageFormat pageFormat) {
        if(pageFormat == null) {
            AtDebug.debug("setSelectedPageFormat()...NULL pageFormat.");
            return;
        }


        double mediaWidth = pageFormat.getWidth();
        double mediaHeight = pageFormat.getHeight();
        double imageableWidth = pageFormat.getImageableWidth();
        double imageableHeight = pageFormat.getImageableHeight();
        double topMargin = pageFormat.getImageableY();
        double leftMargin = pageFormat.getImageableX();
        // Margins are derived from the oriented imageable box; for a width of 612, imageable X of
        // 72 and imageable width of 468, the right margin is 612 - (72 + 468) = 72.
        double rightMargin = mediaWidth - (leftMargin + imageableWidth);
        double bottomMargin = mediaHeight - (topMargin + imageableHeight);

        // The size comes from the Paper, which is not rotated by orientation; MediaSize rejects a
        // width larger than its height, so the Paper is expected to hold portrait dimensions.
        double width = pageFormat.getPaper().getWidth();
        double height = pageFormat.getPaper().getHeight();
        //unit 1 keeps the point values unchanged when read back with getX(1)/getY(1)
        MediaSize mediaSize = new	MediaSize((float)width, (float)height, 1);
        setSelectedMedia(mediaSize, pageFormat.getOrientation(), topMargin, leftMargin, bottomMargin, rightMargin);
    }

    /**
     * Pushes margins and orientation to the preview, selects the matching orientation button, and
     * selects the paper whose size matches mediaSize when one exists. The margin text fields are
     * left as they are.
     */
    public void setSelectedMedia(MediaSize mediaSize, int orientation, double topMarginPixels, double leftMarginPixels,
                                 double bottomMarginPixels, double rightMarginPixels) {
        //now set the margins in the page view...
        PageFormat tempPf = new PageFormat();
        // Unit 1 reads back the raw values that the MediaSize was built with.
        double mediaWidth = mediaSize.getX(1);
        double mediaHeight = mediaSize.getY(1);

        Paper tempPaper = new Paper();
        tempPaper.setSize(mediaWidth, mediaHeight);
        tempPaper.setImageableArea(leftMarginPixels, topMarginPixels, mediaWidth, mediaHeight);
        tempPf.setPaper(tempPaper);
        tempPf.setOrientation(orientation);
        // Only the preview receives these margins; getSelectedPageFormat still reads the margins
        // from the text fields.
        pageView.setTopMargin(topMarginPixels);
        pageView.setLeftMargin(leftMarginPixels);
        pageView.setBottomMargin(bottomMarginPixels);
        pageView.setRightMargin(rightMarginPixels);

        pageView.setPageOrientation(orientation);
        // Changing the button group selection fires no action event, which is why the preview
        // orientation is set directly just above.
        setMediaOrientation(orientation);


        // The temporary PageFormat only carries the paper width and height into the size match.
        int foundMediaIndex = getMatchingMediaIndexBySize(tempPf);
        AtDebug.debug("setSelectedMedia() got matching media index: "+foundMediaIndex);
        // With no match the paper combo keeps its current selection, while the preview already
        // shows the new margins and orientation.
        if(foundMediaIndex != -1) {
            paperCombo.setSelectedIndex(foundMediaIndex);
            paperCombo.updateUI();
        }
    }

    /**
     * Selects the orientation button for LANDSCAPE or PORTRAIT; any other value changes nothing.
     */
    public void setMediaOrientation(int orientation){
        if(orientation == PageFormat.LANDSCAPE)
            pageFormatGroup.setSelected(landscapeRadio.getModel(), true);
        else if(orientation == PageFormat.PORTRAIT)
            pageFormatGroup.setSelected(portraitRadio.getModel(), true);
    }

    /**
     * Unlike getOrientation, this throws when neither orientation button is selected, and it does
     * not touch the preview.
     */
    public int getMediaOrientation(){
        if(pageFormatGroup.getSelection() == landscapeRadio.getModel())
            return PageFormat.LANDSCAPE;
        else if(pageFormatGroup.getSelection() == portraitRadio.getModel())
            return PageFormat.PORTRAIT;
        else
            throw new RuntimeException("Unknown media orientation: -1");
    }


    /**
     * Builds a PageFormat from the selected paper, the margin fields and the orientation buttons.
     * A paper must be selected, since the selected item is used without a null check.
     */
    public PageFormat getSelectedPageFormat() {
        AtMediaSizeObject mObj = (AtMediaSizeObject)paperCombo.getSelectedItem();
        double paperWidth = mObj.getMediaWidthPixel();
        double paperHeight = mObj.getMediaHeightPixel();
        double leftMargin = getLeftMargin();
        double rightMargin = getRightMargin();
        double topMargin = getTopMargin();
        double bottomMargin = getBottomMargin();
        // getOrientation also updates the preview orientation as a side effect.
        int orientation = getOrientation();

        Paper paper = new Paper();
        paper.setSize(paperWidth, paperHeight);
        // For a 612 by 792 paper with 72 on every side, portrait gives an imageable area of 612 -
        // 144 = 468 wide and 792 - 144 = 648 high.
        double imageableWidth = paperWidth - (leftMargin + rightMargin);
        double imageableHeight = paperHeight - (topMargin + bottomMargin);
        // For landscape, the top and bottom margins are taken from the width and the left and
        // right margins from the height.
        if(orientation == PageFormat.LANDSCAPE) {
            //then switch the top and left
            imageableWidth = paperWidth - (topMargin + bottomMargin);
            imageableHeight = paperHeight - (leftMargin + rightMargin);
        }

        if(orientation == PageFormat.LANDSCAPE) {
            // In landscape the origin of the imageable area is placed at (topMargin, rightMargin).
            paper.setImageableArea(topMargin, rightMargin, imageableWidth, imageableHeight);
        }
        else { //assume PORTRAIT
            paper.setImageableArea(leftMargin, topMargin, imageableWidth, imageableHeight);
        }

        AtDebug.debug("AtPrintDialog.getSelectedPageFormat(): ("+leftMargin+","+topMargin+","+imageableWidth+","+imageableHeight+")");
        // The paper keeps its portrait size and the orientation is set on the PageFormat, which
        // rotates the paper for its page-level getters.
        PageFormat pf = new PageFormat();
        pf.setPaper(paper);
        pf.setOrientation(orientation);
        return pf;
    }

    /**
     * Watches all four margin documents and, on each change, pushes the four parsed margins to the
     * preview when they fit the paper and differ from the last values sent.
     */
    class MarginChangeListener implements DocumentListener {
        /**
         * Starting at -1 means the first valid set of margins always differs from the cache and
         * reaches the preview.
         */
        double lastLeftMargin = -1;
        double lastRightMargin = -1;
        double lastTopMargin = -1;
        double lastBottomMargin = -1;

        public MarginChangeListener() {

        }

        public void changedUpdate(DocumentEvent e) {
            notifyMarginChange();
        }

        public void insertUpdate(DocumentEvent e) {
            notifyMarginChange();
        }

        public void removeUpdate(DocumentEvent e) {
            notifyMarginChange();
        }

        /**
         * All four margins are re-read on every edit, so typing in one field also sends the
         * current values of the other three.
         */
        protected void notifyMarginChange() {
            //first get the margins from the get methods
            double currLeftMargin = getLeftMargin();
            double currRightMargin = getRightMargin();
            double currTopMargin = getTopMargin();
            double currBottomMargin = getBottomMargin();

            // Margins that leave no printable width or height are not sent, so the preview keeps
            // the last valid margins.
            if(!isValidMargins(currLeftMargin, currRightMargin, currTopMargin, currBottomMargin)) {
                AtDebug.debug("isValidMArgins()...false...return.");
                return;
            }

            AtDebug.debug("margins...("+currLeftMargin+","+currRightMargin+","+currTopMargin+","+currBottomMargin+")");
            // Skips the update when all four values equal those last sent, for example when a
            // field is set to the text it already had.
            if(currLeftMargin == lastLeftMargin && currRightMargin == lastRightMargin &&
                    currTopMargin == lastTopMargin && currBottomMargin == lastBottomMargin) {
                //then there isn't any change in the margins and we are just going to return
                AtDebug.debug("No margin change...do nothing.");
                return;
            }

            //now essentially set the pageView with the margins...
            pageView.setMargins(currLeftMargin, currRightMargin, currTopMargin, currBottomMargin);
            AtDebug.debug("setMargins()...called...");
            // The cache is updated only after a successful send, so rejected values are not
            // remembered.
            lastLeftMargin = currLeftMargin;
            lastRightMargin = currRightMargin;
            lastTopMargin = currTopMargin;
            lastBottomMargin = currBottomMargin;
        }

        /**
         * Valid only when both imageable sizes stay positive; margins are not checked against the
         * orientation, so left and right are always compared with the paper's width.
         */
        protected boolean isValidMargins(double left, double right, double top, double bottom) {
            //get the papersize
            double paperWidth = getPaperWidth();
            double paperHeight = getPaperHeight();

            double imageableWidth = paperWidth - (left+right);
            double imageableHeight = paperHeight - (top+bottom);
            // With a paper width of 612, left and right margins of 300 each leave 12 and pass,
            // while 306 each leave 0 and fail; with no paper selected the width is -1, so any
            // margins fail.
            if(imageableWidth <= 0 || imageableHeight <= 0)
                return false;
            return true;
        }
    }

    /**
     * Returns the Vector behind the paper combo itself, so changes made through it show up in the
     * combo.
     */
    public Vector getMediaObjects() {
        return paperComboModel;
    }

    /**
     * Pushes the newly selected orientation to the preview; if no orientation button is selected,
     * nothing happens.
     */
    public class PageFormatActionListener implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            ButtonModel sm = pageFormatGroup.getSelection();
            if(sm == portraitRadio.getModel()) {
                pageView.setPageOrientation(PageFormat.PORTRAIT);
            }
            else if(sm == landscapeRadio.getModel()) {
                pageView.setPageOrientation(PageFormat.LANDSCAPE);
            }
        }
    }


    /**
     * Enables the page range text field only while the range-of-pages button is the selected one
     * in the group.
     */
    public class RangeActionListener implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            ButtonModel bm = rangeOfPagesRadio.getModel();
            ButtonModel sm = rangeGroup.getSelection();
            // The range group's selection is non-null whenever one of its buttons has been
            // clicked, so no null check is made here.
            if(sm.isSelected() && sm == bm) {
                rangeOfPageEntry.setEnabled(true);
            }
            else {
                rangeOfPageEntry.setEnabled(false);
            }
        }
    }

    public void setFitToPage(boolean selected) {
        fitToPageCheck.setSelected(selected);
    }

    public boolean isFitToPage() {
        return fitToPageCheck.isSelected();
    }

    /**
     * Returns the status label's text as last set by the printer refresh, or an empty label before
     * any refresh.
     */
    public String getStatus() {
        return statusValue.getText();
    }

    /**
     * Parses the queue label back to a number; UNKNOWN or any other non-number text gives 0.
     */
    public int getQueueJobCount() {
        try {
            return Integer.parseInt(qJobCountValue.getText());
        }
        catch(Throwable t) {
            AtDebug.debug(t);
            return 0;
        }
    }
    /**
     * Fills the range text field with a resource prefix followed by totalPages; a count of zero or
     * less uses a different prefix than a positive count.
     */
    public void setRange(int totalPages) {
        String range = null;
        if(totalPages <= 0){
            range = AtCommonResource.MESSAGE_RESOURCE.getText("PDF_ZERO_DASH")+totalPages;
        }
        else {
            range = AtCommonResource.MESSAGE_RESOURCE.getText("PDF_ONE_DASH")+totalPages;
        }
        rangeOfPageEntry.setText(range);
    }

    /**
     * Selects the matching range button; an unknown value leaves the selection as it is.
     * setSelected fires no action event, so the range text field's enabled state is not updated
     * here.
     */
    public void setRangeSelectionType(int rangeType) {
        if(rangeType == ALL_PAGES)
            allRadioButton.setSelected(true);
        else if(rangeType == CURRENT_PAGE)
            currentPageRadio.setSelected(true);
        else if(rangeType == RANGE_OF_PAGES)
            rangeOfPagesRadio.setSelected(true);
    }

    /**
     * Returns the range type of the selected range button, defaulting to ALL_PAGES when none
     * matches.
     */
    public int  getRangeSelectionType() {
        int rangeType = ALL_PAGES;
        ButtonModel sbm = rangeGroup.getSelection();
        if(sbm == allRadioButton.getModel())
            rangeType = ALL_PAGES;
        else if(sbm == currentPageRadio.getModel())
            rangeType = CURRENT_PAGE;
        else if(sbm == rangeOfPagesRadio.getModel())
            rangeType = RANGE_OF_PAGES;
        return rangeType;
    }

    /**
     * Returns the 1-based pages to print, or null after an error dialog. Null is returned for a
     * doubled separator, letters, a part that is not a whole number such as "3-" or "2.5", or a
     * result with no page inside 1..pageCount.
     */
    public int[] getRange(int pageCount, int currPageNumber) {
        // The doubled-separator check runs first and shows its own error dialog on failure.
        if(!validateRange(pageCount, currPageNumber))
            return null;

        int[] pagesToPrint;
        try {
            // A part that Integer.parseInt cannot read, such as "3-" or "2.5", throws
            // NumberFormatException, which is turned into the empty result below.
            pagesToPrint = getSelectedPages(pageCount, currPageNumber);
        }
        catch(NumberFormatException e) {
            pagesToPrint = new int[0]; // shown below as a format error
        }
        // A null result comes from the letters check in getSelectedPages, which has already shown
        // its own dialog, so no second dialog is shown.
        if(pagesToPrint == null)
            return null;

        // An empty result, whether from a parse failure or from every page falling outside
        // 1..pageCount, shows the format error and returns null.
        if(pagesToPrint == null || pagesToPrint.length < 1){
            JOptionPane.showMessageDialog(owner,
                    AtCommonResource.MESSAGE_RESOURCE.getText("RANGE_FORMAT_ERROR_MSG"),
                    AtCommonResource.MESSAGE_RESOURCE.getText("Error"), JOptionPane.ERROR_MESSAGE);
            return null;
        }

        return pagesToPrint;
    }

    /**
     * Rejects range text containing ",," or "--" after spaces are removed, showing an error
     * dialog; everything else passes on to getSelectedPages.
     */
    private boolean validateRange(int pageCount, int currPageIndex){
        String filteredStr = getFilteredPageString(pageCount, currPageIndex);

        // Because spaces are removed first, "1, ,2" becomes "1,,2" and is rejected as well.
        int idx1 = filteredStr.indexOf(",,");
        int idx2 = filteredStr.indexOf("--");
        if(idx1 >= 0 || idx2 >= 0){
            JOptionPane.showMessageDialog(this,
                    AtCommonResource.MESSAGE_RESOURCE.getText("RANGE_FORMAT_ERROR_MSG"),
                    AtCommonResource.MESSAGE_RESOURCE.getText("Error"), JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    /**
     * Returns the range string from getRangeString with every space removed, so "1 - 3, 5" becomes
     * "1-3,5".
     */
    private String getFilteredPageString(int pageCount, int currPageNumber){
        String value = getRangeString(pageCount, currPageNumber);

        StringBuffer buf = new StringBuffer();
        for(int i=0; i<value.length(); i++){
            char ch = value.charAt(i);
            if(ch != ' ')
                buf.append(ch);
        }

        return buf.toString();
    }

    /**
     * Turns the range choice into range text: All Pages gives "1-pageCount", Current Page gives
     * the page number itself, and Range Of Pages gives the user's text. For example, a page count
     * of 10 gives "1-10".
     */
    private String getRangeString(int pageCount, int currPageNumber){
        String rangeStr = null;
        int rangeType = getRangeSelectionType();
        if(rangeType == ALL_PAGES) {
            // A negative page count gives "0-0", whose only page, 0, is later dropped, so the
            // request ends as an empty result; a count of 0 gives "1-0", which yields no pages at
            // all.
            if(pageCount < 0)
                rangeStr = "0-0";
            else
                rangeStr = "1-"+pageCount;
        }
        else if(rangeType == CURRENT_PAGE) {
            // A current page of 0 or less also gives "0-0" and so no pages; a positive number is
            // used as is and is later dropped if it is larger than pageCount.
            if(currPageNumber <= 0)
                rangeStr = "0-0";
            else
                rangeStr = String.valueOf(currPageNumber);
        }
        else if(rangeType == RANGE_OF_PAGES) {
            rangeStr = rangeOfPageEntry.getText();
        }

        return rangeStr;
    }

    /**
     * Parses the range text into page numbers in the order written and keeps only those in
     * 1..pageCount. For "1-3,5" with 4 pages, the tokens give 1, 2, 3 and 5, and the filter leaves
     * [1, 2, 3].
     */
    private int[] getSelectedPages(int pageCount, int currPageNumber){
        String value = getRangeString(pageCount, currPageNumber);

        // Any letter in the unfiltered text shows an error dialog and returns null; digits,
        // spaces, dashes, commas and other symbols pass this check.
        if(hasIllegalChars(value)) {
            JOptionPane.showMessageDialog(owner,
                    AtCommonResource.MESSAGE_RESOURCE.getText("STRING_HAS_ILLEGAL_CHARS"),
                    AtCommonResource.MESSAGE_RESOURCE.getText("Error"), JOptionPane.ERROR_MESSAGE);
            return null;
        }

        // The string is rebuilt without spaces so the tokens below contain only the number text.
        String pageString = getFilteredPageString(pageCount, currPageNumber);
        Vector allPages = new Vector();
        // StringTokenizer skips empty tokens, so a leading or trailing comma such as ",2," simply
        // yields "2".
        StringTokenizer tk = new StringTokenizer(pageString, ",");
        while(tk.hasMoreTokens()){
            String token = tk.nextToken();
            // A token with two or more parts between dashes is a range; "3-" has only one part and
            // goes to the single-number branch, where parseInt throws.
            if(isRangeToken(token)){
                Vector rangePages = getPagesFromRange(token, pageCount);
                allPages.addAll(rangePages);
            }
            else { //assume it is a single number...
                // Duplicates are kept, so "2,2" prints page 2 twice.
                int pageNo = Integer.parseInt(token);
                allPages.add(new Integer(pageNo));
            }
        }

        // Pages below 1 or above pageCount are dropped here, keeping the order of the rest.
        int minPageNo = 1;
        int maxPageNo = pageCount;
        //now go through and filter the pages that don't exist
        Vector filteredPages = new Vector();
        for(int i=0; i<allPages.size(); i++){
            Integer aPageNo = (Integer)allPages.get(i);
            if(aPageNo.intValue() >= minPageNo && aPageNo.intValue() <= maxPageNo)
                filteredPages.add(aPageNo);
        }

        // Copies the kept pages into an int array; its length is 0 when every page was dropped.
        int[] range = new int[filteredPages.size()];
        for(int i=0; i<filteredPages.size(); i++){
            Integer page = (Integer)filteredPages.get(i);

            range[i] = page.intValue();

        }

        return range;
    }

    /**
     * Returns true as soon as any character is a letter by Character.isLetter, which includes
     * letters outside ASCII.
     */
    private boolean hasIllegalChars(String value){
        for(int i=0; i<value.length();i++){
            char ch = value.charAt(i);
            if(Character.isLetter(ch)){
                return true;
            }
        }

        return false;
    }

    /**
     * Counts the parts between dashes; for example "2-5" has 2 parts and "2-5-7" has 3, and both
     * count as ranges.
     */
    private boolean isRangeToken(String token){
        StringTokenizer tk = new StringTokenizer(token, "-");
        int tokenCount = tk.countTokens();
        if(tokenCount >= 2)
            return true;
        return false;
    }

    //this method works only when isRangeToken() returns true
    private Vector getPagesFromRange(String range, int pageCount) {
        // Only the first two parts are used, so "2-5-7" gives pages 2 through 5.
        StringTokenizer tk = new StringTokenizer(range, "-");
        String startToken = tk.nextToken();
        String endToken = tk.nextToken();

        // A start that is not a whole number throws NumberFormatException, which getRange turns
        // into the format error.
        int startPage = Integer.parseInt(startToken);
        // Pages past pageCount are dropped later anyway, so the end stops there.
        int endPage = Math.min(Integer.parseInt(endToken), pageCount);

        Vector rangePages = new Vector();
        // A start after the end, as in "5-2", adds no pages; "2-9" with 4 pages adds 2, 3 and 4.
        for(int i=startPage; i <= endPage; i++){
            rangePages.add(new Integer(i));
        }

        return rangePages;
    }

    /**
     * Returns the spinner's Integer value, or 1 if the value cannot be read as an Integer.
     */
    public int getCopies() {
        try {
            Integer obj = (Integer)spinControl.getValue();
            return obj.intValue();
        }
        catch(Throwable t) {
            return 1; //by default
        }
    }

    public void setCopies(int copies ){
        // Hands the value to the spinner model; a value outside the spinner's limits is not
        // clamped here.
        spinControl.setValue(new Integer(copies));
    }

    public boolean isCollate(){
        return collateCheck.isSelected();
    }

    public void setCollate(boolean collate) {
        collateCheck.setSelected(collate);
    }

    public String getPrintJobName(){
        return jobNameEntry.getText();
    }

    public void setPrintJobName(String printJobName) {
        jobNameEntry.setText(printJobName);
    }

    /**
     * These setters and getters only pass through to the enabled state, selection or text of the
     * named control.
     */
    public void setPaperComboEnabled(boolean enabled) {
        paperCombo.setEnabled(enabled);
    }
    public boolean isPaperComboEnabled() {
        return paperCombo.isEnabled();
    }
    public void setCancelButtonText(String cancelButtonText) {
        cancelButton.setText(cancelButtonText);
    }
    public void setCancelButtonTooltip(String cancelButtonTooltip) {
        cancelButton.setToolTipText(cancelButtonTooltip);
    }
    public void setCollateEnabled(boolean enabled) {
        collateCheck.setEnabled(enabled);
    }
    public boolean isCollateEnabled() {
        return collateCheck.isEnabled();
    }


    public void setPrintAllPagesEnabled(boolean enabled) {
        allRadioButton.setEnabled(enabled);
    }

    public boolean isPrintAllPagesEnabled() {
        return allRadioButton.isEnabled();
    }

    /**
     * True when the All Pages button is selected; isPrintCurrentPage and isPrintRangeOfPages
     * report the other two buttons the same way.
     */
    public boolean isPrintAllPages() {
        return allRadioButton.isSelected();
    }

    public void setPrintCurrentPageEnabled(boolean enabled) {
        currentPageRadio.setEnabled(enabled);
    }

    public boolean isPrintCurrentPageEnabled() {
        return currentPageRadio.isEnabled();
    }
    public boolean isPrintCurrentPage() {
        return currentPageRadio.isSelected();
    }

    public void setPrintRangeOfPagesEnabled(boolean enabled) {
        rangeOfPagesRadio.setEnabled(enabled);
    }

    public boolean isPrintRangeOfPages() {
        return rangeOfPagesRadio.isSelected();
    }

    public boolean isPrintRangeOfPagesEnabled() {
        return rangeOfPagesRadio.isEnabled();
    }
    public void setFitToPageEnabled(boolean enable) {
        fitToPageCheck.setEnabled(enable);
    }

    public void setOkButtonText(String okButtonText) {
        okButton.setText(okButtonText);
    }
    public void setOkButtonTooltip(String okButtonTooltip) {
        okButton.setToolTipText(okButtonTooltip);
    }

    /**
     * Enables or disables the spinner and its label together.
     */
    public void setCopiesEnabled(boolean enabled) {
        spinControl.setEnabled(enabled);
        copiesLabel.setEnabled(enabled);
    }

    /**
     * When a margin field loses focus while empty, refills it with the resource's start text, so
     * the field does not stay blank and parse as the fallback value.
     */
    class MarginFocusListener implements FocusListener {
        public void focusLost(FocusEvent evt) {
            Object source = evt.getSource();
            if(source == leftMarginEntry) {
                String leftValue = leftMarginEntry.getText();
                // Only an empty field is refilled; any other text, even a lone dot, is kept as
                // typed.
                if(leftValue == null || leftValue.equals("")) {
                    leftMarginEntry.setText(AtCommonResource.MESSAGE_RESOURCE.getText("ONE_POINT_ZERO"));
                }
            }
            else if(source == rightMarginEntry) {
                String rightValue = rightMarginEntry.getText();
                if(rightValue == null || rightValue.equals("")) {
                    rightMarginEntry.setText(AtCommonResource.MESSAGE_RESOURCE.getText("ONE_POINT_ZERO"));
                }
            }
            else if(source == topMarginEntry) {
                String topValue = topMarginEntry.getText();
                if(topValue == null || topValue.equals("")) {
                    topMarginEntry.setText(AtCommonResource.MESSAGE_RESOURCE.getText("ONE_POINT_ZERO"));
                }
            }
            else if(source == bottomMarginEntry) {
                String bottomValue = bottomMarginEntry.getText();
                if(bottomValue == null || bottomValue.equals("")) {
                    bottomMarginEntry.setText(AtCommonResource.MESSAGE_RESOURCE.getText("ONE_POINT_ZERO"));
                }
            }
        }

        public void focusGained(FocusEvent e) {
        }
    }


    /**
     *this is a quick and dirty test to see if the dialog pops up and doesnt blow up.
     *
     */
    public static void main(String[] args) {
        // Sets the look and feel first so the widgets built by the constructor use it.
        AtLAFUtil.setDefaultLookAndFeel();
        // The dialog has no owner and is not modal.
        AtPrintDialog printDialog = new AtPrintDialog((Frame)null,
                "Test Print Dialog", false);
        printDialog.setVisible(true);
        // Because the dialog is not modal, setVisible returns at once and okPressed is still false
        // here, so this prints "Cancel" unless there are no print services, in which case only the
        // information dialog appears first.
        boolean okPressed = printDialog.isOkPressed();
        if(okPressed)
            System.out.println("Ok");
        else
            System.out.println("Cancel");
    }
}
