/*
 * Holds the dialog for the barcode type combo's action events; the chosen type takes effect only
 * when buildOptions reads it.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BarcodeTypeListener
    implements ActionListener
{

    private BarCodeAdvanceDialog dialog;

    BarcodeTypeListener(BarCodeAdvanceDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt)
    {
    }
}
