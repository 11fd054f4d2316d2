package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the report panel's zero balance check box to its zeroBalanceCheckActionPerformed
 * handler.
 */
final class ZeroBalanceListener implements ActionListener {
    private final ContentPanel owner;

    ZeroBalanceListener(ContentPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event goes through unchanged. The handler must stay visible to this package for the
        // call to compile.
        this.owner.zeroBalanceCheckActionPerformed(e);
    }
}
