/*
 * Action listener bound to an ActionHandler whose actionPerformed override is empty, so action
 * events trigger nothing here.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EmptyActionListener2 implements ActionListener{
    private ActionHandler handler;
    EmptyActionListener2(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
