/*
 * Getter-only holder extending AdjustmentEntry for a purchase voucher. It holds an account id,
 * agent id, challan and invoice numbers, date, dispatch details as an InvoiceEntry, a Vector of
 * items, a purchase book id, remarks, and two tax id and amount pairs. It declares no setters.
 */
package com.as.common.messages;

import java.util.Vector;

/**
 * A purchase voucher record exchanged with the server.
 */
public class PurchaseVoucher extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object accountId;
    private int agentId;
    private String challanNo;
    private Object date;
    private InvoiceEntry dispatchDetails;
    private Object invoiceNo;
    /**
     * A raw Vector returned by reference, so element types are unchecked and readers must cast
     * each item.
     */
    private Vector items;
    private Object purchaseBookId;
    private String remarks;
    /**
     * Tax amounts are Objects while tax ids are ints, so an unset id reads 0 and an unset amount
     * reads null.
     */
    private Object tax1Amount;
    private int tax1Id;
    private Object tax2Amount;
    private int tax2Id;

    public Object getAccountId() {
        return accountId;
    }

    public int getAgentId() {
        return agentId;
    }

    public String getChallanNo() {
        return challanNo;
    }

    public Object getDate() {
        return date;
    }

    public InvoiceEntry getDispatchDetails() {
        return dispatchDetails;
    }

    public Object getInvoiceNo() {
        return invoiceNo;
    }

    public Vector getItems() {
        return items;
    }

    public Object getPurchaseBookId() {
        return purchaseBookId;
    }

    public String getRemarks() {
        return remarks;
    }

    public Object getTax1Amount() {
        return tax1Amount;
    }

    public int getTax1Id() {
        return tax1Id;
    }

    public Object getTax2Amount() {
        return tax2Amount;
    }

    public int getTax2Id() {
        return tax2Id;
    }
}
