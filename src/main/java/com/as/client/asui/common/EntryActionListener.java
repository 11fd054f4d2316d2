/*
 * Moves keyboard focus to the owning AllocateFlagDialog's submit button, then passes the action
 * event to its flagListActionPerformed. ParentActionListener calls the same handler but skips the
 * focus step.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EntryActionListener implements ActionListener {
    private AllocateFlagDialog owner;

    EntryActionListener(final AllocateFlagDialog parentFrame) {
        this.owner = parentFrame;
    }

    public final void actionPerformed(final ActionEvent arg0) {

        owner.submitButton.requestFocus();
        owner.flagListActionPerformed(arg0);
    }
}
