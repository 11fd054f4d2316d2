package com.as.common.messages;

/**
 * An item link record exchanged with the server.
 */
public class ItemLink extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * No setter here, so this reads 0 unless filled by other means.
     */
    private long sis_id;

    public long getSis_id() {
        return sis_id;
    }
}
