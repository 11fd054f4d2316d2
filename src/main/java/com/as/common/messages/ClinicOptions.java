package com.as.common.messages;

/**
 * A clinic options record exchanged with the server.
 */
public class ClinicOptions extends com.as.common.AdjustmentEntry {

    /**
     * Keep the UID in step with the server.
     */
    private static final long serialVersionUID = 1L;

    /**
     * labTest is false until it is set.
     */
    private boolean labTest;

    public boolean isLabTest() {
        return labTest;
    }

    public void setLabTest(boolean labTest) {
        this.labTest = labTest;
    }
}
