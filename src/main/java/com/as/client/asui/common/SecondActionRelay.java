/*
 * Passes each action event unchanged to the EditorPanel given at construction, by calling its
 * secondActionPerformed handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondActionRelay implements ActionListener {

    private EditorPanel owner;

    SecondActionRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.secondActionPerformed(evt);
    }
}
