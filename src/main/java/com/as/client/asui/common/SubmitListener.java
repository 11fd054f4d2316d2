/*
 * Hands the dialog's full text to the dialog's callback, as the only element of a new vector with
 * null as the second argument, then disposes the dialog.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 *
 * Action Listener for submit button.
 */
final class SubmitListener implements ActionListener {

    private MultipleQtyDialog dialog;

    SubmitListener(MultipleQtyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {

        Vector<String> addedData = new Vector();
        if (dialog.inputArea.getText() != null) {
            addedData.add(dialog.inputArea.getText());
            // The callback runs before dispose, while the dialog still exists.
            dialog.callback.onSubmit(addedData, null);
            dialog.dispose();
        }
    }
}
