/*
 * Describes a request on an AdjustmentEntry base: action, operation, content and payload strings,
 * GSTIN values, an invoice id, a user id, a message key and a direct-print flag. Callers fill
 * every field through setters. Getters return the action, content, invoice id, message key,
 * operation, payload and user id exactly as stored.
 */
package com.as.common.messages;

/**
 * An export request sent to the server.
 */
public class ExportRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String action;
    private String content;
    /**
     * Defaults to false until setDirectPrintRequest(true) is called.
     */
    private boolean directPrintRequest;
    /**
     * gstin is typed Object, while senderGstin is a String. Each is stored as given, so callers
     * must keep the two in matching forms.
     */
    private Object gstin;
    /**
     * invoiceId and userId are boxed Longs, so they can be null. Unboxing a null into a long, as
     * in long id = getInvoiceId(), throws NullPointerException.
     */
    private Long invoiceId;
    private String msg_key;
    private String operation;
    /**
     * payload and content are plain Strings with no size limit or encoding applied here.
     */
    private String payload;
    private String senderGstin;
    private Long userId;

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDirectPrintRequest(boolean directPrintRequest) {
        this.directPrintRequest = directPrintRequest;
    }

    public void setGstin(Object gstin) {
        this.gstin = gstin;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setSenderGstin(String senderGstin) {
        this.senderGstin = senderGstin;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    public String getMsg_key() {
        return msg_key;
    }

    public String getOperation() {
        return operation;
    }

    public String getPayload() {
        return payload;
    }

    public Long getUserId() {
        return userId;
    }
}
