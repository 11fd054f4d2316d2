/*
 * Calls buildButtonActionPerformed on the CrossTabDialog given at construction for every action
 * event it receives, passing the event as it is.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionEventForwarder implements ActionListener {
    private CrossTabDialog owner;

    ActionEventForwarder(CrossTabDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.buildButtonActionPerformed(e);
    }
}
