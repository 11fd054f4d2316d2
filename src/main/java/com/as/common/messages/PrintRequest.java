package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A print request record exchanged with the server.
 */
public class PrintRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private boolean directPrintRequest;
    private String moduleName;
    private boolean printRequest;
    private long accountId;
    private BigDecimal amount;
    private Object description;
    private Object invoiceDate;
    private Object invoiceNumber;
    private Object referenceId;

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

    public BigDecimal getAmount() {
        return amount;
    }

    public Object getDescription() {
        return description;
    }

    public Object getInvoiceDate() {
        return invoiceDate;
    }

    public Object getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setReferenceId(Object referenceId) {
        this.referenceId = referenceId;
    }
}
