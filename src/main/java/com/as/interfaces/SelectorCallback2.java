package com.as.interfaces;

/**
 * Owner of the fourth selector dialog: told of the account, item, type/style and item combo
 * choices, and when it is submitted or closed.
 */
public interface SelectorCallback2 {
    void onAccountSelected();
    void onItemSelected();
    void onTypeSelected();
    /**
     * Separate from onItemSelected: told when the item combo changes.
     */
    void onItemComboChanged();
    void onSubmit();
    void onClose();
}
