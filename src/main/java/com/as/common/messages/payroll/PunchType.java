package com.as.common.messages.payroll;

/**
 * Whether an attendance punch marks coming in or going out.
 */
public enum PunchType {
    PUNCH_IN("PUNCH_IN"),
    PUNCH_OUT("PUNCH_OUT");

    /**
     * Each value equals its constant's name, so getValue() and name() give the same text.
     */
    private final String value;

    PunchType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
