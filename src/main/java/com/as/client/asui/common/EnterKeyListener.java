/*
 * Reacts to Enter in the quantity dialog's text area by closing the last entry with a semicolon
 * and recounting the entries.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextArea;

/**
 *
 * Key Listener for the return key on text area.
 */
final class EnterKeyListener extends KeyAdapter {

    private MultipleQtyDialog dialog;

    EnterKeyListener(MultipleQtyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        {
            final KeyEvent event = e;
            // Other keys pass through untouched; the dialog binds Enter to a no-op action, so no
            // newline reaches the text.
            if (event.getKeyCode() == KeyEvent.VK_ENTER) {
                final JTextArea textarea = dialog.inputArea;                     
                StringBuilder newText = new StringBuilder();
                // Empty text stays empty; otherwise the trimmed text gets one ';' appended unless
                // the text already ends with one, e.g. "3;4" becomes "3;4;".
                if (!dialog.inputArea.getText().isEmpty()) {
                    newText.append(dialog.inputArea.getText().trim());
                       if (!dialog.inputArea.getText().isEmpty()) {
                        if (!dialog.inputArea.getText().
                                substring(dialog.inputArea.getText().length() - 1,
                                        dialog.inputArea.getText().length()).equals(";")) {
                            newText.append(";");
                        }

                    } else {
                        newText.append(";");
                    }
                }

                textarea.setText(newText.toString());
                // Recounts the rewritten text, so "3;4;" shows count 2 and total 7.
                dialog.countEntries(dialog.inputArea.getText());
            }
        }
    }
}
