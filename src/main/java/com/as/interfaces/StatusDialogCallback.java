package com.as.interfaces;

/**
 * Owner of the set-status dialog: told when it is submitted or closed.
 */
public interface StatusDialogCallback {
    void onSubmit();
    /**
     * Separate from onSubmit, so a close can be told from a submit.
     */
    void onDialogClosed();
}
