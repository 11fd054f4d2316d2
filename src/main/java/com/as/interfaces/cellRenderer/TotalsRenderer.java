package com.as.interfaces.cellRenderer;

import com.as.interfaces.ReportDataSource;
import java.awt.Component;
import java.awt.Color;
import java.math.BigDecimal;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a report column in the colour its report gives each cell (see the report's colour
 * legend); amounts are right-aligned. Selected rows keep the table's selection colours.
 */
public class TotalsRenderer extends DefaultTableCellRenderer {

    private final ReportDataSource report;

    public TotalsRenderer(ReportDataSource report) {
        this.report = report;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // The super call sets text, font and focus border; alignment and colours are set
        // afterwards and override it.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Set on every call because one component paints every cell.
        setHorizontalAlignment(value instanceof BigDecimal ? SwingConstants.RIGHT : SwingConstants.LEFT);
        if (isSelected) {
            setBackground(table.getSelectionBackground());
            setForeground(table.getSelectionForeground());
        } else {
            // The report's colours are indexed by model row and column; without the conversion,
            // sorting or moving columns would colour the wrong cell.
            int modelRow = table.convertRowIndexToModel(row);
            Color color = report.getCellColor(modelRow, table.convertColumnIndexToModel(column));
            // No colour gives plain white; both colours are always set so no earlier cell's colour
            // stays.
            setBackground(color == null ? Color.WHITE : color);
            setForeground(Color.BLACK);
        }
        return this;
    }
}
