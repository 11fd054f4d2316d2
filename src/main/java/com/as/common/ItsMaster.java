/*
 * Carries stock figures for one item, style and type, readable only. Stock counts and the item id
 * are Object and need casts, while the style and type ids are long and the active flag starts
 * false.
 */
package com.as.common;

import java.io.Serializable;

/**
 * An its master record exchanged with the server.
 */
public class ItsMaster implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object currentStock;
    private Object itemId;
    private Object openingStock;
    private long styleId;
    private long typeId;
    private boolean active;

    public Object getCurrentStock() {
        return currentStock;
    }

    public Object getItemId() {
        return itemId;
    }

    public Object getOpeningStock() {
        return openingStock;
    }

    public long getStyleId() {
        return styleId;
    }

    public long getTypeId() {
        return typeId;
    }

    public boolean isActive() {
        return active;
    }
}
