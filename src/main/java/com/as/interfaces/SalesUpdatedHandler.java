package com.as.interfaces;

/**
 * Keeps whether the package sale just sent was updated on the server.
 */
public interface SalesUpdatedHandler {
    boolean isSalesUpdated();
    /**
     * Stores the flag that isSalesUpdated returns.
     */
    void setSalesUpdated(boolean updated);
}
