/*
 * An immutable record of one reminder's status: its id, whether it was dismissed, and the
 * activation time. All three are fixed by the constructor and only read afterwards.
 */
package com.as.common.messages;

/**
 * Tells the server that a reminder went off (with its time) or was dismissed.
 */
public class ReminderStatusMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;


    private final Long reminderId;
    private final boolean dismissed;
    private final java.sql.Timestamp activatedTime;

    /**
     * Stores the arguments as given with no checks, so a null id or time passes through. The
     * Timestamp is shared, not copied, and can still be changed through getActivatedTime.
     */
    public ReminderStatusMessage(Long reminderId, boolean dismissed, java.sql.Timestamp activatedTime) {
        this.reminderId = reminderId;
        this.dismissed = dismissed;
        this.activatedTime = activatedTime;
    }

    public Long getReminderId() {
        return reminderId;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public java.sql.Timestamp getActivatedTime() {
        return activatedTime;
    }
}
