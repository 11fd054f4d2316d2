/*
 * Carries a settlement request's account code, invoice id, remarks, a duplicate flag and a request
 * code, with no logic beyond storing them.
 */
package com.as.common.messages;

/**
 * A credit settlement request sent to the server.
 */
public class CreditSettlementRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * accountCode and invoiceId are Object-typed, so whatever value the caller supplies is stored
     * and returned unconverted.
     */
    private Object accountCode;
    private boolean duplicateRequest;
    private Object invoiceId;
    private String remarks;
    /**
     * Primitive, so 0 is sent when setRequestCode is never called.
     */
    private long requestCode;

    public Object getAccountCode() {
        return accountCode;
    }

    public Object getInvoiceId() {
        return invoiceId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setAccountCode(Object accountCode) {
        this.accountCode = accountCode;
    }

    public void setDuplicateRequest(boolean duplicateRequest) {
        this.duplicateRequest = duplicateRequest;
    }

    public void setInvoiceId(Object invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRequestCode(long requestCode) {
        this.requestCode = requestCode;
    }
}
