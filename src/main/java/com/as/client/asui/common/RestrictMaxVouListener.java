package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the salesman settings dialog's restrict-max-voucher check box to its
 * restrictMaxVouChanged handler.
 */
final class RestrictMaxVouListener implements ActionListener {
    private final UserSettingSalesManDialog owner;

    RestrictMaxVouListener(UserSettingSalesManDialog owner) {
        this.owner = owner;
    }

    /**
     * Fires when the user toggles the box. Calling setSelected from code does not fire it.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.restrictMaxVouChanged(e);
    }
}
