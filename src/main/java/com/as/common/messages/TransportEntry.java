/*
 * Describes a transporter by a string id, two tax-number fields and two name fields; every field
 * except the id is typed Object.
 */
package com.as.common.messages;

/**
 * A transport entry record exchanged with the server.
 */
public class TransportEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * The id is a String, so two ids must be compared with equals rather than ==, and leading
     * zeros survive.
     */
    private String id;
    /**
     * gstNo and gstin are separate fields with their own accessors; setting one never fills the
     * other, so a reader needing a tax number may have to check both.
     */
    private Object gstNo;
    private Object gstin;
    /**
     * name and transportName are likewise kept apart, and each is returned exactly as stored.
     */
    private Object name;
    private Object transportName;

    /** The transporter's id, by which bills name their transporter. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getGstNo() {
        return gstNo;
    }

    public void setGstNo(Object gstNo) {
        this.gstNo = gstNo;
    }

    public Object getGstin() {
        return gstin;
    }

    public void setGstin(Object gstin) {
        this.gstin = gstin;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public Object getTransportName() {
        return transportName;
    }
}
