package com.as.client.asui.common;

import com.as.common.ItemLine;
import com.as.interfaces.UiFiles.ReportInfo;
import com.as.interfaces.cellRenderer.SerialNumber;
import java.math.BigDecimal;
import java.util.Vector;

/**
 * Columns of the sale lines table of the mobile sale form: serial, item, quantity, rate, amount,
 * the two taxes and the line total; read from the form's sale lines.
 */
final class SaleLineTableModel implements ReportInfo {

    private static final String[] COLUMNS = {"S/no", "Item", "Qty", "Rate", "Amount", "Tax-1", "Tax-2", "Total"};

    @Override
    public String getReportTitle() {
        return "";
    }

    @Override
    public String getParentName() {
        return "com.as.client.asui.common.SaleUi_Mobile_Lines";
    }

    @Override
    public String[] getColumnNames() {
        return COLUMNS.clone();
    }

    @Override
    public Class getcolumnClass(int column) {
        return column == 0 ? SerialNumber.class : column == 1 ? String.class : BigDecimal.class;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /** Quantity, amount, taxes and totals are summed at the foot. */
    @Override
    public boolean showTotalForColumn(int column) {
        return column == 2 || column >= 4;
    }
}
