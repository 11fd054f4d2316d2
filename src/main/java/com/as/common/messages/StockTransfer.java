/*
 * Describes a move of stock between two period ids, with its document date and docNo, the list of
 * moved items, the transporter id, the vehicle number and the user's id.
 */
package com.as.common.messages;

import java.util.Vector;

/**
 * A stock transfer record exchanged with the server.
 */
public class StockTransfer extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * docDate is an Object, so readers must cast it to whatever type was stored.
     */
    private Object docDate;
    private boolean docNo;
    private int fromPeriodId;
    /**
     * A raw Vector shared by reference: getItems returns this same list, so adding or removing
     * through it changes the transfer; its default is null.
     */
    private Vector items;
    private int toPeriodId;
    private String transporterId;
    /**
     * A boxed Long that may be null; unboxing getUserId() into a long throws NullPointerException
     * when it is.
     */
    private Long userId;
    private String vehicleNo;

    public Object getDocDate() {
        return docDate;
    }

    public boolean getDocNo() {
        return docNo;
    }

    public int getFromPeriodId() {
        return fromPeriodId;
    }

    public Vector getItems() {
        return items;
    }

    public int getToPeriodId() {
        return toPeriodId;
    }

    public String getTransporterId() {
        return transporterId;
    }

    public void setTransporterId(String transporterId) {
        this.transporterId = transporterId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
