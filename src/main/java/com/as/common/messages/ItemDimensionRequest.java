/*
 * Carries an item's length and breadth, a command string, a module name and an old name toward the
 * server; all but oldName can only be set here, and oldName can only be read, so it holds a value
 * only when the object arrives filled.
 */
package com.as.common.messages;

/**
 * An item dimension request sent to the server.
 */
public class ItemDimensionRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String oldName;
    private long breadth;
    private String command;
    private long length;
    private String moduleName;

    public String getOldName() {
        return oldName;
    }

    public void setBreadth(long breadth) {
        this.breadth = breadth;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
