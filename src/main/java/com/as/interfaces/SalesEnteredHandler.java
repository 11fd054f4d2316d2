package com.as.interfaces;

/**
 * Keeps whether the package sale just sent was entered on the server.
 */
public interface SalesEnteredHandler {
    boolean isSalesEntered();
    /**
     * Stores the flag that isSalesEntered returns.
     */
    void setSalesEntered(boolean entered);
}
