package com.as.interfaces;

/**
 * Owner of the group dialog: told of the parent choice, the name field, the trial-balance flag,
 * submit and close.
 */
public interface GroupController {
    void parentSelected();
    /**
     * Runs when the name field loses focus, not on each keystroke.
     */
    void groupNameFocusLost();
    void trialChanged();
    void submit();
    void dialogClosed();
}
