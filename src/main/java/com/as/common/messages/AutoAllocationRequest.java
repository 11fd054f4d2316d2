package com.as.common.messages;

/**
 * An auto allocation request sent to the server.
 */
public class AutoAllocationRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Zero until set; zero cannot be told from an unset id.
     */
    private long itemId;

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getItemId() {
        return itemId;
    }
}
