/*
 * Holds a raw vector of items and a request type string, both set-only here.
 */
package com.as.common.messages;

import java.util.Vector;

/**
 * A batch info record exchanged with the server.
 */
public class BatchInfo extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * The Vector is raw, so any element type can be added without a compile error.
     */
    private Vector items;
    private String requestType;

    public void setItems(Vector items) {
        this.items = items;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
