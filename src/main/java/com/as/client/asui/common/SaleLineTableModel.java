/*
 * Feeds the read-only sale lines table of MobileSaleInvoicePanel by reading the ItemLine at the
 * requested row of the owner's saleLines vector on every call. Nothing is cached here, so the
 * cells always match the vector's current contents. Column 0 is the serial, column 1 the item
 * name, and the remaining columns are scaled numbers.
 */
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
    private final MobileSaleInvoicePanel owner;

    SaleLineTableModel(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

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
        // Returns a copy so that a caller cannot change the shared header array.
        return COLUMNS.clone();
    }

    @Override
    public Class getcolumnClass(int column) {
        return column == 0 ? SerialNumber.class : column == 1 ? String.class : BigDecimal.class;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // Read on each call; a null vector or an out-of-range row gives a blank cell instead of an
        // exception.
        Vector lines = owner.saleLines;
        if (lines == null || row < 0 || row >= lines.size()) {
            return "";
        }
        ItemLine line = (ItemLine) lines.elementAt(row);
        // Converted once here, because both the amount column and the total column use it.
        BigDecimal amount = NumberUtil.toDecimal(line.getAmount());
        switch (column) {
            case 0:
                return row + 1;
            case 1:
                // When the line carries no name, the name is looked up by item id.
                return line.getItemName() != null ? line.getItemName() : NumberUtil.getItemName(line.getItemId(), null, null);
            case 2:
                return NumberUtil.roundQuantity(null, line.getQuantity());
            case 3:
                return NumberUtil.scaleAmount(line.getRate());
            case 4:
                return NumberUtil.scaleAmount(amount);
            case 5:
                return NumberUtil.scaleAmount(line.getTax1Amount());
            case 6:
                return NumberUtil.scaleAmount(line.getTax2Amount());
            case 7:
                // Line total = amount + tax 1 + tax 2, so 100 + 9 + 9 gives 118 before it is
                // scaled.
                return NumberUtil.scaleAmount(amount.add(NumberUtil.toDecimal(line.getTax1Amount())).add(NumberUtil.toDecimal(line.getTax2Amount())));
            default:
                return "";
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /** Quantity, amount, taxes and totals are summed at the foot. */
    @Override
    public boolean showTotalForColumn(int column) {
        // Column 3, the rate, is left out of the totals, as are the serial and item columns.
        return column == 2 || column >= 4;
    }
}
