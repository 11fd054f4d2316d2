package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a selection in the goods-returned dialog's style box to its styleFieldActionPerformed
 * handler.
 */
final class StyleSelectionListener implements ActionListener {
    private final GoodsReturnedDialog owner;

    StyleSelectionListener(GoodsReturnedDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Holds no state of its own; the dialog's handler gets the original event unchanged.
        this.owner.styleFieldActionPerformed(e);
    }
}
