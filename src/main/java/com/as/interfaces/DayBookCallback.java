package com.as.interfaces;

/**
 * Owner of the day book dialog: told when it is submitted or closed.
 */
public interface DayBookCallback {
    void onSubmit();
    /**
     * Separate from onSubmit, so the owner can tell a close from a submit.
     */
    void onClose();
}
