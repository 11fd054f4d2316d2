package com.as.common.messages;

/**
 * A flag type record exchanged with the server.
 */
public class FlagType extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * No setters: label and message are null on a freshly constructed instance.
     */
    private String label;
    private String message;

    public String getLabel() {
        return label;
    }

    public String getMessage() {
        return message;
    }
}
