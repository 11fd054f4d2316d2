package com.as.client.asui.common;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Modal dialog that asks for a ledger name; OK keeps the typed name (see {@link #getLedgerName}),
 * Cancel or closing the window leaves it empty.
 */
public final class LedgerNameDialog extends javax.swing.JDialog {

    private final JTextField ledgerNameField = new JTextField(24);
    private String ledgerName = "";

    public LedgerNameDialog(Frame owner, boolean modal) {
        super(owner, "Ledger Name", modal);
        // Closing disposes the dialog, which fires windowClosed for any window listeners.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(e -> accept());
        // Enter in the field accepts just as OK does.
        ledgerNameField.addActionListener(e -> accept());
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(e -> dispose());
        // Escape disposes without setting ledgerName, exactly like Cancel, so getLedgerName stays
        // empty.
        getRootPane().registerKeyboardAction(e -> dispose(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING, 4, 0));
        buttons.add(okButton);
        buttons.add(cancelButton);
        JPanel form = new JPanel();
        FormRows.layout(form, new JComponent[][] {{new JLabel("Ledger Name"), ledgerNameField}}, buttons);
        setContentPane(form);
        pack();
        setLocationRelativeTo(owner);
    }

    /** Puts a name in the field (and clears the accepted one). */
    public void setLedgerName(String name) {
        ledgerNameField.setText(name == null ? "" : name);
        // Cleared so that a cancel after this call does not hand back a name accepted earlier.
        ledgerName = "";
    }

    /** The name accepted with OK; empty when the dialog was cancelled. */
    public String getLedgerName() {
        return ledgerName;
    }

    private void accept() {
        String name = ledgerNameField.getText().trim();
        // A name of only spaces counts as empty; the dialog stays open after the error so the user
        // can retype.
        if (name.isEmpty()) {
            MessageDialogs.showError(this, "Ledger name cannot be left empty");
            return;
        }
        // Stored trimmed: "  Cash " is kept as "Cash".
        ledgerName = name;
        dispose();
    }
}
