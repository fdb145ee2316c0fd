/*
 * Shows a read-only choice as a text cell next to an arrow icon. A mouse release on either part,
 * or on the panel, builds a new popup menu from the items, places it under the panel, moves it if
 * it would run off the screen, and highlights the current item. Each menu item carries its index
 * as its action command. Selection listeners are told only when the index changes, and action
 * listeners are told on every pick. The current choice lives in lastSelectedIndex and in the label
 * text, which getSelectedItem returns.
 */
package com.selnorio.swing;

import com.selnorio.interfaces.AtPopup;
import com.selnorio.resource.AtImageList;
import com.selnorio.utils.AtCommonResource;
import com.selnorio.utils.AtDebug;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * <P>
 * <code>AtDropDown</code> is a readonly text entry-field with a drop-down
 * menu.
 */

public class AtDropDown extends JPanel implements AtPopup {

    /** Creates new AtDropDown */
    public AtDropDown() {
        // Passing null gives an empty item list.
        this(null);
    }

    public AtDropDown(Object[] values) {
        copyItems(values);
        // The icon must be set before createContentPane, which builds the icon widget from it; a
        // null icon would fail when the gray copies are made.
        defaultIcon = createDefaultIcon();
        Container contentPane = createContentPane();

        // Must follow createContentPane, because the overridden addMouseListener also registers on
        // iconButton, which does not exist until then.
        addPopupListener();
        setLayout(new BorderLayout(0, 0));
        add(contentPane, BorderLayout.CENTER);
        setBorder(new EtchedBorder());
    }

    /**
     * Appends without clearing, so calling setItems again adds to the existing list; a null array
     * adds nothing.
     */
    private void copyItems(Object[] objs) {
        for (int i = 0; objs != null && i < objs.length; i++) {
            items.add(objs[i]);
        }
    }

    public void setItems(Object[] values) {
        // values must be non-null and non-empty, since its first element becomes the selection.
        copyItems(values);
        setSelectedItem(values[0]);
    }

    /**
     * Recorded once, on the first popup, as the popup width together with this panel's height.
     */
    private Dimension bestSize = null;

    /**
     * Each item's action command is its index as text, which notifySelectionChangeListeners parses
     * back. Items are shown through toString.
     */
    protected JPopupMenu createPopup(Object[] values) {
        JPopupMenu pop = new JPopupMenu();
        PopupActionListener actionListener = new PopupActionListener();
        for (int i = 0; values != null && i < values.length; i++) {
            JMenuItem menu = pop.add(values[i].toString());
            menu.setActionCommand(String.valueOf(i));
            menu.addActionListener(actionListener);
        }

        // the popup is as wide as this drop-down
        Dimension parentSize = getSize();
        Dimension popSize = pop.getPreferredSize();
        // The popup takes this panel's width and keeps its own preferred height. A 120x22
        // drop-down with a menu that prefers 80x90 gives a 120x90 popup, and bestSize becomes
        // 120x22.
        Dimension sz = new Dimension(parentSize.width, popSize.height);
        pop.setPopupSize(sz);
        if (bestSize == null) {
            bestSize = new Dimension(sz.width, parentSize.height);
        }
        return pop;
    }

    protected ImageIcon defaultIcon;

    protected ImageIcon createDefaultIcon() {
        return AtImageList.IMAGE_LIST.ARROW_DOWN_16;
    }

    /**
     * Creates the content pane for this AtDropDown.
     * 
     * @return The content pane component.
     */

    protected Container createContentPane() {
        iconButton = new AtImageCellWidget(defaultIcon);
        // Lets the arrow cell paint its focus highlight.
        iconButton.setFocusEnabled(true);
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(textLabel, BorderLayout.CENTER);
        panel.add(iconButton, BorderLayout.EAST);
        return panel;
    }

    public void setBackground(Color bg) {
        // textLabel can still be null here when the superclass constructor calls this method,
        // because field initializers run only after that constructor.
        if (textLabel != null)
            textLabel.setBackground(bg);

        super.setBackground(bg);
    }

