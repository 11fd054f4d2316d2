package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;

import org.junit.Test;

import com.as.interfaces.UiFiles.ReportInfo;

/**
 * The totals line under an entry table, and the widths of the columns it shares.
 */
public class EntryTableTest {

    /**
     * The amount column mixes a BigDecimal, text with a thousands separator, and empty text.
     */
    private static final Object[][] CELLS = {
        {1, "Rice", new BigDecimal("10.50"), "x"},
        {2, "Dal", "1,000.25", "y"},
        {3, "Salt", "", "z"},
    };

    private static final ReportInfo INFO = new ReportInfo() {
        @Override
        public String getReportTitle() {
            return "";
        }

        @Override
        public String getParentName() {
            return "test";
        }

        @Override
        public Object getValueAt(int row, int column) {
            return CELLS[row][column];
        }

        @Override
        public boolean showTotalForColumn(int column) {
            // Column 1 is the only one without a total.
            return column != 1;
        }
    };

    @Test
    public void totals() {
        assertEquals(3, EntryTable.columnTotal(INFO, 3, 0));
        assertNull(EntryTable.columnTotal(INFO, 3, 1));
        // 10.50 + 1,000.25 = 1010.75; the empty text adds nothing.
        assertEquals(new BigDecimal("1010.75"), EntryTable.columnTotal(INFO, 3, 2));
        // A text column totals ZERO, not null.
        assertEquals(BigDecimal.ZERO, EntryTable.columnTotal(INFO, 3, 3));
        // Without report info there is no total.
        assertNull(EntryTable.columnTotal(null, 3, 2));
    }

    /** A table without totals keeps its column widths when its window lays it out again. */
    @Test
    public void columnsKeepWidthsWithoutTotals() {
        EntryTable entry = new EntryTable();
        entry.setReportInfo(new ReportInfo() {
            @Override public String getReportTitle() { return ""; }
            @Override public String getParentName() { return "widths"; }
            @Override public String[] getColumnNames() { return new String[] {"Date", "Remark", "Status"}; }
        });
        javax.swing.JFrame frame = new javax.swing.JFrame();
        frame.add(entry);
        frame.pack();
        frame.setSize(600, 300);
        frame.validate();
        // as when another document tab is maximised and restored: taken out and put back
        frame.remove(entry);
        frame.add(entry);
        frame.validate();
        // After relayout the columns fill the table's width exactly.
        assertEquals(entry.getTable().getWidth(), entry.getTable().getColumnModel().getTotalColumnWidth());
        frame.dispose();
    }
}
