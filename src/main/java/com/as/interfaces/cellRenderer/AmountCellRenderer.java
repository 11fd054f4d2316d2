package com.as.interfaces.cellRenderer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders amounts right-aligned with two decimals, rounded half up ("12.5" shows as "12.50");
 * other values as their text and null as an empty cell. Report models also name it as the class
 * of their first column; the charge table's amount renderer builds on it.
 */
public class AmountCellRenderer extends DefaultTableCellRenderer {

    public AmountCellRenderer() {
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    protected void setValue(Object value) {
        setText(format(value));
    }

    /** The text of a cell value: amounts with two decimals. */
    static String format(Object value) {
        if (value instanceof BigDecimal) {
            // Rounded half up to two places: 12.345 shows as "12.35". toPlainString keeps 1E+3 as
            // "1000.00".
            return ((BigDecimal) value).setScale(2, RoundingMode.HALF_UP).toPlainString();
        }
        // Other number types, such as Double, are shown unformatted.
        return value == null ? "" : value.toString();
    }
}
