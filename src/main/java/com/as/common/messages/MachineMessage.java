package com.as.common.messages;

/**
 * A machine message exchanged with the server.
 */
public class MachineMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object machineId;

    public Object getMachineId() {
        return machineId;
    }
}
