package com.as.interfaces.cellRenderer;

import java.awt.Component;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a serial number column: each row shows its position in the view, counted from 1,
 * whatever value the model holds. Also the column class that marks such a column.
 */
public class SerialNumberRenderer extends DefaultTableCellRenderer {

    public SerialNumberRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // The view row is shown instead of the model value, so numbering stays 1, 2, 3 after
        // sorting or filtering; row 0 shows "1".
        return super.getTableCellRendererComponent(table, String.valueOf(row + 1), isSelected,
                hasFocus, row, column);
    }
}
