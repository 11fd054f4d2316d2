package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;

import org.openide.util.NbBundle;

/**
 * The merge-bills window that the dialog registry builds; no screen in the client fills or opens
 * it yet, so it holds only its title.
 */
public class MergeBillsDialog extends javax.swing.JDialog {

    public MergeBillsDialog(AppContext context) {
        super(context.getMainFrame());
        // The title comes from the NetBeans resource bundle next to this class; if the key is
        // missing, the call throws.
        setTitle(NbBundle.getMessage(MergeBillsDialog.class, "MergeBillsDialog.title"));
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        pack();
    }
}
