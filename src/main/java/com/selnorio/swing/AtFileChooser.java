package com.selnorio.swing;

import com.selnorio.resource.AtConstants;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * <P>
 * <code>AtFileChooser</code> is a wrapper for the swing file chooser dialog
 * that offers a <code>getSelectedFile</code> method. Allows for
 * customization of UI element's such as button labels and
 * button mnemonics.
 */
public class AtFileChooser {

    /**
     * Created on the first showDialog call and reused afterwards. currDirPath only matters at that
     * creation.
     */
    protected JFileChooser fileChooser;

    protected File currDirPath;

    protected File lastSelectedPath;

    protected String title;

    protected String approveButtonText;

    protected char approveButtonMnemonic;

    protected String approveButtonTooltip;

    protected String[] filters;

    protected String filterDescription;

    protected boolean isMultiSelection;

    public AtFileChooser(File currDirPath, String title, String approveButtonText,
            char approveButtonMnemonic, String approveButtonTooltip, String[] filters,
            String filterDescription, boolean isMultiSelection) {
        this.currDirPath = currDirPath;
        this.title = title;
        this.approveButtonText = approveButtonText;
        this.approveButtonMnemonic = approveButtonMnemonic;
        this.approveButtonTooltip = approveButtonTooltip;
        this.filters = filters;
        this.filterDescription = filterDescription;
        this.isMultiSelection = isMultiSelection;
    }

    /**
     * Shows an open (type 1) or save (type 2) dialog and returns the chosen file. Any other type
     * shows nothing and returns null, as do cancel and error.
     */
    public File showDialog(int type, Component parent) {
        // setup the file dialog
        if (fileChooser == null)
            fileChooser = new JFileChooser(currDirPath);
        fileChooser.setControlButtonsAreShown(true);
        fileChooser.setDialogTitle(title);
        fileChooser.setApproveButtonText(approveButtonText);
        fileChooser.setApproveButtonMnemonic(approveButtonMnemonic);
        fileChooser.setApproveButtonToolTipText(approveButtonTooltip);
        // JFileChooser uses the parent folder when given a file, so the dialog reopens where the
        // last file was picked.
        if (getLastSelectedPath() != null)
            fileChooser.setCurrentDirectory(getLastSelectedPath());
        // The filter list is reset first, so a reused chooser holds one filter for these filters.
        fileChooser.resetChoosableFileFilters();
        fileChooser.addChoosableFileFilter(new AtFileFilter(filters, filterDescription));
        fileChooser.setMultiSelectionEnabled(isMultiSelection);
        fileChooser.setApproveButtonMnemonic(approveButtonMnemonic);
        // type 1 shows an open dialog, type 2 a save dialog
        int retCode = -1;
        if (type == AtConstants.OPEN)
            retCode = fileChooser.showOpenDialog(parent);
        else if (type == AtConstants.SAVE)
            retCode = fileChooser.showSaveDialog(parent);
        // The last selected path is updated only on approval.
        if (retCode != JFileChooser.APPROVE_OPTION)
            return null;
        File selectedFile = fileChooser.getSelectedFile();
        setLastSelectedPath(selectedFile);
        return selectedFile;
    }

    /**
     * @return Returns the title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title
     *            The title to set.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return Returns the approveButtonText.
     */
    public String getApproveButtonText() {
        return approveButtonText;
    }

    /**
     * @param approveButtonText
     *            The approveButtonText to set.
     */
    public void setApproveButtonText(String approveButtonText) {
        this.approveButtonText = approveButtonText;
    }

    /**
     * @return Returns the approveButtonMnemonic.
     */
    public char getApproveButtonMnemonic() {
        return approveButtonMnemonic;
    }

    /**
     * @param approveButtonMnemonic
     *            The approveButtonMnemonic to set.
     */
    public void setApproveButtonMnemonic(char approveButtonMnemonic) {
        this.approveButtonMnemonic = approveButtonMnemonic;
    }

    /**
     * @return Returns the approveButtonTooltip.
     */
    public String getApproveButtonTooltip() {
        return approveButtonTooltip;
    }

    /**
     * @param approveButtonTooltip
     *            The approveButtonTooltip to set.
     */
    public void setApproveButtonTooltip(String approveButtonTooltip) {
        this.approveButtonTooltip = approveButtonTooltip;
    }

    /**
     * @return Returns the filters.
     */
    public String[] getFilters() {
        return filters;
    }

    /**
     * @param filters
     *            The filters to set.
     */
    public void setFilters(String[] filters) {
        this.filters = filters;
    }

    /**
     * @return Returns the filterDescription.
     */
    public String getFilterDescription() {
        return filterDescription;
    }

    /**
     * @param filterDescription
     *            The filterDescription to set.
     */
    public void setFilterDescription(String filterDescription) {
        this.filterDescription = filterDescription;
    }

    /**
     * @return Returns the isMultiSelection.
     */
    public boolean isMultiSelection() {
        return isMultiSelection;
    }

    /**
     * @param isMultiSelection
     *            The isMultiSelection to set.
     */
    public void setMultiSelection(boolean isMultiSelection) {
        this.isMultiSelection = isMultiSelection;
    }

    private void setLastSelectedPath(File file) {
        lastSelectedPath = file;
    }

    private File getLastSelectedPath() {
        return lastSelectedPath;
    }

    /**
     * Valid only after showDialog has created the chooser. Returns a single file even when
     * multi-selection is on.
     */
    public File getSelectedFile() {
        return fileChooser.getSelectedFile();
    }

    /**
     * Rejects a missing selection and directories. Whether the file exists is not checked.
     */
    public boolean isFileValid() {
        File file = getSelectedFile();
        if (file == null || file.isDirectory())
            return false;
        return true;
    }

}
