package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;

import org.openide.util.NbBundle;

/**
 * The barcode-print window that the dialog registry builds; no screen in the client fills or
 * opens it yet, so it holds only its title.
 */
public class BarcodePrintDialog extends javax.swing.JDialog {

    public BarcodePrintDialog() {
        // Owned by the application's main frame, so it stays in front of it and is hidden with it.
        super(AppContext.getInstance().getMainFrame());
        setTitle(NbBundle.getMessage(BarcodePrintDialog.class, "BarcodePrintDialog.title"));
        // Closing releases the window instead of only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        pack();
    }
}
