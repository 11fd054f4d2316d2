/*
 * Exposes a main and an additional tax rate, each paired with a numeric rate type, plus a hidden
 * flag, through getters only on an AdjustmentEntry base.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A group tax record exchanged with the server.
 */
public class GroupTax extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * additionalRate and rate are BigDecimals that read null until filled. Their rate-type longs
     * read 0, so an unfilled type shows as 0.
     */
    private BigDecimal additionalRate;
    private long additionalRateType;
    private BigDecimal rate;
    private long rateType;
    /**
     * Defaults to false, so a group tax reads as visible unless the flag was set.
     */
    private boolean hidden;

    public BigDecimal getAdditionalRate() {
        return additionalRate;
    }

    public long getAdditionalRateType() {
        return additionalRateType;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public long getRateType() {
        return rateType;
    }

    public boolean isHidden() {
        return hidden;
    }
}
