package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;

import org.openide.util.NbBundle;

/**
 * The proof-calculation window that the dialog registry builds; no screen in the client fills or
 * opens it yet, so it holds only its title.
 */
public class ProofCalculationDialog extends javax.swing.JDialog {

    public ProofCalculationDialog(AppContext context) {
        // The owner comes from the context passed in rather than the global instance, so a caller
        // chooses the frame.
        super(context.getMainFrame());
        setTitle(NbBundle.getMessage(ProofCalculationDialog.class, "ProofCalculationDialog.title"));
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Only a title is set, so packing gives the dialog its minimum size.
        pack();
    }
}
