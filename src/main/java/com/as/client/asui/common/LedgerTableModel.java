/*
 * Lists persons in nine columns: their ledger's name, then name, address, city, state, two phone
 * numbers, email and GST number. The rows field keeps the unfiltered list. It starts as the
 * constructor's source and is replaced by setItems or by refreshFromPanel from the AppState person
 * cache. Every getItems call passes rows through AppSettings.filterRows, and both cells and search
 * work on that result, where in display mode row 0 stands for 'All'.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.Ledger;
import com.as.common.messages.Person;
import com.as.interfaces.AppTableModel;

/**
 * Person
 * <p>
 * LedgerTableModel lists the given persons with their ledger and contact details.
 */
final class LedgerTableModel implements AppTableModel {

    private Vector<Person> rows;

    /**
     * Kept as given and used only to seed rows in the constructor.
     */
    private Vector source;
    private AppSettings manager;
    
    LedgerTableModel(AppSettings manager, Vector source) {
        this.manager = manager;
        this.source = source;
        this.rows = this.source;
    }

    @Override
    public int getColumnCount() {
        return 9;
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
        // Filters again on each cell call, so each row index refers to the current filter result.
        Person iPerson = (Person) this.getItems(displayMode).elementAt(row);

        switch (column) {
            case 0:
                // A ledger id of 0 or less gives an empty cell. Otherwise the ledger is looked up
                // in AppContext's ledger map and must be present there.
                return iPerson.getLedgerId() > 0 ? (Object) ((Ledger) AppContext.getInstance().getLedgers().get(iPerson.getLedgerId())).getName() : "";
            case 1:
                return (Object) iPerson.getName();
            case 2:
                return (Object) iPerson.getAddress();
            case 3:
                return (Object) iPerson.getCity();
            case 4:
                return (Object) iPerson.getState();
            case 5:
                return (Object) iPerson.getMobileNo();
            case 6:
                return (Object) iPerson.getContactNo();
            case 7:
                return (Object) iPerson.getEmailId();
            case 8:
                return (Object)iPerson.getGstNo();
            default:
                return "";
        }
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"Ledger", "Name", "Address", "City", "State", "Mobile No.", "Contact No.", "Email Id", "GSTNo"};
    }

    @Override
    public Class getColumnClass(int c) {
        return new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}[c];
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
        if (rowUniqueId.toLowerCase().equals("all") && displayMode) {
            return "All";
        }
        Vector findRows = AppSettings.filterRows(manager, rows, displayMode);
        // Starts at 1 in display mode to skip the 'All' row, and matches the uid exactly rather
        // than any shown name.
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
        // Returns the same title as the city, party and person models. refreshFromPanel compares
        // against this string, so it reloads for any selection box whose model returns it.
        return "City Model";
    }

    @Override
    public void handleTableUpdate(JTable table, boolean displayMode) {

    }

    @Override
    public void refreshFromPanel(Vector rows, JPanel smodel, boolean displayMode) {

        String modelName = ((SelectionBox) smodel).getModel().getTitle();
        if (modelName.equals(this.getTitle())) {
            AppState instance = AppState.getInstance();
            // Stores the unfiltered rows; getItems filters them on each call.
            this.rows = instance.getCache().getPersons();
        }
    }

}
