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

    /**
     * Starts from the shared cached person vector itself.
     */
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
    public Object getValueAt(int row, int column, boolean displayMode) {
        // Row 0 in display mode is the "All" entry.
        if (displayMode && row == 0) {
            if (column == 0) {
                return "All";
            } else {
                return null;
            }
        }
        // The index matches getRows output, which filters the rows field on each call.
        Person iPerson = (Person) this.getRows(displayMode).elementAt(row);

        switch (column) {
            case 0:
                // The ID column shows the bare UID, so findRow needs the exact UID with no " #
                // name" suffix.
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
    public Vector getRows(boolean displayMode) {
        return AppSettings.filterRows(manager, this.rows, displayMode);
    }

    @Override
    public void setRows(Vector rows) {
        this.rows = rows;
    }

    @Override
    public Object findRow(String rowUniqueId, boolean displayMode) {
        // A case-insensitive "all" returns the placeholder only in display mode.
        if (rowUniqueId.toLowerCase().equals("all") && displayMode) {
            return (Object) "All";
        }
        Vector findRows = AppSettings.filterRows(manager, rows, displayMode);
        // Starting at 1 in display mode skips the "All" row.
        for (int counter = (displayMode ? 1 : 0); counter < findRows.size(); counter++) {
            if (rowUniqueId.equals(((Person) findRows.elementAt(counter)).getUid())) {
                return findRows.elementAt(counter);
            }
        }
        return null;
    }

    @Override
    public void sortTable(JTable table) {
        RowSorter sorter = table.getRowSorter();
        sorter.toggleSortOrder(0);
    }

    @Override
    public String getModelName() {
        // This name is also used by other models, so a refresh from any of them reloads these
        // rows.
        return "City Model";
    }

    @Override
    public void fitColumns(JTable table, boolean displayMode) {

    }

    @Override
    public void refreshFor(Vector rows, JPanel smodel, boolean displayMode) {

        String modelName = ((SelectionBox) smodel).getModel().getModelName();
        if (modelName.equals(this.getModelName())) {
            AppState instance = AppState.getInstance();
            // Stores filtered rows that getRows will filter again.
            this.rows = AppSettings.filterRows(manager, instance.getCache().getPersons(), displayMode);
        }
    }

}
