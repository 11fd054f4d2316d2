/*
 * Describes one scheme by its free and required quantities, an id, a description and a
 * multiple-required flag. The class exposes only getters.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A scheme record record exchanged with the server.
 */
public class SchemeRecord extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Both quantities are BigDecimal and null until assigned, so comparing or dividing them needs
     * a null check first.
     */
    private BigDecimal freeQty;
    private BigDecimal requiredQty;
    private Object schemeId;
    private boolean multipleRequired;
    private String description;

    public BigDecimal getFreeQty() {
        return freeQty;
    }

    public BigDecimal getRequiredQty() {
        return requiredQty;
    }

    public Object getSchemeId() {
        return schemeId;
    }

    public boolean isMultipleRequired() {
        return multipleRequired;
    }

    public String getDescription() {
        return description;
    }
}
