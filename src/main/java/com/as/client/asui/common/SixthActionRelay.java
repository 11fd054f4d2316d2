/*
 * Passes each action event unchanged to the EditorPanel given at construction, by calling its
 * sixthActionPerformed handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SixthActionRelay implements ActionListener {

    private EditorPanel owner;

    SixthActionRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.sixthActionPerformed(evt);
    }
}
