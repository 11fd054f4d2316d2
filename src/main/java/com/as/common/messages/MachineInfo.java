package com.as.common.messages;

/**
 * A machine info record exchanged with the server.
 */
public class MachineInfo extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * There is no setter here, so an instance built locally reads null.
     */
    private String machineName;

    public String getMachineName() {
        return machineName;
    }
}
