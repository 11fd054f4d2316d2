/*
 * Action listener that passes each action event, together with its stored ActionHandler instance,
 * to the static ActionHandler.handleAction2500 method.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionAdapter14 implements ActionListener{
    private ActionHandler handler;
    ActionAdapter14(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        ActionHandler.handleAction2500(handler, e);
    }
}
