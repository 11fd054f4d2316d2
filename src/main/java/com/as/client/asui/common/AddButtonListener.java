package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the goods-returned dialog's Add button to its addButtonActionPerformed handler.
 */
final class AddButtonListener implements ActionListener {
    private final GoodsReturnedDialog owner;

    AddButtonListener(GoodsReturnedDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event goes on unchanged to the dialog's handler, which does the add.
        this.owner.addButtonActionPerformed(e);
    }
}
