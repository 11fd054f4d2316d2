/*
 * Shows cached persons in four columns: uid, name, father's name and mobile number. The rows field
 * holds the unfiltered person list from the AppState cache and is replaced by setItems or
 * refreshFromPanel. getItems filters it through AppSettings.filterRows on each call. In display
 * mode, row 0 of that result stands for 'All': getCellValue fills only its first column and
 * findItemByName skips it.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.Person;
import com.as.interfaces.AppTableModel;

/**
 * Person
 * <p>
 * PartyTableModel lists all cached persons and filters them.
 */
final class PartyTableModel implements AppTableModel {

    private Vector<Person> rows;
    private AppSettings manager;

    PartyTableModel(AppSettings manager) {
        this.manager = manager;
        AppState instance = AppState.getInstance();
        this.rows = instance.getCache().getPersons();
    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    @Override
    public Object getCellValue(int row, int column, boolean displayMode) {
        if (displayMode && row == 0) {
            if (column == 0) {
                return "All";
            } else {
                return null;
            }
        }
        // Each cell call filters again, so rows are indexed against the current filter result.
        Person iPerson = (Person) this.getItems(displayMode).elementAt(row);

        switch (column) {
            case 0:
                // The first column shows the uid, the same value that findItemByName matches.
                return (Object) iPerson.getUid();
            case 1:
                return (Object) iPerson.getName();
            case 2:
                return (Object) iPerson.getFatherName();
            case 3:
                return (Object) iPerson.getMobileNo();
            default:
                return "";
        }
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"ID", "Person Name", "Father", "Mobile"};
    }

    @Override
    public Class getColumnClass(int c) {
        return new Class[]{String.class, String.class, String.class, String.class}[c];
    }

    @Override
    public Vector getItems(boolean displayMode) {
        return AppSettings.filterRows(manager, this.rows, displayMode);
    }

    @Override
    public void setItems(Vector rows) {
        this.rows = rows;
    }

    @Override
    public Object findItemByName(String rowUniqueId, boolean displayMode) {
        // The 'all' test ignores letter case and applies only in display mode. Outside display
        // mode the text is searched as a uid like any other.
        if (rowUniqueId.toLowerCase().equals("all") && displayMode) {
            return "All";
        }
        Vector findRows = AppSettings.filterRows(manager, rows, displayMode);
        // Skips index 0 in display mode, then returns the first person whose uid equals the given
        // id, or null if none does.
        for (int counter = (displayMode ? 1 : 0); counter < findRows.size(); counter++) {
            if (rowUniqueId.equals(((Person) findRows.elementAt(counter)).getUid())) {
                return findRows.elementAt(counter);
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
        return "City Model";
    }

    @Override
    public void handleTableUpdate(JTable table, boolean displayMode) {

    }

    @Override
    public void refreshFromPanel(Vector rows, JPanel smodel, boolean displayMode) {

        String modelName = ((SelectionBox) smodel).getModel().getTitle();
        // Reloads only when the panel's model reports this same title. The rows argument is not
        // used.
        if (modelName.equals(this.getTitle())) {
            AppState instance = AppState.getInstance();
            // Stores the unfiltered rows; getItems filters them on each call.
            this.rows = instance.getCache().getPersons();
        }
    }

}
