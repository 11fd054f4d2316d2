/*
 * Backs the purchase component's invoice table with a read-only, three-column view: serial number,
 * formatted invoice number and amount. Rows come straight from the component's invoices vector.
 * The constructor also adds a "Print" item to the table's popup menu. That item sends a
 * print-request barcode message for the first selected invoice through the application context.
 * Other ReportInfo callbacks are empty or return fixed values.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.InvoiceEntry;
import com.as.common.messages.BarcodeMessage;
import com.as.interfaces.UiFiles.ReportInfo;
import com.as.interfaces.cellRenderer.SerialNumberRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JMenuItem;

public final class PrintTableModel implements ReportInfo {

    /**
     * Contains a <code>PurchaseTopComponent</code> reference.
     */
    private PurchaseTopComponent purchaseTopCompRef;

    /**
     * Public constructor for TableModel.
     * @param purchReference the PurchaseTopComponent reference.
     */
    public PrintTableModel(final PurchaseTopComponent purchReference) {
        super();
        purchaseTopCompRef = purchReference;

        PrintTableModel printTableModelRef = this;
        // The popup menu is prepared first so that the print item can be added to it at the end of
        // the constructor.
        purchaseTopCompRef.invoiceTable.preparePopupMenu();

        // The menu item is stored on the top component, not in this model.
        purchaseTopCompRef.printMenuItem = new JMenuItem("Print");
        printTableModelRef.purchaseTopCompRef.printMenuItem.addActionListener(event -> {
        	// A negative selected row means nothing is selected, so a message is shown and nothing
        	// is sent.
        	if (printTableModelRef.purchaseTopCompRef.invoiceTable.getSelectedRow() < 0) {
        		MessageDialogs.showMessage(printTableModelRef.purchaseTopCompRef.appContext.getMainFrame(), "Please select a row first");
        		return;
        	}
            Vector rowEntries = printTableModelRef.purchaseTopCompRef.invoiceTable.getSelectedRows();
            if (rowEntries.size() > 0) {
                // Only the first selected entry is printed, even when several rows are selected.
                InvoiceEntry entry = (InvoiceEntry) rowEntries.elementAt(0);

                BarcodeMessage message = new BarcodeMessage();
                // The message carries the entry's id (parsed into a number), code and source. The
                // print flag marks it as a print request.
                message.setId(NumberUtil.parseId(entry.getId()));
                message.setCode(entry.getCode());
                message.setSource(entry.getSource());
                message.setPrintRequest(true);

                printTableModelRef.purchaseTopCompRef.appContext.sendMessage(message);
            } else {
                MessageDialogs.showMessage(printTableModelRef.purchaseTopCompRef.appContext.getMainFrame(), "No data to print.");
            }
        });
        printTableModelRef.purchaseTopCompRef.invoiceTable.getPopupMenu().add(printTableModelRef.purchaseTopCompRef.printMenuItem);
    }

    /**
     * {@inheritDoc}
     */
    public final Object getValueAt(final int row,
            final int column) {
        // Rows outside the invoices vector give an empty string instead of throwing.
        if (row >= 0 && row < purchaseTopCompRef.invoices.size()) {
            InvoiceEntry entry = (InvoiceEntry) purchaseTopCompRef.invoices
                    .elementAt(row);
            switch (column) {
            
            case 0:
                // Serial numbers start at 1: row 0 shows 1.
                return row + 1;
            
            case 1:
                // The invoice number is built from the entry's series and number.
                return purchaseTopCompRef.numberUtil.formatPurchaseInvoiceNo(entry.getSeries(),
                        entry.getNumber(), false);
            
            case 2:
                BigDecimal d = entry.getAmount();
                AdcNumberFormatter nf = AdcNumberFormatter.getDefault();
                // Amounts go through the default formatter, so the cell holds formatted output
                // rather than the raw BigDecimal.
                return nf.setAmount(d);
            
            default:
                return "";
            }
        }
        return "";
    }

    /**
     * {@inheritDoc}
     */
    public final String getParentName() {
        // Uses the fully qualified class name as the parent name.
        return this.getClass().getName();
    }

    /**
     * {@inheritDoc}
     */
    public final void getAddBtnAction() {

    }

    /**
     * {@inheritDoc}
     */
    public final String[] getColumnNames() {
        String[] a = {"S/no", "Inv.No", "Amount"};
        return a;
    }

    /**
     * {@inheritDoc}
     */
    public final int getVisibleColumnCount() {
        // Matches the three column names above.
        return 3;
    }

    /**
     * {@inheritDoc}
     */
    public final Class getcolumnClass(final int col) {
        // Index 0 maps to the serial-number renderer class. Any index outside 0 to 2 throws an
        // ArrayIndexOutOfBoundsException.
        Class<?>[] colTypes = new Class[] {SerialNumberRenderer.class, Long.class,
                BigDecimal.class};
        return colTypes[col];
    }

    /**
     * {@inheritDoc}
     */
    public final boolean isCellEditable(final int row,
            final int column) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public final void setValueAt(final Object value,
            final int row, final int column) {
    }

    /**
     * {@inheritDoc}
     */
    public final boolean showTotalForColumn(final int columnAt) {
        // Totals are requested for the serial and amount columns only, not for the invoice number
        // column.
        if (columnAt == 0 || columnAt == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    public final void setTableAttributes() {
        // Sets the serial column's width, passing 40 for both width arguments.
        purchaseTopCompRef.invoiceTable.setColumnWidth(0, 40, 40);
    }

    /**
     * {@inheritDoc}
     */
    public final void tableMouseClickedAction(final MouseEvent event) {

    }

    /**
     * {@inheritDoc}
     */
    public final void refreshTable() {

    }

    /**
     * {@inheritDoc}
     */
    public final String getReportTitle() {
        return "";
    }
}
