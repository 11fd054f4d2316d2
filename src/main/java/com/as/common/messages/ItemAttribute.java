package com.as.common.messages;

/**
 * An item attribute record exchanged with the server.
 */
public class ItemAttribute extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * No setters; both fields read null unless filled by other means.
     */
    private String value;
    private String attributeId;

    public String getValue() {
        return value;
    }

    public String getAttributeId() {
        return attributeId;
    }
}
