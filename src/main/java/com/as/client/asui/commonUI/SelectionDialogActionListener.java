/*
 * Forwards each action event, unchanged, to SelectionDialog.checkboxActionPerformed, so that
 * dialog handles the actions it is attached to in one method.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionDialogActionListener implements ActionListener {
    private SelectionDialog owner;

    SelectionDialogActionListener(final SelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        owner.checkboxActionPerformed(evt);
    }
}
