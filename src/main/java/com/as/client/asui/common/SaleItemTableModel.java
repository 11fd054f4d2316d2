/*
 * Presents the owning mobile sale invoice panel's sale lines as an eleven-column table: serial
 * number, item, type and style names, formatted quantity, rate, amount and two taxes, then two
 * tax-code labels. Rows are read live from owner.saleLines, names come from owner.calculator and
 * labels from CodeConverter. Only the quantity column can be edited; a new quantity is written
 * into the line item, then the panel recomputes that line, its taxes and its total field, in that
 * order.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;

import com.as.common.LineItem;
import com.as.interfaces.UiFiles.ReportInfo;
import com.as.interfaces.cellRenderer.AmountCellRenderer;

public final class SaleItemTableModel implements ReportInfo {

    private MobileSaleInvoicePanel owner;

    public SaleItemTableModel(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final boolean showTotalForColumn(int columnIndex) {
        // Totals are shown for serial number, quantity, amount and both tax columns.
        return (columnIndex == 0) || (columnIndex == 4) || (columnIndex == 6) || (columnIndex == 7) || (columnIndex == 8);
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return (columnIndex == 4) ? true : false;
    }

    @Override
    public final int getVisibleColumnCount() {
        // Matches the eleven names and eleven column classes; changing one means changing all
        // three.
        return 11;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Class getcolumnClass(int columnIndex) {
        // Column 0 is typed as the amount renderer class rather than a value class; indexes
        // outside 0 to 10 throw from the array.
        Class[] colClasses = {
            AmountCellRenderer.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class, String.class
        };
        return colClasses[columnIndex];
    }

    @Override
    public final String[] getColumnNames() {
        return new String[]{"S/no", "Item", "Type", "Style", "Qty", "Rate", "Amount", "Tax-1", "Tax-2", "T-1", "T-2"};
    }

    @Override
    public final Object getValueAt(int rowIndex, int columnIndex) {
        if (rowIndex >= 0 && rowIndex < owner.saleLines.size()) {
            LineItem lineItem = (LineItem) owner.saleLines.elementAt(rowIndex);
            switch (columnIndex) {
                case 0:
                    // Serial numbers are 1-based: row 0 shows 1.
                    return rowIndex + 1;
                case 1:
                    return owner.calculator.getItemName(lineItem.getItemId(), 0, 0);
                case 2:
                    return owner.calculator.getTypeName(lineItem.getTypeId(), true);
                case 3:
                    return owner.calculator.getStyleName(lineItem.getStyleId(), true);
                case 4:
                    BigDecimal qty = lineItem.getQty();
                    // Numeric columns are returned through the shared formatter rather than as raw
                    // BigDecimal values.
                    return AdcNumberFormatter.getDefault().setAmount(qty);
                case 5:
                    BigDecimal rate = lineItem.getRate();
                    return AdcNumberFormatter.getDefault().setAmount(rate);
                case 6:
                    BigDecimal amt = lineItem.getAmount();
                    return AdcNumberFormatter.getDefault().setAmount(amt);
                case 7:
                    BigDecimal tax1 = lineItem.getTax1();
                    return AdcNumberFormatter.getDefault().setAmount(tax1);
                case 8:
                    BigDecimal tax2 = lineItem.getTax2();
                    return AdcNumberFormatter.getDefault().setAmount(tax2);
                case 9:
                    return CodeConverter.getInstance().getTaxLabel(lineItem.getTax1Code());
                case 10:
                    return CodeConverter.getInstance().getTaxLabel(lineItem.getTax2Code());
                default:
                    return "";
            }
        } else {
            // Rows outside the current line list show as empty strings instead of throwing.
            return "";
        }
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent mouseEvent) {
    }

    @Override
    public final void setTableAttributes() {
    }

    @Override
    public final void refreshTable() {
    }

    @Override
    public final String getReportTitle() {
        return "";
    }

    @Override
    public final void setValueAt(Object value, int rowIndex, int columnIndex) {
        try {
            // Only non-null quantity edits are applied; edits to other columns are ignored.
            if ((columnIndex == 4) && (value != null)) {
                LineItem lineItem = (LineItem) owner.saleLines.elementAt(rowIndex);
                lineItem.setQty(NumberUtil.toDecimal(value.toString()));

                // After the new quantity is set, the line's own values are recomputed first, then
                // taxes, then the total field.
                owner.salesComponent.setQtyRateAmount(lineItem);
                owner.refreshTaxValues();

                owner.recalculateTotals(owner.totalField);
            }
        } catch (Exception e) {
            MessageDialogs.showError(owner.salesComponent, "Error in setting details.");
        }
    }

    @Override
    public final String getParentName() {
        // Returns a fixed class-name string rather than this class's own name.
        return "com.as.client.asui.common.SaleUi_Mobile_Sub";
    }

    @Override
    public final void getAddBtnAction() {
    }
}
