package com.as.common.messages;

/**
 * A rate info record exchanged with the server.
 */
public class RateInfo extends com.as.common.AdjustmentEntry {

    /**
     * Declares no fields of its own; it carries only what AdjustmentEntry declares.
     */
    private static final long serialVersionUID = 1L;
}
