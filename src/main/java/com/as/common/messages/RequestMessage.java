/*
 * Holds a single key and value pair of strings, both null until set, with plain getters and
 * setters and no checks.
 */
package com.as.common.messages;

/**
 * A request message exchanged with the server.
 */
public class RequestMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
