package com.as.common.messages;

/**
 * A stock message exchanged with the server.
 */
public class StockMessage extends com.as.common.AdjustmentEntry {

    /**
     * Adds no fields: only its type and inherited state tell it apart.
     */
    private static final long serialVersionUID = 1L;
}
