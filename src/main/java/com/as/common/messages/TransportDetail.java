/*
 * Records a delivery's mode, gr number, gr date and state code through four setters that store
 * their arguments unchanged.
 */
package com.as.common.messages;

/**
 * A transport detail record exchanged with the server.
 */
public class TransportDetail extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String deliveryMode;
    /**
     * A java.sql.Date is a mutable java.util.Date subclass held by reference, so later changes to
     * the passed object show up in this record.
     */
    private java.sql.Date grDate;
    private String grNo;
    /**
     * stateCode is an Object and takes any type.
     */
    private Object stateCode;

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public void setGrDate(java.sql.Date grDate) {
        this.grDate = grDate;
    }

    public void setGrNo(String grNo) {
        this.grNo = grNo;
    }

    public void setStateCode(Object stateCode) {
        this.stateCode = stateCode;
    }
}
