package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the goods-returned dialog's Delete button to its deleteButtonActionPerformed handler.
 */
final class DeleteButtonListener implements ActionListener {
    private final GoodsReturnedDialog owner;

    DeleteButtonListener(GoodsReturnedDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged, so the handler sees the original source and command.
        this.owner.deleteButtonActionPerformed(e);
    }
}
