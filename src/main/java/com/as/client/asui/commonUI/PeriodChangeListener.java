/*
 * Registered on the period selector, it forwards every selection change to the host's
 * onSelectionChanged and does not read the event itself.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PeriodChangeListener implements ActionListener {
    private PeriodSelectionDialog owner;

    PeriodChangeListener(final PeriodSelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        owner.host.onSelectionChanged();
    }
}
