package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * Action Listener for count field which can show stored entry count of input
 * data.
 *
 */
final class ShowCountListener implements ActionListener {

    private MultipleQtyDialog dialog;

    ShowCountListener(MultipleQtyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Shows entryCount, which countEntries has already reset to zero, so this always shows 0.
        dialog.countField.setText(String.valueOf(dialog.entryCount));
    }
}
