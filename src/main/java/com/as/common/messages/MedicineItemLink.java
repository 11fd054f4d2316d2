/*
 * Carries a command about the link between an item and a medicine item: the sender sets the
 * command, both ids and a module name, and each is stored as given.
 */
package com.as.common.messages;

/**
 * A medicine item link record exchanged with the server.
 */
public class MedicineItemLink extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String command;
    private long itemId;
    private long medItemId;
    private String moduleName;

    public void setCommand(String command) {
        this.command = command;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setMedItemId(long medItemId) {
        this.medItemId = medItemId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
