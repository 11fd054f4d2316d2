package com.as.interfaces;

/**
 * Owner of a selector dialog: told of submit, cancel, close and selection changes.
 */
public interface DialogCallback {
    void onSubmit();
    /**
     * onCancel and onClose are separate calls, so each needs handling.
     */
    void onCancel();
    void onClose();
    void onSelectionChanged();
}
