/*
 * Carries an item id and a deletion flag to the server; the flag defaults to false and the id to
 * 0, and each getter returns exactly what its setter stored.
 */
package com.as.common.messages;

/**
 * An item allocation request sent to the server.
 */
public class ItemAllocationRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private boolean deletionRequest;
    private long itemId;

    public void setDeletionRequest(boolean deletionRequest) {
        this.deletionRequest = deletionRequest;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getItemId() {
        return itemId;
    }

    public boolean isDeletionRequest() {
        return deletionRequest;
    }
}
