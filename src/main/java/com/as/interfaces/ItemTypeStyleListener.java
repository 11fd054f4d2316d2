package com.as.interfaces;

/**
 * Owner of the item type/style table dialog: told of add, delete, item code choice, submit and close.
 */
public interface ItemTypeStyleListener {
    void onAdd();
    void onDelete();
    /**
     * Told when an item code is chosen in the dialog.
     */
    void onItemCodeSelected();
    void onSubmit();
    void onClose();
}
