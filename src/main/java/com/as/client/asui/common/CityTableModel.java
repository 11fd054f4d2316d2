/*
 * Supplies a three-column table of cities (name, state name, country name) through the
 * AppTableModel interface. Rows for display come from AppContext's city list, passed through
 * AppSettings.filterRows on every getItems call. The cities field is a separate list that only
 * findItemByName searches; setItems and refreshFromPanel replace it. In display mode row 0 stands
 * for an 'All' entry, so both cell lookup and search treat that row apart from real cities.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.City;
import com.as.interfaces.AppTableModel;

final class CityTableModel implements AppTableModel {

    /**
     * The list that findItemByName searches. It is set from AppContext at construction and
     * replaced by setItems or refreshFromPanel, but getCellValue never reads it.
     */
    private Vector<City> cities;
    private AppSettings manager;

    CityTableModel(AppSettings manager) {
        this.manager = manager;
        this.cities = AppContext.getInstance().getCities();

    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public Object getCellValue(int row, int column, boolean displayMode) {
        // In display mode row 0 is the 'All' entry: only its first column has text, and the other
        // columns return null.
        if (displayMode && row == 0) {
            if (column == 0) {
                return "All";
            } else {
                return null;
            }
        }
        // The city list is filtered again for every cell, so row indexes follow the current filter
        // result.
        City city = (City) this.getItems(displayMode).elementAt(row);
        switch (column) {
            case 0:
                return (Object) city.getName();
            case 1:
                // A state id of 0 or less means no state is set and yields an empty cell; country
                // ids are handled the same way below.
                if (city.getStateId() > 0) {
                    return AppContext.getInstance().getState(city.getStateId()).getName();
                } else {
                    return "";
                }
            case 2:
                if (city.getCountryId() > 0) {
                    return AppContext.getInstance().getCountry(city.getCountryId()).getName();
                } else {
                    return "";
                }
            default:
                return "";
        }
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"City Name", "State", "Country"};
    }

    @Override
    public Class getColumnClass(int c) {
        return new Class[]{String.class, String.class, String.class}[c];
    }

    @Override
    public Vector getItems(boolean displayMode) {
        return AppSettings.filterRows(this.manager, AppContext.getInstance().getCities(), displayMode);
    }

    @Override
    public void setItems(Vector rows) {
        this.cities = rows;
    }

    @Override
    public Object findItemByName(String rowUniqueId, boolean displayMode) {
        if (rowUniqueId.toLowerCase().equals("all") && displayMode) {
            return "All";
        }
        Vector tmCities = AppSettings.filterRows(this.manager, this.cities, displayMode);
        // Starting at 1 in display mode skips the 'All' row. Names must match exactly and
        // case-sensitively, and the first match wins.
        for (int counter = (displayMode ? 1 : 0); counter < tmCities.size(); counter++) {
            if (rowUniqueId.equals(((City) tmCities.elementAt(counter)).getName())) {
                return tmCities.elementAt(counter);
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
        if (modelName.equals(this.getTitle())) {
            this.cities = AppSettings.filterRows(manager, AppContext.getInstance().getCities(), displayMode);
        }
    }

}
