/*
 * Passes each action event, unchanged, to barcodeFieldActionPerformed on the GoodsReturnedDialog
 * given at construction, so the handler's logic stays in the dialog.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to GoodsReturnedDialog's barcodeFieldActionPerformed handler.
 */
final class GoodsReturnedBarcodeForwarder implements ActionListener {

    private GoodsReturnedDialog target;

    GoodsReturnedBarcodeForwarder(GoodsReturnedDialog target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        target.barcodeFieldActionPerformed(event);
    }
}
