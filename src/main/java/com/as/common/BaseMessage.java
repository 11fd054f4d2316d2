package com.as.common;

/**
 * Base of the detail messages a report handler receives (sale and purchase details, stock issues,
 * entry lists).
 */
public class BaseMessage extends AdjustmentEntry {

    /**
     * Adds no state of its own; everything it carries comes from AdjustmentEntry.
     */
    private static final long serialVersionUID = 1L;
}