    public void setForeground(Color fg) {
        if (textLabel != null)
            textLabel.setForeground(fg);

        super.setForeground(fg);
    }

    /**
     * Registering on the label and the icon as well means a click anywhere on the drop-down
     * reaches the listener; popup tells the sources apart with getSource.
     */
    public void addMouseListener(MouseListener l) {
        super.addMouseListener(l);
        textLabel.addMouseListener(l);
        iconButton.addMouseListener(l);
    }

    /**
     * Also serves as the store for getSelectedItem.
     */
    protected AtStringCellWidget textLabel = new AtStringCellWidget("");

    protected Vector items = new Vector();

    protected AtImageCellWidget iconButton;

    /**
     * Stays -1 until something is selected, and indexes into items after that.
     */
    protected int lastSelectedIndex = -1;

    /**
     * Updated only by a popup pick, not by setSelectedItem.
     */
    protected Object lastSelectedItem = null;

    protected JPopupMenu popup;

    protected Vector actionListeners = new Vector();

    /**
     * Items are matched by toString and the first match wins. A null obj throws.
     */
    public int getItemIndex(Object obj) {
        String itemIn = obj.toString();
        for (int i = 0; i < items.size(); i++) {
            Object aItem = items.get(i);
            if (aItem.toString().equals(itemIn)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * With items "Jan" and "Feb", setSelectedItem("Feb") shows "Feb" and sets the index to 1. A
     * value not in the list throws. No listener is notified.
     */
    public void setSelectedItem(Object obj) {
        int itemIndex = getItemIndex(obj);
        if (itemIndex >= 0) {
            textLabel.setText(obj.toString());
            lastSelectedIndex = itemIndex;
            return;
        }
        throw new RuntimeException(AtCommonResource.MESSAGE_RESOURCE.getText("ITEM_NOT_ON_LIST"));
    }

    public Object getSelectedItem() {
        // Returns the label's text, a String, rather than the stored item object.
        return textLabel.getText();
    }

    public Object getSelectedItem(int anIndex) {
        return items.get(anIndex);
    }

    public int getSelectedIndex() {
        return lastSelectedIndex;
    }
    
    /**
     * The lookup goes by text, so duplicate texts resolve to the first one: with items "A", "B",
     * "A", setSelectedIndex(2) leaves lastSelectedIndex at 0.
     */
    public void setSelectedIndex(int selIdx) {
        Object selObj = getSelectedItem(selIdx);
        setSelectedItem(selObj);
    }

    public void popup(MouseEvent e) {
        Component comp = (Component) e.getSource();
        // Only events from the label, the icon or the panel itself open the menu.
        if (comp == textLabel || comp == iconButton || comp == this) {
            // a mouse click occurred on this drop down: show the popup menu
            // right below it.
            int comboHeight = this.getHeight();
            // The menu is rebuilt on each open, so changes to items show up the next time it
            // opens.
            popup = createPopup(items.toArray());
            popup.show(AtDropDown.this, 0, comboHeight);

            boolean popupRelocate = false;
            // The popup is shown first because getLocationOnScreen needs a showing component.
            Point currLocation = popup.getLocationOnScreen();
            
            // Check if the popup location will cause it to hit the screen boundaries.
            Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
            
            int popupWidth = popup.getWidth();
            int popupHeight = popup.getHeight();
            
            // The popup flips by its full width rather than being clamped. On a 1920-wide screen,
            // a popup at x 1850 that is 120 wide would reach 1970, so it moves to 1730.
            if (currLocation.x + popupWidth > scrSize.width) {
                currLocation.x = currLocation.x - popupWidth;
                popupRelocate = true;
            }
            // The same applies vertically: the popup moves up by its own height.
            if (currLocation.y + popupHeight > scrSize.height) {
                currLocation.y = currLocation.y - popupHeight;
                popupRelocate = true;
            }
            if (popupRelocate) {
                // Reposition popup.
                popup.setLocation(currLocation);
            }
            focusSelectedItem(popup);
        }
    }

    /**
     * With no selection the index is -1, getComponent throws, and the catch only logs, so nothing
     * is highlighted.
     */
    private void focusSelectedItem(JPopupMenu popup) {
        try {
            int selectedIndex = getSelectedIndex();
            JMenuItem selectedComp = (JMenuItem) popup.getComponent(selectedIndex);
            if (selectedComp != null) {
                popup.setSelected(selectedComp);
            }
        } catch (Throwable e) {
            AtDebug.debug("AtDropDown.focusSelectedItem(): Couldn't set month combo popup item selected.");
            AtDebug.debug(e.getMessage());
        }
    }

    /**
     * Adds mouse listeners for displaying the drop-down when clicking this
     * component.
     */

    private void addPopupListener() {
        // This goes through the overridden addMouseListener, so the label and the icon get the
        // adapter too.
        addMouseListener(new PopupAdapter());
    }

    /**
     * <p>
     * <code>PopupAdapter</code> displays a the popup menu, under certain
     * circumstances, depending on the component selected in this drop-down.
     */

    protected class PopupAdapter extends MouseAdapter {

        public void mouseReleased(MouseEvent e) {
            // Releases that are the platform's popup trigger are ignored; any other button release
            // opens the menu.
            if (e.isPopupTrigger()) {
                return;
            }
            popup(e);
        }
    }

    protected Vector selectionListeners = new Vector();

    /**
     * The same listener is never added twice; false means it was already registered.
     */
    public boolean addActionListner(ActionListener l) {
        if (!actionListeners.contains(l))
            return actionListeners.add(l);
        return false;
    }

    public boolean removeActionListner(ActionListener l) {
        return actionListeners.remove(l);
    }

    public boolean addSelectionListener(ListSelectionListener l) {
        if (!selectionListeners.contains(l))
            return selectionListeners.add(l);
        return false;
    }

    public boolean removeSelectionListener(ListSelectionListener l) {
        return selectionListeners.remove(l);
    }

    protected class PopupActionListener implements ActionListener {

        /**
         * Selection handling runs first, so action listeners already see the updated label and
         * index.
         */
        public void actionPerformed(ActionEvent e) {
            notifySelectionChangeListeners(e);
            notifyActionListeners(e);
        }
    }

    /**
     * Runs on every pick, including a pick of the item that is already selected.
     */
    protected void notifyActionListeners(ActionEvent e) {
        for (int i = 0; i < actionListeners.size(); i++) {
            ActionListener l = (ActionListener) actionListeners.get(i);
            l.actionPerformed(e);
        }
    }

    protected void notifySelectionChangeListeners(ActionEvent e) {
        String newItemCmd = e.getActionCommand();
        // The index comes back from the action command that createPopup assigned.
        int currSelIdx = Integer.parseInt(newItemCmd);
        Object currSelObj = items.get(currSelIdx);
        AtDebug.debug("AtDropDown.notifySelectionChnageListeners()...lastSelIdx: " + lastSelectedIndex + ", currSelectedIdx : " + currSelIdx + ", currSelItem: " + currSelObj.toString() );
        // Picking the current index changes nothing and fires no selection event.
        if (lastSelectedIndex == currSelIdx) {
            AtDebug.debug("AtDropDown.notifySelectionChnageListeners()...return (do not notify for selection change).");
            return;
        }
        
        // The event is built before the index is updated, so moving from 0 to 2 reports first 0
        // and last 2; before any selection the first index is -1.
        ListSelectionEvent evt = new ListSelectionEvent(this, lastSelectedIndex, currSelIdx, false);

        lastSelectedIndex = currSelIdx;
        lastSelectedItem = items.get(lastSelectedIndex);
        // The field shows the pick, and getSelectedItem reads it from there.
        textLabel.setText(currSelObj.toString());
        
        AtDebug.debug("AtDropDown.notifySelectionChnageListeners()...Notifying for selection change.");
        
        for (int i = 0; i < selectionListeners.size(); i++) {
            ListSelectionListener l = (ListSelectionListener) selectionListeners.get(i);
            l.valueChanged(evt);
        }
    }

}
