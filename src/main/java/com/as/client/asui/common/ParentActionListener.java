/*
 * Passes every action event unchanged to the owning AllocateFlagDialog's flagListActionPerformed.
 * Unlike EntryActionListener, it does not move focus first.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ParentActionListener implements ActionListener {
    private AllocateFlagDialog owner;

    ParentActionListener(final AllocateFlagDialog allocateFlagDialog) {
        this.owner = allocateFlagDialog;
    }

    public final void actionPerformed(final ActionEvent arg0) {

        owner.flagListActionPerformed(arg0);
    }
}
