package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * A advance details record exchanged with the server.
 */
public class AdvanceDetails extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private BigDecimal adjustments;
    private Object allocations;
    private BigDecimal amount;
    private Vector lines;

    public BigDecimal getAdjustments() {
        return adjustments;
    }

    public Object getAllocations() {
        return allocations;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Vector getLines() {
        return lines;
    }
}
