/*
 * Lays out a message above a right-aligned row holding OK and Cancel. Both onPrimaryAction and
 * onSecondaryAction end in close, so the two handlers behave the same.
 */
package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Message strip of a small dialog with an OK and a Cancel button; either closes the window.
 */
public class DialogPanel extends JPanel {

    private final JLabel messageLabel = new JLabel();

    /**
     * Builds the strip showing the given message.
     */
    public DialogPanel(String message) {
        messageLabel.setText(message);
        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("Cancel");
        okButton.addActionListener(new ForwardingActionListener(this));
        cancelButton.addActionListener(new DialogPanelActionListener(this));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        // The BorderLayout gaps of 4 pixels keep the message apart from the button row.
        setLayout(new BorderLayout(4, 4));
        add(messageLabel, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    void onPrimaryAction(ActionEvent e) {
        close();
    }

    void onSecondaryAction(ActionEvent e) {
        close();
    }

    private void close() {
        // getWindowAncestor returns null while the panel sits in no window, and then close does
        // nothing instead of failing.
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            // The window is hidden rather than disposed, so it can be shown again with the same
            // panel.
            window.setVisible(false);
        }
    }
}
