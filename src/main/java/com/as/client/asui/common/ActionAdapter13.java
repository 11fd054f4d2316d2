/*
 * Action listener that passes each action event, together with its bound ActionHandler, to the
 * static ActionHandler.handleAction2300 method.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionAdapter13 implements ActionListener{
    private ActionHandler handler;
    ActionAdapter13(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ActionHandler.handleAction2300(handler, e);
    }
}
