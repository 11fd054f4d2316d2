package com.as.interfaces;

/**
 * Owner of the period selection dialog: told of submit, close and selection changes.
 */
public interface DialogHost {
    void onSubmit();
    void onClose();
    /**
     * Told of every selection change, not only the final choice.
     */
    void onSelectionChanged();
}
