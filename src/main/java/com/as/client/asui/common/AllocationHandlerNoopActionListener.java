/*
 * Action listener bound to an AllocationHandler whose method body is empty, so every action event
 * it receives is accepted and dropped.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationHandlerNoopActionListener implements ActionListener {

    private AllocationHandler owner;

    AllocationHandlerNoopActionListener(AllocationHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }

}
