package com.as.common.messages;

/**
 * A message record record exchanged with the server.
 */
public class MessageRecord extends com.as.common.AdjustmentEntry {

    /**
     * This class declares no fields, so everything it carries comes from its superclass.
     */
    private static final long serialVersionUID = 1L;
}
