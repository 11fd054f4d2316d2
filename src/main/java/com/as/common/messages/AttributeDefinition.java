package com.as.common.messages;

/**
 * An attribute definition record exchanged with the server.
 */
public class AttributeDefinition extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object name;

    public Object getName() {
        return name;
    }
}
