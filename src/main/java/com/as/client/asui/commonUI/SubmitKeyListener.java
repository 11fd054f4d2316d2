package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bound to Ctrl+S; submits without any confirmation.
 */
final class SubmitKeyListener implements ActionListener {
    private InfoSelectorDialog dialog;

    SubmitKeyListener(InfoSelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.callback.onSubmit();
    }
}
