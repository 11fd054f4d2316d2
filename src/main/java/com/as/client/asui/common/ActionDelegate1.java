package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to GoodsReturnedDialog's submitButtonActionPerformed handler.
 */
final class ActionDelegate1 implements ActionListener {

    private GoodsReturnedDialog target;

    ActionDelegate1(GoodsReturnedDialog target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        target.submitButtonActionPerformed(event);
    }
}
