/*
 * An action listener whose handler does nothing, so attaching it leaves the source's behaviour
 * unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener9 implements ActionListener {
    private FormPanel formPanel;

    NoOpActionListener9(final FormPanel formPnl) {
        this.formPanel = formPnl;
    }

    public final void actionPerformed(final ActionEvent event) {

    }
}
