/*
 * Copies the dialog's total into its total field when that field fires an action; since
 * countEntries resets total, this shows zero between counts.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * Action Listener for total field and show total.
 *
 *
 */
final class ShowTotalListener implements ActionListener {

    private MultipleQtyDialog dialog;

    ShowTotalListener(MultipleQtyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        dialog.totalField.setText(dialog.total.toString());
    }

}
