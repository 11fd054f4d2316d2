/*
 * Carries the fy_from_date value, an invoice number and a module name through setters only, plus
 * action, entry id and ledger id as public fields that callers assign and read directly.
 */
package com.as.common.messages;

/**
 * An attach purchase request sent to the server.
 */
public class AttachPurchaseRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object fy_from_date;
    private Object invoiceNo;
    private String moduleName;
    public Object action;
    public Object entryId;
    public Object ledgerId;

    public void setFy_from_date(Object fy_from_date) {
        this.fy_from_date = fy_from_date;
    }

    public void setInvoiceNo(Object invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
