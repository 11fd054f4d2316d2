package com.as.common.messages.crm;

/**
 * A crm cycle step record exchanged with the server.
 */
public class CrmCycleStep extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object cycleName;
    /**
     * stepNo is text, so sorting steps by it puts "10" before "2".
     */
    private String stepNo;

    public Object getCycleName() {
        return cycleName;
    }

    public String getStepNo() {
        return stepNo;
    }
}
