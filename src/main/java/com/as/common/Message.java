package com.as.common;

/**
 * Base of the messages that carry data for an export (e.g. an export data message).
 */
public class Message extends AdjustmentEntry {

    /**
     * Pinned explicitly so the serial identity does not follow the class shape.
     */
    private static final long serialVersionUID = 1L;
}
