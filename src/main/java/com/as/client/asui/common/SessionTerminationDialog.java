/*
 * Builds a modal confirmation dialog over the main frame that shows the current user name. Both
 * buttons dispose it, and only Terminate Session goes on to call the context's logout.
 */
package com.as.client.asui.common;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Asks the logged-in user to confirm ending the session; Terminate logs out (the login dialog
 * opens again), Cancel keeps working.
 */
public final class SessionTerminationDialog extends javax.swing.JDialog {

    public SessionTerminationDialog(AppContext context) {
        super(context.getMainFrame(), "Session Termination", true);
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        JButton terminateButton = new JButton("Terminate Session");
        terminateButton.setMnemonic('t');
        terminateButton.addActionListener(e -> {
            // Disposing first takes this modal dialog off screen before logout runs.
            dispose();
            context.logout();
        });
        JButton cancelButton = new JButton("Cancel");
        cancelButton.setMnemonic('c');
        cancelButton.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING, 4, 0));
        buttons.add(terminateButton);
        buttons.add(cancelButton);
        JPanel form = new JPanel();
        // String.valueOf shows a null user name as the text "null" instead of failing.
        FormRows.layout(form, new JComponent[][] {
            {new JLabel("User"), new JLabel(String.valueOf(context.getUserName()))},
            {new JLabel(""), new JLabel("Do you want to end this session?")},
        }, buttons);
        setContentPane(form);
        // Cancel is the default button, so pressing Enter ends nothing; terminating the session
        // needs a click or the button's mnemonic.
        getRootPane().setDefaultButton(cancelButton);
        pack();
        setLocationRelativeTo(context.getMainFrame());
    }
}
