package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selection listener of the barcode dialog's custom print list; choosing an entry needs no action.
 */
final class NoOpListenerBe implements ActionListener {

    /**
     * The barcode dialog is not kept, so selecting an entry changes nothing at once.
     */
    NoOpListenerBe(BarCodeAdvanceDialog owner) {
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
