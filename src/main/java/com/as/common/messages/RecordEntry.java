package com.as.common.messages;

/**
 * A record entry record exchanged with the server.
 */
public class RecordEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Both id and name are untyped and read-only; cast on read.
     */
    private Object id;
    private Object name;

    public Object getId() {
        return id;
    }

    public Object getName() {
        return name;
    }
}
