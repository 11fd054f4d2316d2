/*
 * Passes each action event unchanged to the EditorPanel given at construction, by calling its
 * firstActionPerformed handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirstActionRelay implements ActionListener {

    private EditorPanel owner;

    FirstActionRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.firstActionPerformed(evt);
    }
}
