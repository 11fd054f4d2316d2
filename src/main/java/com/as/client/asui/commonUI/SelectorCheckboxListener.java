package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends checkbox actions on to SelectionDialog, which handles them in checkboxActionPerformed.
 */
final class SelectorCheckboxListener implements ActionListener {
    private SelectionDialog owner;

    SelectorCheckboxListener(final SelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        owner.checkboxActionPerformed(evt);
    }
}
