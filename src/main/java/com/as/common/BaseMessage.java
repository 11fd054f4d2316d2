package com.as.common;

/**
 * A base message exchanged with the server.
 */
public class BaseMessage extends AdjustmentEntry {

    private static final long serialVersionUID = 1L;
}
