/*
 * Holder extending BaseMessage, not AdjustmentEntry, for a purchase's invoice date, ledger name,
 * party name, nested transport details and receiving date. Ledger name, party name and transport
 * details have both getters and setters. invoiceDate has only a getter, and receivingDate only a
 * setter.
 */
package com.as.common.messages;

/**
 * A purchase details message exchanged with the server.
 */
public class PurchaseDetailsMessage extends com.as.common.BaseMessage {

    private static final long serialVersionUID = 1L;

    private java.sql.Date invoiceDate;
    private String ledgerName;
    private String partyName;
    private TransportDetails transportDetails;
    private java.sql.Date receivingDate;

    public java.sql.Date getInvoiceDate() {
        return invoiceDate;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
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

    public void setTransportDetails(TransportDetails transportDetails) {
        this.transportDetails = transportDetails;
    }

    public void setReceivingDate(java.sql.Date receivingDate) {
        this.receivingDate = receivingDate;
    }
}
