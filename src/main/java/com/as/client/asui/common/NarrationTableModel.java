/*
 * Presents narration texts as a single-column table. Rows for display come from AppContext's
 * narration list, filtered through AppSettings.filterRows on each getItems call. The owner field
 * is the list that findItemByName searches. It starts as AppContext's list and is replaced by
 * setItems or by refreshFromPanel, which stores an already filtered copy.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.Narration;
import com.as.interfaces.AppTableModel;

final class NarrationTableModel implements AppTableModel {

    /**
     * Used only by findItemByName; getCellValue and getItems read AppContext directly.
     */
    private Vector<Narration> owner;
    private AppSettings manager;

    NarrationTableModel(AppSettings manager) {
        this.manager = manager;
        this.owner = AppContext.getInstance().getNarrations();

    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public Object getCellValue(int row, int column, boolean displayMode) {
        // In display mode row 0 is the 'All' entry, with text only in column 0.
        if (displayMode && row == 0) {
            if (column == 0) {
                return "All";
            } else {
                return null;
            }
        }
        Narration narr = (Narration) this.getItems(displayMode).elementAt(row);
        switch (column) {
            case 0:
                return (Object) narr.getText();
            default:
                return "";
        }

    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"Narration"};
    }

    @Override
    public Class getColumnClass(int c) {
        return new Class[]{String.class}[c];
    }

    @Override
    public Vector getItems(boolean displayMode) {
        return AppSettings.filterRows(this.manager, AppContext.getInstance().getNarrations(), displayMode);
    }

    @Override
    public void setItems(Vector rows) {
        this.owner = rows;
    }

    @Override
    public Object findItemByName(String rowUniqueId, boolean displayMode) {
        if (rowUniqueId.toLowerCase().equals("all") && displayMode) {
            return "All";
        }
        // After refreshFromPanel has run, this filters a list that was already filtered once.
        Vector findrows = AppSettings.filterRows(this.manager, this.owner, displayMode);
        for (int counter = (displayMode ? 1 : 0); counter < findrows.size(); counter++) {
            // Matches the narration text exactly, and the first equal text wins when texts repeat.
            if (rowUniqueId.equals(((Narration) findrows.elementAt(counter)).getText())) {
                return findrows.elementAt(counter);
            }
        }
        return null;
    }

    @Override
    public void sortByName(JTable table) {
        RowSorter sorter = table.getRowSorter();
        sorter.toggleSortOrder(0);
    }

    @Override
    public String getTitle() {
        return "Narration Model";
    }

    @Override
    public void handleTableUpdate(JTable table, boolean displayMode) {
    }

    @Override
    public void refreshFromPanel(Vector rows, JPanel smodel, boolean displayMode) {

        String modelName = ((SelectionBox) smodel).getModel().getTitle();
        if (modelName.equals(this.getTitle())) {
            this.owner = AppSettings.filterRows(manager, AppContext.getInstance().getNarrations(), displayMode);
        }
    }
}
