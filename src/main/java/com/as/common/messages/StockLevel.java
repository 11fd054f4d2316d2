/*
 * Sets stock limits for one item: the caller names the item, style, type and period through
 * setters and fills the maximum level and rol as exact decimals that can be read back.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A stock level record exchanged with the server.
 */
public class StockLevel extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal keeps the quantities exact and, being immutable, can be handed out by the getters
     * as stored; an unset limit reads as null.
     */
    private BigDecimal maxLevel;
    private BigDecimal rol;
    /**
     * Unset item, style and type ids read as 0, while periodId is an Object and stays null until
     * set.
     */
    private long itemId;
    private Object periodId;
    private long styleId;
    private long typeId;

    public BigDecimal getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(BigDecimal maxLevel) {
        this.maxLevel = maxLevel;
    }

    public BigDecimal getRol() {
        return rol;
    }

    public void setRol(BigDecimal rol) {
        this.rol = rol;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setPeriodId(Object periodId) {
        this.periodId = periodId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
