package com.as.common.messages;

/**
 * A product group record exchanged with the server.
 */
public class ProductGroup extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * No setter here, so name is null unless the group arrives filled.
     */
    private String name;

    public String getName() {
        return name;
    }
}
