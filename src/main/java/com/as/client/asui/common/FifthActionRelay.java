/*
 * Passes each action event unchanged to the EditorPanel given at construction, by calling its
 * fifthActionPerformed handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FifthActionRelay implements ActionListener {

    private EditorPanel owner;

    FifthActionRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.fifthActionPerformed(evt);
    }
}
