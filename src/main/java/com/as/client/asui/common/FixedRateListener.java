package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the salesman settings dialog's fixed rate check box to its fixedRateChanged handler.
 */
final class FixedRateListener implements ActionListener {
    private final UserSettingSalesManDialog owner;

    FixedRateListener(UserSettingSalesManDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged to the dialog's handler.
        this.owner.fixedRateChanged(e);
    }
}
