package com.as.common.messages;

/**
 * An item category record exchanged with the server.
 */
public class ItemCategory extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Typed Object with no setter; callers cast to the type they expect.
     */
    private Object name;

    public Object getName() {
        return name;
    }
}
