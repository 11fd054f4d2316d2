/*
 * Pairs an int entry id with a string value, both readable and writable; the id is 0 and the value
 * null until set.
 */
package com.as.common.messages;

/**
 * A message entry record exchanged with the server.
 */
public class MessageEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private int entryId;
    private String value;

    public int getEntryId() {
        return entryId;
    }

    public void setEntryId(int entryId) {
        this.entryId = entryId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
