package com.as.interfaces.cellRenderer;

import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders dates as dd/MM/yyyy; other values as their text, and null as an empty cell.
 */
public class DateCellRenderer extends DefaultTableCellRenderer {

    /**
     * SimpleDateFormat is not thread-safe, so each renderer keeps its own and uses it only while
     * painting.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

    @Override
    protected void setValue(Object value) {
        if (value instanceof Date) {
            setText(format.format((Date) value));
        } else {
            setText(value == null ? "" : value.toString());
        }
    }
}
