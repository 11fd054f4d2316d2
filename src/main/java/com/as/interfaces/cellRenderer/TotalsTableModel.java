package com.as.interfaces.cellRenderer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import javax.swing.table.AbstractTableModel;

/**
 * Table model of a report table that can total its columns: amount (BigDecimal) columns and
 * row-count columns have a total, the sum of the column's amounts.
 */
public abstract class TotalsTableModel extends AbstractTableModel {

    /** Whether the column has a total in the footer. */
    public boolean hasTotal(int column) {
        Class<?> type = getColumnClass(column);
        // Only these two exact classes have a total; SerialNumberRenderer and its other subclasses
        // have none.
        return BigDecimal.class.equals(type) || RowCount.class.equals(type);
    }

    /**
     * The sum of the amounts in the column (cells that are not amounts count as zero); rounded
     * half up to two decimals when rounded is set.
     */
    public BigDecimal getTotal(int column, boolean rounded) {
        BigDecimal total = BigDecimal.ZERO;
        for (int row = 0; row < getRowCount(); row++) {
            Object value = getValueAt(row, column);
            // Null, text and other Number types are skipped.
            if (value instanceof BigDecimal) {
                total = total.add((BigDecimal) value);
            }
        }
        // The sum keeps the largest scale added: 1.005 + 2.0 = 3.005, rounded 3.01. An empty
        // column gives 0, or 0.00 rounded.
        return rounded ? total.setScale(2, RoundingMode.HALF_UP) : total;
    }
}
