/*
 * Holds one entry line: an item, a type and a style as long ids, a decimal number of packs, and a
 * description and rate typed as Object.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An entry row record exchanged with the server.
 */
public class EntryRow implements Serializable {

    private static final long serialVersionUID = 1L;

    private long itemId;
    private BigDecimal packs;
    private long styleId;
    private Object description;
    /**
     * The rate is typed as Object, not BigDecimal like packs, so code that computes with it must
     * first cast it to its real type.
     */
    private Object rate;
    private long typeId;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public BigDecimal getPacks() {
        return packs;
    }

    public void setPacks(BigDecimal packs) {
        this.packs = packs;
    }

    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setRate(Object rate) {
        this.rate = rate;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
