/*
 * Action listener bound to a DialogPanel that discards every action event; firing it changes no
 * state in the panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogNoopActionListener implements ActionListener {

    private DialogPanel owner;

    DialogNoopActionListener(DialogPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }

}
