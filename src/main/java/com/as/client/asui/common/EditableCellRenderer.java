/*
 * Renders table cells for a ContentView by starting from the default rendering and then overriding
 * its colours. The owner's tableModel decides which focused cells count as editable, and the
 * owner's selectionColor fills selected cells.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;

public final class EditableCellRenderer extends DefaultTableCellRenderer {

    private ContentView owner;

    public EditableCellRenderer(ContentView contentView) {
        super();
        this.owner = contentView;
    }

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // An editable cell with focus takes priority over selection and turns yellow with black
        // text and border; a focused cell that is not editable falls through to the selection or
        // plain colours.
        if (hasFocus && owner.tableModel.isCellEditable(row, column)) {
            setBorder(new LineBorder(Color.BLACK));
            setBackground(Color.YELLOW);
            setForeground(Color.BLACK);
        } else if (isSelected) {
            setForeground(Color.WHITE);
            setBackground(owner.selectionColor);
        } else {
            setForeground(Color.BLACK);
            setBackground(Color.WHITE);
        }
        // Every focused cell gets the black border, whether or not it is editable.
        if (hasFocus) {
            setBorder(new LineBorder(Color.BLACK));
        }
        return this;
    }
}
