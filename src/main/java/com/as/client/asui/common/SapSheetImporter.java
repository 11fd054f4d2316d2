/*
 * Turns spreadsheet rows of purchase orders into PO_TO_SO invoices and passes them to
 * AppContext.sendRequest as one BatchRequest. importSheet walks the data rows that the CellReader
 * bounds and matches each row's Bill To code to an account. It builds an OrderItem from the
 * columns whose row-0 titles equal headerNames entries and groups the items into invoices keyed by
 * PO number in pendingOrders. Rows with unknown accounts are kept in unmatchedRows. After every
 * row is read, showSummary sends the invoices or, when none were built, reports success; every
 * outcome ends in onImportComplete or onImportFailed on the reader.
 */
package com.as.client.asui.common;

import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.openide.util.Exceptions;

import com.as.common.OrderItem;
import com.as.common.messages.Account2;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemMaster;
import com.as.interfaces.ImportHandler;

public final class SapSheetImporter implements ImportHandler {

    /**
     * Maps the PO number taken from each row's reference column to the invoice built for it;
     * importSheet fills it, showSummary reads and clears it, and each in-loop failure clears it.
     */
    private Hashtable<Long, Invoice> pendingOrders;
    private CellReader reader;
    private NumberUtil calculator;
    /**
     * The unmatched rows contains list of orders without matching bill to that is
     * party code.
     */
    private Vector unmatchedRows = new Vector();

    /**
     * Creates a new instance of SapSheetImporter with the given CellReader instance.
     *
     * @param reader
     */
    public SapSheetImporter(CellReader reader) {
        // The map is created here only, and it is emptied after a send or a failed import.
        this.pendingOrders = new Hashtable<Long, Invoice>();
        this.reader = reader;
        this.calculator = AppContext.getInstance().getNumberUtil();
    }

