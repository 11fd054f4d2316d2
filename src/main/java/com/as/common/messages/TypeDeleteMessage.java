package com.as.common.messages;

/**
 * A type delete message exchanged with the server.
 */
public class TypeDeleteMessage extends com.as.common.AdjustmentEntry {

    /**
     * Adds no fields and carries only what the superclass holds.
     */
    private static final long serialVersionUID = 1L;
}
