package com.as.interfaces;

/**
 * Owner of the two-table information selector: told when it is submitted or closed.
 */
public interface InfoSelectorTwoTableCallback {
    void onSubmit();
    /**
     * Separate from onSubmit, so a close can be told from a submit.
     */
    void onClose();
}
