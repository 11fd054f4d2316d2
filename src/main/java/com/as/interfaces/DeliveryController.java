package com.as.interfaces;

/**
 * Owner of the small name, rename and password dialogs: told of submit, close and field events.
 */
public interface DeliveryController {
    void onSubmit();
    void onClose();
    /**
     * Separate from onClose; an implementer has to handle both.
     */
    void onDialogClosed();
    void onDescriptionFocusLost();
    void onRenameAction();
}
