/*
 * Read-only table model that lists items held in a Vector. Column 0 shows the 1-based row number,
 * column 1 the item itself, column 2 an empty string and column 3 whether the CellReader knows the
 * item's string form. The column count comes from the column names until setColumnCount is called.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

@SuppressWarnings("serial")
final class ItemTableModel2 extends AbstractTableModel {

    /**
     * Stays null until the first addItem; getRowCount then reports 0.
     */
    Vector rows;
    /**
     * A value of -1 means unset, so getColumnCount falls back to the number of column names.
     */
    private int columnCount = -1;
    private String[] columnNames = new String[0];
    /**
     * Indexed directly by getColumnClass, so only columns 0 to 3 have a class.
     */
    private Class[] columnClasses = {Integer.class, String.class, String.class, Boolean.class};
    private CellReader cellreader;

    ItemTableModel2(final CellReader cellReader) {
        this.cellreader = cellReader;
    }

    @Override
    public final void fireTableDataChanged() {
        super.fireTableDataChanged();
    }

    @Override
    public final boolean isCellEditable(final int par1, final int par2) {
        return false;
    }

    public final Object getItem(final int index) {
        if (this.rows != null && (index <= this.rows.size())) {
            return this.rows.elementAt(index);
        } else {
            return null;
        }
    }

    public final void addItem(final Object oItem) {
        if (this.rows == null) {
            this.rows = new Vector();
        }

        this.rows.add(oItem);
        // Reports the inserted row using the last index as both the first and the last index.
        this.fireTableRowsInserted(this.rows.size() - 1, this.rows.size() - 1);
    }

    public final void clearItems() {
        try {
            // When no item has been added yet, rows is null and the failed clear is ignored;
            // listeners are still told that the table changed.
            this.rows.clear();
        } catch (Exception e) {
        }
        this.fireTableChanged(null);
    }

    @Override
    public final Object getValueAt(final int row, final int col) {
        if (row >= 0 && row < getRowCount()) {
            switch (col) {
                case 0:
                    // Row numbers shown to the user start at 1, so row 0 displays 1.
                    return row + 1;
                case 1:
                    return this.getItem(row);
                case 2:
                    return "";
                case 3:
                    // The item's toString value is the key passed to isKnownItem, and the result
                    // fills the Boolean column.
                    return this.cellreader.isKnownItem(this.getItem(row).toString());
                default:
                    return "";
            }
        }
        // Rows outside 0 to getRowCount()-1 show an empty string in every column.
        return "";
    }

    @Override
    public final int getRowCount() {
        if (this.rows == null) {
            return 0;
        } else {
            return this.rows.size();
        }
    }

    @Override
    public final int getColumnCount() {
        if (this.columnCount >= 0) {
            return this.columnCount;
        } else {
            return this.columnNames.length;
        }
    }

    @Override
    public final String getColumnName(final int col) {
        if (col < this.columnNames.length) {
            return this.columnNames[col];
        } else {
            return null;
        }
    }

    @Override
    public final Class getColumnClass(final int col) {
        return this.columnClasses[col];
    }

    public final void setColumnCount(final int columnCount) {
        // The argument is not used; any call fixes the count at 4.
        this.columnCount = 4;
    }

    public final void setColumnNames(final String[] names) {
        this.columnNames = names;
    }

    @Override
    public final void setValueAt(final Object par1Obj, final int par2, final int par3) {
    }
}
