package com.as.common.messages;

/**
 * An extra record record exchanged with the server.
 */
public class ExtraRecord extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * No setter: a freshly constructed instance returns null from getCode.
     */
    private String code;

    public String getCode() {
        return code;
    }
}
