package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a selection in the goods-returned dialog's type box to its typeFieldActionPerformed
 * handler.
 */
final class TypeSelectionListener implements ActionListener {
    private final GoodsReturnedDialog owner;

    TypeSelectionListener(GoodsReturnedDialog owner) {
        this.owner = owner;
    }

    /**
     * Passes the event unchanged; any check on its source or command belongs in the owner's
     * handler.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.typeFieldActionPerformed(e);
    }
}
