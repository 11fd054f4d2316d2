/*
 * Action listener that passes each action event, together with its bound ActionHandler, to the
 * static ActionHandler.handleAction400 method.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionAdapter20 implements ActionListener{
    private ActionHandler handler;
    ActionAdapter20(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ActionHandler.handleAction400(handler, e);
    }
}
