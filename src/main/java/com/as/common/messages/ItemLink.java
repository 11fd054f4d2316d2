package com.as.common.messages;

/**
 * A item link record exchanged with the server.
 */
public class ItemLink extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object sis_id;

    public Object getSis_id() {
        return sis_id;
    }
}
