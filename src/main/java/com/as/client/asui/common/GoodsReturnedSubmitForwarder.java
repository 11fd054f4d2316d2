/*
 * Calls submitButtonActionPerformed on the GoodsReturnedDialog held since construction for every
 * action event, passing the event through unchanged so the dialog does all the work.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to GoodsReturnedDialog's submitButtonActionPerformed handler.
 */
final class GoodsReturnedSubmitForwarder implements ActionListener {

    private GoodsReturnedDialog target;

    GoodsReturnedSubmitForwarder(GoodsReturnedDialog target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        target.submitButtonActionPerformed(event);
    }
}