    public final void importSheet(Sheet sheet) {
        try {
            AppContext appContext = AppContext.getInstance();
            // Reset on each import so showSummary prints only this sheet's unmatched rows.
            unmatchedRows = new Vector();
            // Row 0 holds the column titles that the item loop matches against headerNames.
            Row setup = sheet.getRow(0);
            // The end row is exclusive, and the check below keeps the title row out of the data
            // even when the reader starts at 0.
            for (int rowIndex = reader.getStartRow(); rowIndex < reader.getEndRow(); rowIndex++) {
                if (rowIndex <= 0) {
                    continue;
                }

                Row row = sheet.getRow(rowIndex);
                //Get Bill To code and T Reference No
                int billToColumn = 7;
                // Bill To is read from fixed column 7 rather than found by title; its text is the
                // key into the account map.
                String billTo = reader.getCellText(row, billToColumn, false);
                Account2 account = (Account2) appContext.getAccountMap().get(billTo);
                int refColumn = 19;
                String refNo = reader.getCellText(row, refColumn, false);
                // The first four characters are dropped, so XXXX1234 gives 1234; this runs before
                // the account check, so a row with an unknown account still needs a numeric
                // reference or the whole import fails.
                long poNumber = Long.parseLong(refNo.substring(4));
                //Find Party By Code
                if (account == null) {
                    // Unmatched rows are set aside rather than treated as errors, and they are
                    // printed only when no invoice was built.
                    unmatchedRows.add(row);
                }
                else {
                    //Get Item Details
                    OrderItem item = new OrderItem();
                    // POI's getLastCellNum is one past the last cell index, so every cell is
                    // visited; a title with no match in headerNames is ignored.
                    for (int col = 0; col < row.getLastCellNum(); col++) {
                        String title;
                        title = reader.getCellText(setup, col, false);
                        // Titles match ignoring case, and the else-if chain lets one column feed
                        // at most one field.
                        if (title.equalsIgnoreCase(SapSheetImporter.headerNames()[11])) {
                            String tRefNo = reader.getCellText(row, col, false);
                            item.setTRefNo(Long.parseLong(tRefNo.substring(4)));
                        }
                        else if (title.equalsIgnoreCase(SapSheetImporter.headerNames()[13])) {
                            item.setHo_id(reader.getCellLong(row, col, false).longValue());
                        }
                        else if (title.equalsIgnoreCase(SapSheetImporter.headerNames()[6])) {
                            BillHelper helper = BillHelper.getInstance();
                            //Find Item by SAP Code
                            ItemMaster master = helper.findItemByCode(reader.getCellText(row, col, false));
                            // A material found sets the value twice, and the code replaces the id;
                            // 0 marks a material that was not found. Its rate is the one the Rate
                            // column must match.
                            if (master != null) {
                                item.setValue(master.getId());
                                item.setValue(master.getCode());
                                item.setRate(master.getRate());
                            }
                            else {
                                item.setValue(0L);
                            }
                        }
                        else if (title.equalsIgnoreCase(SapSheetImporter.headerNames()[16])) {
                            BillHelper helper = BillHelper.getInstance();
                            //Find Item by SAP Code
                            ItemMaster master = helper.findItemByCode(reader.getCellText(row, col, false));
                            if (master != null) {
                                item.setOrderItemId(master.getId());
                            }
                            else {
                                // An unknown O Item aborts the whole import, unlike an unknown
                                // Material, which only records 0 and carries on.
                                MessageDialogs.showError(reader,
                                        "Item not found " + reader.getCellText(row, col, false) + "\n"
                                        + " at line No. " + (rowIndex + 1));
                                // Invoices from earlier rows are dropped so that nothing from this
                                // sheet is sent, and the return skips showSummary.
                                pendingOrders.clear();
                                reader.onImportFailed();
                                return;
                            }
                        }
                        else if (title.equalsIgnoreCase(SapSheetImporter.headerNames()[8])) {
                            item.setQuantity(reader.getCellLong(row, col, false));
                        }
                        else if (title.equalsIgnoreCase(SapSheetImporter.headerNames()[7])) {
                            // This is the rate stored by the Material branch, so the check relies
                            // on the Material column lying to the left of Rate; otherwise no
                            // material rate has been set yet.
                            BigDecimal rate = item.getRate();
                            int result = NumberUtil.compare(rate,
                                    reader.getCellLong(row, col, false));
                            if (result != 0) {
                                MessageDialogs.showError(reader,
                                        "Item rate not matched \n"
                                        + " at line No. " + (rowIndex + 1));
                                pendingOrders.clear();
                                reader.onImportFailed();
                                return;
                            }
                            // Once the check passes, the Rate cell's value replaces whatever the
                            // Material branch put into value.
                            item.setValue(reader.getCellLong(row, col, false));
                        }
                        else if (title.equalsIgnoreCase(SapSheetImporter.headerNames()[17])) {
                            item.setOrderQty(reader.getCellLong(row, col, false));
                        }
                    }

                    // A value still 0 after all columns falls back to the item id.
                    if (item.getValue() == 0) {
                        item.setValue(item.getItemId());
                    }
                    //check if an order for this PO number has already been read
                    Invoice invoice = pendingOrders.get(poNumber);
                    if (invoice != null) {
                        invoice.getItems().add(item);
                    }
                    else {
                        int columnNo = 21;
                        //find order id
                        long sapOrderId = reader.getCellLong(row, columnNo, false).longValue();
                        // A zero or negative order number aborts the import the same way a missing
                        // item does.
                        if (sapOrderId > 0) {
                            Vector<OrderItem> items = new Vector<OrderItem>();
                            items.add(item);
                            invoice = new Invoice();
                            invoice.setItems(items);
                            invoice.setPoNumber(poNumber);
                            invoice.setSapOrderNumber(sapOrderId);
                            invoice.setType("PO_TO_SO");
                            invoice.setAccountCode(account.getCode());
                            invoice.setCentre(account.getCentre());
                            invoice.setModuleName("HEADOFFICE");
                            pendingOrders.put(poNumber, invoice);
                        }
                        else {
                            MessageDialogs.showError(reader,
                                    "SAP Order Number not found \n"
                                    + " at line No. " + (rowIndex + 1));
                            pendingOrders.clear();
                            reader.onImportFailed();
                            return;
                        }
                    }
                }
            }
            // Reached only when every row was read without an abort.
            showSummary();
            // Called even when the user declines to send in showSummary.
            reader.onImportComplete();
        }
        catch (NumberFormatException numberFormatException) {
            // Parse failures of a reference or T Ref. No. text end up here, ending the import
            // before showSummary.
            numberFormatException.printStackTrace();
            MessageDialogs.showError(reader, "Please Enter Valid Sheet No."
                    + "\n" + numberFormatException);
            reader.onImportFailed();
        }
        catch (Exception exception) {
            // Any other exception, including one raised inside showSummary, is reported as an
            // unsupported format.
            MessageDialogs.showError(reader, "Format not supported");
            Exceptions.printStackTrace(exception);
            reader.onImportFailed();
        }
    }

