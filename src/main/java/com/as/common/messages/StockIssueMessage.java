/*
 * Describes a stock issue by its issue date, the party's name and a nested TransportDetails object
 * that carries the shipping details.
 */
package com.as.common.messages;

/**
 * A stock issue message exchanged with the server.
 */
public class StockIssueMessage extends com.as.common.BaseMessage {

    private static final long serialVersionUID = 1L;

    /**
     * Typed Object, so the date keeps whatever type was stored and readers cast it themselves.
     */
    private Object issueDate;
    private String partyName;
    /**
     * Held by reference: the getter returns the same TransportDetails instance, so changes made to
     * it show up in this message.
     */
    private TransportDetails transportDetails;

    public Object getIssueDate() {
        return issueDate;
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
}
