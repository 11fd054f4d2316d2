package com.as.client.asui.common;

import com.as.interfaces.UiFiles.BarcodeDialog;
import java.awt.Component;
import javax.swing.JTextField;

/**
 * Makes the shared dialogs of the client (AppContext hands out one instance); the list dialog is
 * made once and reused.
 */
public class Dialogs {

    /** A barcode dialog that writes the scanned code into the given field. */
    public BarcodeDialog getBarcodeDialog(JTextField target, boolean modal) {
        return new BarcodeDialog(target, modal);
    }
}
