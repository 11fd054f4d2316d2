/*
 * Registered on ReminderDialog's repeat-count combo box. It stores the dialog but its handler is
 * empty, so picking a count does nothing until submit reads it.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener3 implements ActionListener {
    private ReminderDialog dialog;

    NoOpActionListener3(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent aev) {
    }
}
