/*
 * Passes each action event unchanged to the EditorPanel given at construction, by calling its
 * eighthActionPerformed handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EighthActionRelay implements ActionListener {

    private EditorPanel owner;

    EighthActionRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.eighthActionPerformed(evt);
    }
}
