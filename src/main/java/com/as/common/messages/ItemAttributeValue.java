package com.as.common.messages;

/**
 * An item attribute value record exchanged with the server.
 */
public class ItemAttributeValue extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String attributeId;
    /**
     * Typed Object here, where ItemAttribute keeps its value as a String.
     */
    private Object value;

    public String getAttributeId() {
        return attributeId;
    }

    public Object getValue() {
        return value;
    }
}
