package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.as.common.messages.Item;
import com.as.interfaces.AppTableModel;
import com.as.interfaces.utilities.ColorUtils;

/**
 * Highlights the items in an item list that are blocked for use.
 */
final class ItemCellRenderer extends DefaultTableCellRenderer {

    private final AppTableModel itemModel;

    ItemCellRenderer(AppTableModel itemModel) {
        super();
        this.itemModel = itemModel;
    }

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int col) {
        Component cell = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
        // Selected rows keep the table's selection colour with white text and skip the
        // blocked-item lookup.
        if (isSelected) {
            cell.setBackground(table.getSelectionBackground());
            cell.setForeground(Color.white);
            return this;
        }
        // The view row is converted to a model row because the table may be sorted; rows that are
        // not items (the "All" row) are drawn plain.
        int rowIndex = table.convertRowIndexToModel(row);
        // A model row past the end of the item list has no item, so it is drawn plain.
        Object rowItem = rowIndex < itemModel.getItems(false).size() ? itemModel.getItems(false).elementAt(rowIndex) : null;
        if (rowItem instanceof Item && ActionPermissions.isItemBlocked(((Item) rowItem).getId(), false)) {
            // ColorUtils is initialised before each read of the highlight colour.
            ColorUtils.init();
            cell.setBackground(ColorUtils.getColor());
            cell.setForeground(Color.BLACK);
        } else {
            cell.setBackground(Color.WHITE);
            cell.setForeground(Color.BLACK);
        }
        // The default renderer sets itself up and returns itself, so cell and this are the same
        // component.
        return this;
    }
}
