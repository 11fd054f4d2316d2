/*
 * Handles Ctrl+S on the quantity dialog: it moves focus to the submit button, then sends the text
 * to the callback and disposes the dialog exactly as the submit button's listener does.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 *
 *
 * handles short cut key on submit button
 *
 */
final class SubmitWithFocusListener implements ActionListener
{

    private MultipleQtyDialog parent;

    SubmitWithFocusListener(MultipleQtyDialog parent)
    {
        this.parent = parent;
    }

    @Override
    public void actionPerformed(final ActionEvent e)
    {

        parent.submitButton.requestFocus();
        Vector<String> addedData = new Vector();

        if (parent.inputArea.getText() != null)
        {
            addedData.add(parent.inputArea.getText());
            parent.callback.onSubmit(addedData, null);
            parent.dispose();

        }
    }

}
