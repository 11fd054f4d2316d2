/*
 * Holds the server's reply about a voucher as plain fields behind getters. Only the response id,
 * reference id and the two voucher number fields have setters here, and no value is checked on the
 * way in.
 */
package com.as.common.messages;

import java.util.Vector;

/**
 * A voucher response exchanged with the server.
 */
public class VoucherResponse extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Unset int fields such as this one and invoiceNo read as 0, and unset object fields read as
     * null.
     */
    private int response_id;
    private Object referenceId;
    private String voucherNo;
    private Vector entries;
    private Object failureReason;
    private Object fy_from_date;
    private int invoiceNo;
    private Object msg_key;
    /**
     * Kept apart from voucherNo: each has its own setter, so writing one leaves the other as it
     * was.
     */
    private String voucherNumber;

    public int getResponse_id() {
        return response_id;
    }

    public Object getReferenceId() {
        return referenceId;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public Vector getEntries() {
        return entries;
    }

    public Object getFailureReason() {
        return failureReason;
    }

    public Object getFy_from_date() {
        return fy_from_date;
    }

    public int getInvoiceNo() {
        return invoiceNo;
    }

    public Object getMsg_key() {
        return msg_key;
    }

    public String getVoucherNumber() {
        return voucherNumber;
    }

    public void setResponse_id(int response_id) {
        this.response_id = response_id;
    }

    public void setVoucherNumber(String voucherNumber) {
        this.voucherNumber = voucherNumber;
    }

    public void setReferenceId(Object referenceId) {
        this.referenceId = referenceId;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }
}
