package com.as.interfaces;

/**
 * Owner of a selector dialog: told of the account and item choices, submit and close.
 */
public interface SelectorController {
    void onAccountSelected();
    void onItemSelected();
    void onSubmit();
    /**
     * Separate from onSubmit, so a close can be told from a submit.
     */
    void onClose();
}
