package com.as.common;

/**
 * A message exchanged with the server.
 */
public class Message extends AdjustmentEntry {

    private static final long serialVersionUID = 1L;
}
