/*
 * Bundles a command string, a module name and a Vector of reminders. Callers set the fields and
 * read back the command and the reminder list.
 */
package com.as.common.messages;

import java.util.Vector;

/**
 * A reminder list message exchanged with the server.
 */
public class ReminderListMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Vector reminders;
    private String command;
    private String moduleName;

    public Vector getReminders() {
        return reminders;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Stores the caller's Vector itself, so later changes to that Vector show through
     * getReminders.
     */
    public void setReminders(Vector reminders) {
        this.reminders = reminders;
    }

    public String getCommand() {
        return command;
    }
}
