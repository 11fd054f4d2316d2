/*
 * Records one delivery against an order: its dates, delivered quantity, mode, delivery number,
 * item, order references and stockist. Each setter stores its argument unchanged.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A delivery entry record exchanged with the server.
 */
public class DeliveryEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * date and deliveryDate are separate Object fields, so setting one leaves the other untouched.
     */
    private Object date;
    /**
     * Kept as given with no scale or sign check, so 2.50 and 2.5 are stored with their own
     * differing scales.
     */
    private BigDecimal deliveredQty;
    private Object deliveryDate;
    private String deliveryMode;
    private String deliveryNo;
    private Object itemId;
    /**
     * orderNo, sapOrderRef and sapType are primitive longs, so any left unset are 0.
     */
    private long orderNo;
    private String orderType;
    private long sapOrderRef;
    private long sapType;
    private Object stockistCode;

    public void setDate(Object date) {
        this.date = date;
    }

    public void setDeliveredQty(BigDecimal deliveredQty) {
        this.deliveredQty = deliveredQty;
    }

    public void setDeliveryDate(Object deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setItemId(Object itemId) {
        this.itemId = itemId;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setSapOrderRef(long sapOrderRef) {
        this.sapOrderRef = sapOrderRef;
    }

    public void setSapType(long sapType) {
        this.sapType = sapType;
    }

    public void setStockistCode(Object stockistCode) {
        this.stockistCode = stockistCode;
    }
}
