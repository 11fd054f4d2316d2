/*
 * Hands each action event to manualCheckActionPerformed on the GoodsReturnedDialog supplied to the
 * constructor; the target never changes after construction, and the event is not altered.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to GoodsReturnedDialog's manualCheckActionPerformed handler.
 */
final class GoodsReturnedManualCheckForwarder implements ActionListener {

    private GoodsReturnedDialog target;

    GoodsReturnedManualCheckForwarder(GoodsReturnedDialog target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        target.manualCheckActionPerformed(event);
    }
}
