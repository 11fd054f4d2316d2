/*
 * Holds an advance's amount, adjustments, allocations, linked invoice and line vector behind
 * getters alone. With no setter or constructor here, a freshly constructed instance returns null
 * from all five, so callers must handle null before doing BigDecimal arithmetic on amount or
 * adjustments.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * An advance details record exchanged with the server.
 */
public class AdvanceDetails extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private BigDecimal adjustments;
    private Object allocations;
    private BigDecimal amount;
    private Invoice invoice;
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

    public Invoice getInvoice() {
        return invoice;
    }

    public Vector getLines() {
        return lines;
    }
}
