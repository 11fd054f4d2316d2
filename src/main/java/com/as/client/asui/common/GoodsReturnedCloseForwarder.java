/*
 * Sends each action event to closeButtonActionPerformed on the single GoodsReturnedDialog fixed at
 * construction; it adds no handling of its own.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to GoodsReturnedDialog's closeButtonActionPerformed handler.
 */
final class GoodsReturnedCloseForwarder implements ActionListener {

    private GoodsReturnedDialog target;

    GoodsReturnedCloseForwarder(GoodsReturnedDialog target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        target.closeButtonActionPerformed(event);
    }
}
