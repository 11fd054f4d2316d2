package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards filter action events to CommonPanel.onAction for the held panel.
 */
final class FilterActionListener implements ActionListener {

    private CommonPanel target;

    FilterActionListener(CommonPanel target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        CommonPanel.onAction(target, evt);
    }
}
