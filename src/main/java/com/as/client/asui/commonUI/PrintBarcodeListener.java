/*
 * Holds the dialog for the print-barcode checkbox's action events; the checkbox state takes effect
 * only when buildOptions reads it.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintBarcodeListener
    implements ActionListener {

    private BarCodeAdvanceDialog dialog;

    PrintBarcodeListener(BarCodeAdvanceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
       
    }
}
