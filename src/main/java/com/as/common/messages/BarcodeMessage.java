/*
 * Carries one barcode request: a code, an id, an order id and order details, a print flag, a
 * request type and a source. Every field can be set, but only the request type, id, print flag and
 * source have getters; code, order id and order details are set-only here.
 */
package com.as.common.messages;

/**
 * A barcode message exchanged with the server.
 */
public class BarcodeMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String code;
    private Object id;
    private Object orderDetails;
    private Object orderId;
    /**
     * printRequest starts false, so isPrintRequest reports false until setPrintRequest(true) is
     * called.
     */
    private boolean printRequest;
    /**
     * getRequestType returns null when setRequestType was never called.
     */
    private String requestType;
    private Object source;

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setOrderDetails(Object orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    public void setPrintRequest(boolean printRequest) {
        this.printRequest = printRequest;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public Object getId() {
        return id;
    }

    public boolean isPrintRequest() {
        return printRequest;
    }

    public Object getSource() {
        return source;
    }
}
