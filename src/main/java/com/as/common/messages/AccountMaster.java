/*
 * A read-only master entry with an id, a code, a name and a numeric nature. Code and name are
 * typed as Object, while Account keeps its nature as text.
 */
package com.as.common.messages;

/**
 * An account master record exchanged with the server.
 */
public class AccountMaster extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object code;
    private long id;
    private Object name;
    private long nature;

    public Object getCode() {
        return code;
    }

    public long getId() {
        return id;
    }

    public Object getName() {
        return name;
    }

    public long getNature() {
        return nature;
    }
}
