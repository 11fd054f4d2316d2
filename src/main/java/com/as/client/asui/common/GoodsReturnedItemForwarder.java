/*
 * Relays every action event it receives to itemFieldActionPerformed on the GoodsReturnedDialog
 * stored when it was created, leaving all handling to the dialog.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to GoodsReturnedDialog's itemFieldActionPerformed handler.
 */
final class GoodsReturnedItemForwarder implements ActionListener {

    private GoodsReturnedDialog target;

    GoodsReturnedItemForwarder(GoodsReturnedDialog target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        target.itemFieldActionPerformed(event);
    }
}
