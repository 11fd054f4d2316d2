/*
 * Relays action events to GeneralPanel.onThirdAction along with the stored target panel; the
 * listener holds no other state.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlThirdActionListener implements ActionListener {

    private GeneralPanel target;

    ControlThirdActionListener(GeneralPanel target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        GeneralPanel.onThirdAction(target, evt);
    }
}
