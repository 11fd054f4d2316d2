package com.as.interfaces;

/**
 * Owner of a text dialog with two check boxes: told when the user submits it.
 */
public interface CheckCallback {
    /**
     * Passes no values; whatever was entered has to be read from the dialog.
     */
    void onSubmit();
}
