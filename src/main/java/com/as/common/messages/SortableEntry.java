package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A sortable entry record exchanged with the server.
 */
public class SortableEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Getters only; name is a BigDecimal here, and sequence reads 0 when unset.
     */
    private BigDecimal name;
    private int sequence;

    public BigDecimal getName() {
        return name;
    }

    public int getSequence() {
        return sequence;
    }
}
