/*
 * Single-column table model for a SelectionBox list: each row object is shown as its trimmed
 * toString text under the heading "Particulars". The rows vector is held by reference, so getItems
 * returns the very vector passed to the constructor or setItems, and sorting is left to the
 * table's own RowSorter.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.interfaces.AppTableModel;

final class DefaultTableModel2 implements AppTableModel{
    private Vector rows;
    private Vector sourceRows;

    DefaultTableModel2(final SelectionBox aThis, final Vector rows) {
        this.sourceRows = rows;
        // A null argument becomes an empty vector, so later reads never see null; otherwise the
        // caller's vector is used directly.
        this.rows = this.sourceRows == null ? new Vector() : this.sourceRows;
    }

    @Override
    public final int getColumnCount() {
        return 1;
    }

    @Override
    public final Object getCellValue(int row, int column, boolean fromBean) {
        // An out-of-range row or a null element throws; column and fromBean are ignored because
        // there is only one column.
        return this.rows.elementAt(row).toString().trim();
    }

    @Override
    public final String[] getColumnNames() {
        String[] array;
        array = (String[])(array= new String[] { "Particulars" });
        return array;
    }

    @Override
    public final Class getColumnClass(int column) {
        return String.class;
    }

    @Override
    public final Vector getItems(boolean getSourceRows) {
        return this.rows;
    }

    @Override
    public final void setItems(Vector rows) {
        this.rows = rows;
    }

    @Override
    public final Object findItemByName(String value, boolean wantString) {
        return value;
    }

    @Override
    public final void sortByName(JTable table) {
        // Needs a RowSorter installed on the table, or this line throws on null; each call flips
        // column 0's sort order.
        RowSorter rowSorter;
        (rowSorter = table.getRowSorter()).toggleSortOrder(0);
    }

    @Override
    public final String getTitle() {
        return "Default Model";
    }

    @Override
    public final void handleTableUpdate(JTable table, boolean isLimited) {
        // Two getParent calls step from the table through its viewport to the enclosing
        // JScrollPane; the cast fails if the table is not placed that way.
        final JScrollPane scrollPane = (JScrollPane)table.getParent().getParent();
        // Fixed column widths with horizontal scrolling when needed
        table.setAutoResizeMode(0);
        // 30 is ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED, and 0 above is
        // JTable.AUTO_RESIZE_OFF.
        scrollPane.setHorizontalScrollBarPolicy(30);
        for (int i = 0; i < table.getColumnCount(); ++i) {
            table.getColumnModel().getColumn(i).setPreferredWidth(300);
        }
    }

    @Override
    public final void refreshFromPanel(Vector values, JPanel panel, boolean fromBean) {
    }
}
