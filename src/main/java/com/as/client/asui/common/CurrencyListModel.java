/*
 * Table model that shows Account2 currency records in four String columns: code, name, symbol and
 * country. Every read goes through ReasonsListSource.filterRows with the owner. When the local
 * flag is set, index 0 stands for a synthetic "All" row. setItems and refreshFromPanel swap the
 * list that later reads use.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.Account2;
import com.as.interfaces.AppTableModel;

final class CurrencyListModel implements AppTableModel {

    private Vector rows;
    private Vector filteredRows;
    private ReasonsListSource owner;

    CurrencyListModel(ReasonsListSource owner, Vector infoSource) {
        this.owner = owner;
        this.rows = infoSource;
        // Both fields start as the same Vector, and only filteredRows is ever replaced, so rows
        // keeps the constructor's list.
        this.filteredRows = rows;
    }

    @Override
    public final int getColumnCount() {
        return 4;

    }

    @Override
    public final String[] getColumnNames() {
        final String names[] = new String[]{"Currency Code", "Currency Name", "Symbol", "Country"};
        return names;
    }

    @Override
    public final Object getCellValue(int rowIndex, int columnIndex, boolean localFalg) {
        // In local mode row 0 is "All": column 0 gives "All" and the other columns give null, not
        // the "" returned below.
        if ((localFalg) && rowIndex == 0) {
            switch (columnIndex) {
                case 0:
                    return "All";
                default:
                    return null;
            }
        }
        final Account2 object = (Account2) (getItems(localFalg).elementAt(rowIndex));
        switch (columnIndex) {
            case 0:
                return object.getCurrencyCode();
            case 1:
                return object.getCurrencyName();
            case 2:
                return object.getSymbol();
            case 3:
                return object.getCountry();

            default:
                return "";
        }
    }

    @Override
    public final Class getColumnClass(int col) {
        final Class[] columnTypes = new Class[]{String.class, String.class,
            String.class, String.class};
        return columnTypes[col];
    }

    // Current rows, passed through the owner's filter.
    @Override
    public final Vector getItems(boolean fullList) {
        return ReasonsListSource.filterRows(owner, filteredRows, fullList);
    }

    @Override
    public final void setItems(Vector newItems) {
        this.filteredRows = newItems;
    }

    @Override
    public final void handleTableUpdate(JTable table, boolean fullList) {

    }

    @Override
    public final Object findItemByName(String name, boolean local) {
        // In local mode this returns the String "All" for "all" in any case, not an Account2, so
        // callers must accept both types; a null name throws NullPointerException.
        if (name.toLowerCase().equals("all") && local) {
            return "All";
        }
        Vector refRows = ReasonsListSource.filterRows(owner, filteredRows, local);
        // Local lists hold the "All" row at index 0, so the scan starts at 1. The first
        // case-sensitive match on currency code wins, so "usd" will not find "USD".
        int start = local ? 1 : 0;
        for (int x = start; x < refRows.size(); x++) {
            if (name.equals(((Account2) refRows.elementAt(x)).getCurrencyCode())) {
                return refRows.elementAt(x);
            }
        }
        return null;
    }

    @Override
    public final void sortByName(JTable grid) {
        RowSorter sorter = grid.getRowSorter();
        // Each call toggles the sort order of the currency code column; a grid with no row sorter
        // throws NullPointerException.
        sorter.toggleSortOrder(0);
    }

    @Override
    public final String getTitle() {
        return "Currency List";
    }

    @Override
    public final void refreshFromPanel(Vector values, JPanel pan, boolean isLocal) {
        final AppTableModel appModel = ((SelectionBox) pan).getModel();
        final String mainTitle = appModel.getTitle();
        // The values are taken only when the panel's model carries this model's own title; pan
        // must be a SelectionBox or the cast fails.
        if (mainTitle.equals("Currency List")) {
            this.filteredRows = ReasonsListSource.filterRows(owner, values, isLocal);
        }
    }
}
