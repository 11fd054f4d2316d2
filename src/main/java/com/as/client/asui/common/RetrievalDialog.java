package com.as.client.asui.common;

/**
 * Window of the password retrieval form ({@link PasswordRetrievalPanel}); the panel sends the
 * request and disposes this dialog.
 */
public final class RetrievalDialog extends javax.swing.JDialog {

    public RetrievalDialog(AppContext context) {
        super(context.getMainFrame(), "Password Retrieval", true);
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setContentPane(new PasswordRetrievalPanel(context, this));
        pack();
        setLocationRelativeTo(context.getMainFrame());
    }
}
