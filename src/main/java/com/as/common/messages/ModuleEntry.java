package com.as.common.messages;

/**
 * A module entry record exchanged with the server.
 */
public class ModuleEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields are untyped Objects with no setters, so an instance built locally reads null.
     */
    private Object itemId;
    private Object oldName;

    public Object getItemId() {
        return itemId;
    }

    public Object getOldName() {
        return oldName;
    }
}
