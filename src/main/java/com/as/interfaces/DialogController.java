package com.as.interfaces;

/**
 * Owner of the information dialog: told when a row is added or deleted, other details are asked for,
 * or the dialog closes.
 */
public interface DialogController {
    void addPerformed();
    void deletePerformed();
    void otherDetailsPerformed();
    /**
     * Told as the dialog is closing; no argument says how it closed.
     */
    void dialogClosing();
}
