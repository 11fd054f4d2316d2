package com.as.interfaces;

import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Rows and columns of a drop-down selection table: the selection box asks it for the cell values,
 * the rows (with or without the leading "All" row), a row by its name, and to size, sort and
 * refresh the table.
 */
public interface AppTableModel {
    int getColumnCount();
    String[] getColumnNames();
    Class getColumnClass(int column);
    /**
     * withAll says whether the leading "All" row is counted among the rows, so the same row index
     * can mean a different item with and without it.
     */
    Object getCellValue(int row, int column, boolean withAll);
    Vector getItems(boolean withAll);
    void setItems(Vector items);
    Object findItemByName(String name, boolean withAll);
    void sortByName(JTable table);
    String getTitle();
    void handleTableUpdate(JTable table, boolean withAll);
    void refreshFromPanel(Vector items, JPanel panel, boolean withAll);
}
