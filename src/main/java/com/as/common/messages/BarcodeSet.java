/*
 * Groups barcode rows into a named set with a description, a config id, a message key and a
 * deletion flag. It holds two separate identifiers, id and barcodeSetId, each with its own
 * accessors; setting one leaves the other as it was. Config id and description are read-only here
 * and the deletion flag is set-only.
 */
package com.as.common.messages;

import java.util.Vector;

/**
 * A barcode set record exchanged with the server.
 */
public class BarcodeSet extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private long barcodeConfigId;
    private Object description;
    private Object id;
    private Object name;
    private Vector rows;
    private Object barcodeSetId;
    /**
     * deletionRequest starts false.
     */
    private boolean deletionRequest;
    private String msg_key;

    public long getBarcodeConfigId() {
        return barcodeConfigId;
    }

    public Object getDescription() {
        return description;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    /**
     * getRows hands back the stored vector itself, so adding or removing entries through it
     * changes this set's rows.
     */
    public Vector getRows() {
        return rows;
    }

    public void setRows(Vector rows) {
        this.rows = rows;
    }

    public String getMsg_key() {
        return msg_key;
    }

    public Object getBarcodeSetId() {
        return barcodeSetId;
    }

    public void setBarcodeSetId(Object barcodeSetId) {
        this.barcodeSetId = barcodeSetId;
    }

    public void setDeletionRequest(boolean deletionRequest) {
        this.deletionRequest = deletionRequest;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }
}
