/*
 * Supplies the rows, columns and menu actions of a purchase report table shown in a content panel.
 * The constructor registers itself as the table's report model and adds Import Purchase and Attach
 * Manual Purchase menu items, whose listeners are given this handler. setData fills reportRows
 * from an incoming entry list and remembers its type, and getValueAt then reads those rows to
 * render each cell. The two menu actions read the selected row and send a request message through
 * the app context.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

final class PurchaseReportHandler implements com.as.interfaces.UiFiles.ReportTableModel {

    /**
     * Rows of the current report, each a PurchaseEntry; created on the first setData and cleared,
     * not replaced, on later ones, so the table keeps receiving the same vector instance.
     */
    Vector reportRows;
    private String reportTitle;
    AppContext mainWindow;
    ContentPanel reportFrame;
    private NumberUtil dateFormatter;
    private JMenuItem importMenuItem;
    private JMenuItem attachMenuItem;
    /**
     * Type of the last entry list received; getValueAt uses it to choose which ledger the ledger
     * column names, and refreshTable passes it back to the refresh call.
     */
    private String invoiceType;

    /**
     * Registers this handler as the table's report model and turns sorting off, so rows stay in
     * the order setData gives them and the S.No column (row index plus one) matches that order.
     */
    public PurchaseReportHandler(AppContext mainWindow, ContentPanel reportFrame) {
        this.mainWindow = mainWindow;
        this.reportFrame = reportFrame;
        dateFormatter = this.mainWindow.getFormatter();
        this.reportFrame.getReportTable().setReportModel(this);

        this.reportTitle = "Auto Purchase Report Dilaog :www.ledgerbook.example";
        reportFrame.getReportTable().setSortable(false);

        // Both fields are still null in a new object, so each menu item is created and added to
        // the table's menu exactly once per handler.
        if (importMenuItem == null) {
            importMenuItem = new JMenuItem("Import Purchase");
            reportFrame.getReportTable().getMenu().add(importMenuItem);

        }
        importMenuItem.addActionListener(new ImportPurchaseListener(this));
        if (attachMenuItem == null) {
            attachMenuItem = new JMenuItem("Attach Manual Purchase");
            reportFrame.getReportTable().getMenu().add(attachMenuItem);

        }

        attachMenuItem.addActionListener(new AttachPurchaseListener(this));
    }

    @Override
    public void print(int rows) {

    }

    @Override
    public void setShowZeroBalance(Boolean refreshing) {

    }

    @Override
    public void onPrintTypeChanged() {

    }

    @Override
    public ComboBoxModel getPrintTypeModel() {
        return null;
    }

    /**
     * A message that is not an EntryList leaves the rows as they were but still resets the border
     * title.
     */
    @Override
    public void setData(com.as.common.BaseMessage message) {
        if (message instanceof com.as.common.messages.EntryList) {
            com.as.common.messages.EntryList eList = (com.as.common.messages.EntryList) message;
            if (reportRows == null) {
                reportRows = new Vector();
            } else {
                reportRows.clear();
            }
            invoiceType = eList.getType();
            // The table is handed the same vector on every call, so after the clear and refill it
            // shows only the new list's items.
            reportRows.addAll(eList.getItems());
            reportFrame.getReportTable().setItems(reportRows);

        }
        reportFrame.setBorderTitle(reportTitle);
    }

    /**
     * Totals appear only under S.No, Amount and Goods Value (columns 0, 5 and 6); every other
     * column returns false.
     */
    @Override
    public boolean showTotalForColumn(int column) {
        final boolean result;
        switch (column) {
            case 0:
            case 6:
            case 5:
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public String[] getColumnNames() {
        final String[] colNames;
        return colNames = new String[]{"S.No", "Date", "Invoice No.", "HO Invoice No.", "Transport", "Amount", "Goods Value", "Ledger"};

    }

    /**
     * Every cell of the report is read only.
     */
    @Override
    public boolean isCellEditable(int row, int col) {
        final boolean result;
        result = false;
        return result;
    }

    @Override
    public int getVisibleColumnCount() {
        return 8;
    }

    /**
     * Classes follow the same order as getColumnNames and are indexed directly by column, so a
     * column outside 0 to 7 throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Class getcolumnClass(int column) {

        final Class[] colClass;
        Class cls = com.as.interfaces.cellRenderer.AmountCellRenderer.class;
        return (colClass = new Class[]{cls, String.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, String.class})[column];

    }

    /**
     * Rows outside the loaded list render as an empty string instead of reading reportRows.
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        final Object val;
        if (rowIndex < 0 || rowIndex >= reportRows.size()) {
            return "";
        }
        final com.as.common.PurchaseEntry curvar = (com.as.common.PurchaseEntry) reportRows.elementAt(rowIndex);

        switch (columnIndex) {
            case 0:
                // Serial numbers are one based: the row at index 0 shows 1, index 4 shows 5.
                val = rowIndex + 1;
                break;
            case 1:
                val = dateFormatter.format((Date) curvar.getDate());
                break;
            case 2:
                val = curvar.getInvoiceNo();
                break;
            case 3:
                val = curvar.getHoInvoiceNo();
                break;
            case 4:
                val = curvar.getTransport();
                break;
            case 5:
                BigDecimal amount = curvar.getAmount();
                val = AdcNumberFormatter.getDefault().setAmount(amount);
                break;
            case 6:
                BigDecimal goodsValue = curvar.getGoodsValue();
                val = AdcNumberFormatter.getDefault().setAmount(goodsValue);
                break;
            case 7:
                // For a list of type Pending_Invoice_Ho the ledger column names the head office
                // ledger; for any other type it names the entry's own ledger, both looked up in
                // the context's account map.
                if (invoiceType.trim().equals("Pending_Invoice_Ho")) {
                    val = ((com.as.common.messages.Account2) mainWindow.getAccountMap().get(curvar.getHoLedgerId())).getName();
                } else {
                    val = ((com.as.common.messages.Account2) mainWindow.getAccountMap().get(curvar.getLedgerId())).getName();
                }
                break;
            default:
                val = "";

                break;

        }
        return val;
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {

    }

    /**
     * Only the S.No column is sized, getting 45 for both width arguments; other columns keep the
     * table's defaults.
     */
    @Override
    public void setTableAttributes() {
        reportFrame.getReportTable().setColumnWidth(0, 45, 45);

    }

    /**
     * Any open dialog of the report frame is disposed before a refresh is requested for the same
     * invoice type the current rows came from.
     */
    @Override
    public void refreshTable() {
        if (reportFrame.getDialog() != null) {
            reportFrame.getDialog().dispose();
        }
        ChequeIssueService.getInstance().refresh(false, invoiceType);

    }

    @Override
    public String getReportTitle() {
        return reportTitle;
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {

    }

    @Override
    public void getAddBtnAction() {

    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    // Requests the head office entry of the selected purchase.
    final void importPurchase() {
        // A negative selected row means nothing is selected; the user is warned and no request is
        // sent.
        if (reportFrame.getReportTable().getSelectedRow() < 0) {
            MessageDialogs.showWarning(reportFrame, "Please select a row First");
            return;
        }
        com.as.common.PurchaseEntry itemRequest = (com.as.common.PurchaseEntry) reportRows.elementAt(reportFrame.getReportTable().getSelectedRow());
        // Rows whose head office entry id is zero or less are ignored without a message; otherwise
        // an import request for that entry is sent with entry type S and module HEADOFFICE.
        if (itemRequest.getHoEntryId() > 0L) {
            com.as.common.messages.EntryImportRequest request = new com.as.common.messages.EntryImportRequest();
            request.setEntryType("S");
            request.setLedgerId(itemRequest.getLedgerId());
            request.setModuleName("HEADOFFICE");
            request.setEntryId(itemRequest.getHoEntryId());
            mainWindow.sendMessage(request);
        }
    }

    /**
     * Sends an Attach_Purchase request for the selected row to module FIN, carrying its ledger,
     * head office entry id, head office invoice number and its date converted by
     * NumberUtil.toDbDate; unlike importPurchase, it sends even when the head office entry id is
     * zero.
     */
    final void attachManualPurchase() {
        if (reportFrame.getReportTable().getSelectedRow() < 0) {
            MessageDialogs.showWarning(reportFrame, "Please select a row First");
            return;
        }
        com.as.common.PurchaseEntry itemRequest = (com.as.common.PurchaseEntry) reportRows.elementAt(reportFrame.getReportTable().getSelectedRow());
        com.as.common.messages.AttachPurchaseRequest request = new com.as.common.messages.AttachPurchaseRequest();
        request.ledgerId = itemRequest.getLedgerId();
        request.entryId = itemRequest.getHoEntryId();
        request.setInvoiceNo(itemRequest.getHoInvoiceNo());
        request.setFy_from_date(NumberUtil.toDbDate(itemRequest.getDate()));
        request.setModuleName("FIN");
        request.action = "Attach_Purchase";
        mainWindow.sendMessage(request);
    }

}
