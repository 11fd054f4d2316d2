package com.as.common.messages;

import java.util.Collection;

/**
 * A reminder list message record exchanged with the server.
 */
public class ReminderListMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Collection reminders;
    private String command;
    private String moduleName;

    public Collection getReminders() {
        return reminders;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
