package com.as.interfaces;

/**
 * Owner of the period selector dialog: told of the account, item and style choices, the check box,
 * submit and close.
 */
public interface PeriodCallback {
    void onAccountSelected();
    void onItemSelected();
    void onStyleSelected();
    /**
     * Told on each change of the check box, either way.
     */
    void onCheckBoxChanged();
    void onSubmit();
    void onClose();
}
