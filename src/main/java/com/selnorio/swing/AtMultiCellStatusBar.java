package com.selnorio.swing;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPanel;

/**
 * This class is used to displayer a collecion of AtStatusCell widgets in the
 * UI.
 * 
 *  
 */
public class AtMultiCellStatusBar extends JPanel {
    /**
     * this collection of the status cell widgets.
     */
    ArrayList statusCells = new ArrayList();

    /**
     * the constructor
     * 
     * @param statusCells
     *            the collection of the status cells to be displayed in the UI
     */
    public AtMultiCellStatusBar(Collection statusCells) {
        // GridBagLayout lets cells of preferred width -1 take the spare horizontal space.
        super();
        setLayout(new GridBagLayout());
        if (statusCells != null) {
            // Copies the given cells, so later changes to the caller's collection do not affect
            // this bar.
            this.statusCells.addAll(statusCells);
            recreate();
        }
    }

    /**
     * recreate the UI layer used to organize the status cell widgets
     */
    protected void recreate() {
        removeAll();

        int gridx = 0;
        AtStatusCell cell = null;
        for (int i = 0; statusCells != null && i < statusCells.size(); i++) {
            cell = (AtStatusCell) statusCells.get(i);

            int weightx = 0;
            // A cell whose preferred width is -1 gets weight 1 and stretches; others keep weight 0
            // and stay at their own width.
            if (cell.getPreferredWidth() == -1)
                weightx = 1;
            add(cell, new GridBagConstraints(gridx++, 0, 1, 1, weightx, 1,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 0, 0));
        }
        // Forces a new layout after rebuilding; without it removed or added cells would not show.
        revalidate();
    }

    /**
     * add a status cell to this status cell collection
     * 
     * @param cell
     *            the status cell
     */
    public void addStatusCell(AtStatusCell cell) {
        // Rejects duplicates so the same component is never placed twice in the grid.
        if (!statusCells.contains(cell)) {
            statusCells.add(cell);
            recreate();
        }
    }

    /**
     * remove the specified status cell from this status cell collection
     * 
     * @param cell
     *            the status cell to remove
     */
    public void removeStatusCell(AtStatusCell cell) {
        statusCells.remove(cell);
        recreate();
    }

    /**
     * remove all cells from the status cell collection
     */
    public void removeAllStatusCells() {
        statusCells.clear();
        recreate();
    }

    /**
     * get the status cell count in the collection
     * 
     */
    public int getStatusCellCount() {
        return statusCells.size();
    }

    /**
     * add a collection of status cells to the master list
     * 
     * @param statusCells
     *            the collection of status cells to be added.
     */
    public void addStatusCells(Collection statusCells) {
        // Unlike addStatusCell, duplicates are not filtered here, and a null collection throws.
        this.statusCells.addAll(statusCells);
        recreate();
    }

    /**
     * get the array of status cells
     * 
     * @return the status cells array
     */
    public AtStatusCell[] getStatusCells() {
        AtStatusCell[] cells = new AtStatusCell[statusCells.size()];
        AtStatusCell cell = null;

        for (int i = 0; statusCells != null && i < statusCells.size(); i++) {
            cell = (AtStatusCell) statusCells.get(i);
            cells[i] = cell;
        }
        return cells;
    }

    /**
     * get the status cell at specified index
     * 
     * @param cellIndex
     *            the index of the status cell
     * @return the status cell at specified index
     */
    public AtStatusCell getStatusCellAt(int cellIndex) {
        AtStatusCell[] cells = getStatusCells();

        // An index out of range throws ArrayIndexOutOfBoundsException.
        return cells[cellIndex];
    }
}