    /**
     * Sends the built invoices as one BatchRequest or, when none were built, shows success and
     * prints the unmatched rows to standard output.
     */
    private void showSummary() {
        System.out.println("Left Entries : " + pendingOrders.size());
        Vector unProcessedRecords = new Vector();
        if (pendingOrders.size() > 0) {
            BatchRequest batch = new BatchRequest();
            Vector completeInvoices = new Vector();
            Invoice invoice;
            // Hashtable enumeration order is unspecified, so the batch need not follow the order
            // of the sheet.
            Enumeration<Long> entries = pendingOrders.keys();
            while (entries.hasMoreElements()) {
                Long key = entries.nextElement();
                invoice = pendingOrders.get(key);
                // Invoices with a null or empty item list are left out of the batch, and their PO
                // numbers are listed for the user.
                if ((invoice.getItems() != null) && (invoice.getItems().size() > 0)) {
                    completeInvoices.add(invoice);
                }
                else {
                    unProcessedRecords.add(key);
                }
            }
            if (unProcessedRecords.size() > 0) {
                int query = MessageDialogs.askConfirmation(reader,
                        "The following Orders are not Being Processed.\n "
                        + unProcessedRecords
                        + " Do you want to continue ?",
                        "Confirmation");
                // Any answer other than OK returns without sending or clearing, so the built
                // invoices stay in pendingOrders.
                if (query != JOptionPane.OK_OPTION) {
                    return;
                }
            }
            batch.setInvoices(completeInvoices);
            batch.setModuleName("HEADOFFICE");
            batch.setType("PO_TO_SO");
            AppContext appContext = AppContext.getInstance();
            appContext.sendRequest(batch);
            // Cleared after sending so the next import starts from an empty map.
            pendingOrders.clear();
        }
        else {
            // The success message appears only on this branch; a sent batch gets no message here.
            MessageDialogs.showSuccess(null,
                    "Items Updated success........");
            System.out.println(" Entries not Matched ");
            Iterator iterator1 = unmatchedRows.iterator();
            while (iterator1.hasNext()) {
                Row r = (Row) iterator1.next();
                Iterator iterator = r.iterator();
                while (iterator.hasNext()) {
                    Cell cell = (Cell) iterator.next();
                    System.out.print("|" + cell.toString());
                }
                System.out.println();
            }
        }
    }

    /**
     * Return list of header names of the sheet columns.
     *
     * @return String [] array having fields names.
     */
    public static String[] headerNames() {
        // A new array is built on each call, and importSheet relies on each title's index, so
        // reordering or inserting names changes which column feeds which field.
        String[] names = {
            "Line",
            "PO Date",
            "PO Number",
            "Bill To",
            "City",
            "Order Days",
            "Material",
            "Rate",
            "Quantity",
            "Balance Qty",
            "O Ref. No.",
            "T Ref. No.",
            "SAP O Ref. No.",
            "SAP T Ref. No.",
            "O Type",
            "DMode",
            "O Item",
            "O Qty"
        };
        return names;
    }

    @Override
    public final boolean isImportColumn(String screenName, String actionName) {
        // True only for this one action name, compared ignoring case; screenName plays no part.
        if ("Process SAP Data".equalsIgnoreCase(actionName)) {
            return true;
        }
        return false;
    }
}
