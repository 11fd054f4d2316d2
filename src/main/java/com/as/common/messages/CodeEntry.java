package com.as.common.messages;

/**
 * A code entry record exchanged with the server.
 */
public class CodeEntry extends com.as.common.AdjustmentEntry {

    /**
     * This class adds no fields, so only the superclass state travels with it.
     */
    private static final long serialVersionUID = 1L;
}
