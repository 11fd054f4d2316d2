/*
 * Mutable holder extending AdjustmentEntry whose fields describe an invoice-like document for
 * printing: two print flags, module name, account id, amount, description, invoice date and
 * number, reference id, a key and a Vector of attached rows. Callers set fields one by one.
 * moduleName, msg_key and directPrintRequest have setters only, and printRequest is read back
 * through isPrintRequest.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

/**
 * A print request sent to the server.
 */
public class PrintRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Both flags start false. Setting one never changes the other, so each flag a caller needs
     * must be set on its own.
     */
    private boolean directPrintRequest;
    private String moduleName;
    private boolean printRequest;
    private long accountId;
    private BigDecimal amount;
    private String description;
    /**
     * java.util.Date is mutable and the setter stores the caller's object as passed. A caller that
     * later changes its Date also changes the date this request reports.
     */
    private Date invoiceDate;
    private String invoiceNumber;
    private Object referenceId;
    private String msg_key;
    /** The service invoice's allocation: the rows of AllocationPanel, each an invoice and the amount allocated to it. */
    private Vector attachedData;

    public void setDirectPrintRequest(boolean directPrintRequest) {
        this.directPrintRequest = directPrintRequest;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setPrintRequest(boolean printRequest) {
        this.printRequest = printRequest;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setReferenceId(Object referenceId) {
        this.referenceId = referenceId;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public boolean isPrintRequest() {
        return printRequest;
    }

    public Object getReferenceId() {
        return referenceId;
    }

    /**
     * Returns the stored Vector itself, not a copy. Because the type is raw, rows of any class can
     * be stored, so readers must cast each element.
     */
    public Vector getAttachedData() {
        return attachedData;
    }

    public void setAttachedData(Vector attachedData) {
        this.attachedData = attachedData;
    }
}
