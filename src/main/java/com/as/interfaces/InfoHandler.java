package com.as.interfaces;

/**
 * Owner of the one-field information selector ({@code commonUI.InfoDialog}), which the dialog
 * registry builds for it: told when the selector is submitted or closed.
 */
public interface InfoHandler {
    void onSubmit();
    /**
     * Separate from onSubmit, so a close can be told from a submit.
     */
    void onClose();
}
