/*
 * Packs a command for the kot module: the sender sets a command string, an item reference typed as
 * Object, a module name and a message key, and each is stored as given.
 */
package com.as.common.messages;

/**
 * A kot message exchanged with the server.
 */
public class KotMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String command;
    private Object itemId;
    private String moduleName;
    private String msg_key;

    public void setCommand(String command) {
        this.command = command;
    }

    public void setItemId(Object itemId) {
        this.itemId = itemId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }
}
