/*
 * Extends BaseMessage rather than AdjustmentEntry, unlike the other classes here. It carries an
 * account id, a party name, transport details and two java.sql.Date values for one sale.
 */
package com.as.common.messages;

/**
 * A sale details message exchanged with the server.
 */
public class SaleDetailsMessage extends com.as.common.BaseMessage {

    private static final long serialVersionUID = 1L;

    /**
     * accountId is long and reads 0 until set.
     */
    private long accountId;
    private java.sql.Date invoiceDate;
    private String partyName;
    private TransportDetails transportDetails;
    private java.sql.Date receivingDate;

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public java.sql.Date getInvoiceDate() {
        return invoiceDate;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public TransportDetails getTransportDetails() {
        return transportDetails;
    }

    /**
     * Stores the given TransportDetails reference, so later edits to that object appear in this
     * message.
     */
    public void setTransportDetails(TransportDetails transportDetails) {
        this.transportDetails = transportDetails;
    }

    public void setReceivingDate(java.sql.Date receivingDate) {
        this.receivingDate = receivingDate;
    }
}
