package com.as.common.messages;

/**
 * A batch message exchanged with the server.
 */
public class BatchMessage extends com.as.common.AdjustmentEntry {

    /**
     * Carries no fields of its own beyond what it inherits.
     */
    private static final long serialVersionUID = 1L;
}
