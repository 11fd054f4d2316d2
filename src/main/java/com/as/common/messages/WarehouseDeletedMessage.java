package com.as.common.messages;

/**
 * A warehouse deleted message exchanged with the server.
 */
public class WarehouseDeletedMessage extends com.as.common.AdjustmentEntry {

    /**
     * Carries no fields of its own; the message's class is its whole content.
     */
    private static final long serialVersionUID = 1L;
}
