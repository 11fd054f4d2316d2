package com.as.interfaces;

import com.as.common.messages.StockMessage;

/**
 * Told the outcome of a stock update sent to the server.
 */
public interface StockListener {
    /**
     * Both defaults are empty, so implement only the outcome you need.
     */
    default void stockUpdatedSuccessfully(StockMessage message) {
    }

    default void stockUpdatedFailed(StockMessage message) {
    }
}
