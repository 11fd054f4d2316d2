package com.as.interfaces.UiFiles;

import java.awt.BorderLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Dialog with an on-screen number pad that types into the given field; "Enter" closes it and
 * fires the field's action, as pressing Enter in the field would.
 */
public class KeypadDialog extends JDialog {

    public KeypadDialog(JTextField target, boolean modal) {
        // The owner is the field's window. A modal pad blocks the whole application until it
        // closes.
        super(SwingUtilities.getWindowAncestor(target), "Keypad",
                modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        TouchKeypad keypad = new TouchKeypad();
        keypad.setTarget(target);
        JButton enter = new JButton("Enter");
        enter.addActionListener(e -> {
            // The pad is closed first, so the field's action listeners run with it already gone.
            dispose();
            target.postActionEvent();
        });
        getContentPane().add(keypad, BorderLayout.CENTER);
        getContentPane().add(enter, BorderLayout.SOUTH);
        pack();
    }
}
