package com.selnorio.swing;

import com.selnorio.resource.AtImageList;
import com.sun.java.swing.plaf.windows.WindowsSplitPaneDivider;
import com.sun.java.swing.plaf.windows.WindowsSplitPaneUI;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * This class uses some internal knowledge of sun's swing implementation 
 * and friends to give the splitpane a different appearance.
 */
public class AtSplitPane extends JSplitPane {
        
        
    /**
     * One-touch buttons are on and the divider is 8 pixels wide. The custom arrow buttons appear
     * only under the Windows look and feel.
     */
    public AtSplitPane(int newOrientation, boolean newContinuousLayout, Component newLeftComponent, Component newRightComponent) {
        super(newOrientation, newContinuousLayout, newLeftComponent, newRightComponent);
        super.setOneTouchExpandable(true);
        super.setDividerSize(8);
        super.setDoubleBuffered(false);
    }
    
    
    /**
     * Overrides the UI to my own UI specific to windows.
     * 
     * @param ui Splitpane UI 
     */
    public void setUI(SplitPaneUI ui) {
        // JSplitPane calls setUI while constructing and on look-and-feel changes. Only the Windows
        // UI is replaced; every other look and feel keeps its own divider.
        if(ui instanceof WindowsSplitPaneUI) {
            super.setUI(new AtSplitPaneUI());
        } else {
            super.setUI(ui);
        }
        
    }
    
    /**
     * Windows split pane UI that installs the custom divider.
     */
    private class AtSplitPaneUI extends WindowsSplitPaneUI {
    	
        public AtSplitPaneUI() {
            super();
        }
        
        
        
        /**
         * This method is overridden to provide a new divider.
         */
        public BasicSplitPaneDivider createDefaultDivider() {
            // The basic split pane UI calls this when it installs, so this is where the custom
            // divider is put in place of the default one.
            return new AtWindowsSplitPaneDivider(this);
        }
    }
    

    /**
     * Windows divider with custom one touch buttons.
     */
    private class AtWindowsSplitPaneDivider extends WindowsSplitPaneDivider {
        
        public AtWindowsSplitPaneDivider(BasicSplitPaneUI ui) {
            super(ui);
        }
        
        
        
        /**
         * Creates and return an instance of JButton that can be used to collapse  the left component in the 
         * split pane.
         * 
         * @return JButton use to collapse the left component in the split pane.
         */
        protected JButton createLeftOneTouchButton() {
        	
            // orientation is inherited from the divider. In a vertical split, the "left" button
            // collapses the top component, so it points up.
            if (super.orientation == JSplitPane.VERTICAL_SPLIT) {
                return new AtSplitPaneButton(AtImageList.IMAGE_LIST.SPLITPANE_ARROW_UP);
            } else {
                return new AtSplitPaneButton(AtImageList.IMAGE_LIST.SPLITPANE_ARROW_LEFT);
            }
        }
        
        
        
        /**
         * Creates and return an instance of JButton that can be used to collapse  the right component in the 
         * split pane.
         * 
         * @return JButton use to collapse the right component in the split pane.
         */
        protected JButton createRightOneTouchButton() {
            // In a vertical split, the "right" button collapses the bottom component, so it points
            // down.
            if (super.orientation == JSplitPane.VERTICAL_SPLIT) {
                return new AtSplitPaneButton(AtImageList.IMAGE_LIST.SPLITPANE_ARROW_DOWN);
            } else {
                return new AtSplitPaneButton(AtImageList.IMAGE_LIST.SPLITPANE_ARROW_RIGHT);
            }
        }
        
    }
    
    /**
     * This class creates the buttons for the divider.
     */
    private class AtSplitPaneButton extends JButton {
    	
        public AtSplitPaneButton(ImageIcon icon) {
            super(icon);
            addMouseListener(new MouseAdapter() {
                
                // Holds the cursor seen on entry. The button shows the default arrow while hovered
                // and gets the saved cursor back on exit.
                Cursor orgCursor;
                
                public void mouseEntered(MouseEvent evt) {
                    orgCursor = getCursor();
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
                
                public void mouseExited(MouseEvent evt) {
                    setCursor(orgCursor);
                }
            });
        }
        
    }
}
