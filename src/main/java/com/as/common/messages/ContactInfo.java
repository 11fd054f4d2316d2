package com.as.common.messages;

/**
 * A contact info record exchanged with the server.
 */
public class ContactInfo extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String code;
    private String id;
    private String name;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
