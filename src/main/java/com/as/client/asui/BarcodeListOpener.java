package com.as.client.asui;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.WindowPlacement;

/**
 * Opens the barcode list dialog of the dialog registry, where the barcode register's "Add" button
 * starts a new set of barcodes.
 */
public final class BarcodeListOpener {

    /**
     * This is never instantiated; open is the only entry point.
     */
    private BarcodeListOpener() {
    }

    /** Shows the registry's barcode list dialog, centred. */
    public static void open() {
        BarcodeListDialog dialog = AppContext.getInstance().getDialogFactory().getBarcodeListDialog(true);
        // The dialog is re-centred on every open, from its current size.
        dialog.setLocation(WindowPlacement.centerLocation(dialog.getSize()));
        dialog.setVisible(true);
    }
}
