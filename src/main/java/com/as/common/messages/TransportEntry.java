package com.as.common.messages;

/**
 * A transport entry record exchanged with the server.
 */
public class TransportEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object gstNo;
    private Object gstin;
    private Object name;
    private Object transportName;

    public Object getGstNo() {
        return gstNo;
    }

    public Object getGstin() {
        return gstin;
    }

    public Object getName() {
        return name;
    }

    public Object getTransportName() {
        return transportName;
    }
}
