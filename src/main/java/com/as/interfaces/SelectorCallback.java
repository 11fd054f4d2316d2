package com.as.interfaces;

/**
 * Owner of the information selector dialog: told of submit, close and selection, and asked which
 * command opened it.
 */
public interface SelectorCallback {
    void onSubmit();
    void onClose();
    void onSelection();
    /**
     * Lets the dialog ask which command opened it.
     */
    String getCommand();
}
