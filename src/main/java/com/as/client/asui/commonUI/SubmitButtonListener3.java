package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Submit button; the callback handles validation and closing, and this listener never disposes the
 * dialog.
 */
final class SubmitButtonListener3 implements ActionListener {
    private InfoSelectorDialog dialog;

    SubmitButtonListener3(InfoSelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        dialog.callback.onSubmit();
    }
}
