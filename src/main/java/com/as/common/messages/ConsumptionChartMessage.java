package com.as.common.messages;

/**
 * A consumption chart message exchanged with the server.
 */
public class ConsumptionChartMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Null by default, since this class offers no setter for it.
     */
    private String name;

    public String getName() {
        return name;
    }
}
