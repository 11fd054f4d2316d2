package com.as.interfaces;

/**
 * Owner of a selection dialog: told when it is submitted or closed.
 */
public interface SelectionCallback {
    void onSubmit();
    /**
     * Separate from onSubmit, so a close can be told from a submit.
     */
    void onClose();
}
