package com.as.client.asui.common;

/**
 * Window of the password retrieval form ({@link PasswordRetrievalPanel}); the panel sends the
 * request and disposes this dialog.
 */
public final class RetrievalDialog extends javax.swing.JDialog {

    public RetrievalDialog(AppContext context) {
        // Modal, so making it visible blocks the caller until the dialog is disposed.
        super(context.getMainFrame(), "Password Retrieval", true);
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        PasswordRetrievalPanel panel = new PasswordRetrievalPanel(context, this);
        setContentPane(panel);
        // The server's answer gives the form's Submit back (activate) under this key.
        context.addListener("PasswordRetrieval", panel);
        // Dropping the listener on close stops a closed form from receiving later answers sent
        // under this key.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                context.removeListener("PasswordRetrieval", panel);
            }
        });
        pack();
        setLocationRelativeTo(context.getMainFrame());
    }
}
