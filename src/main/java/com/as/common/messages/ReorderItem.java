/*
 * Carries one reorder level as a BigDecimal. It stays null until setReorderLevel is called and
 * keeps the scale of the value passed in.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A reorder item record exchanged with the server.
 */
public class ReorderItem extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private BigDecimal reorderLevel;

    public BigDecimal getReorderLevel() {
        return reorderLevel;
    }

    public void setReorderLevel(BigDecimal reorderLevel) {
        this.reorderLevel = reorderLevel;
    }
}
