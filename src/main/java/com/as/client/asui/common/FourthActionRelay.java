/*
 * Passes each action event unchanged to the EditorPanel given at construction, by calling its
 * fourthActionPerformed handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FourthActionRelay implements ActionListener {

    private EditorPanel owner;

    FourthActionRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.fourthActionPerformed(evt);
    }
}
