/*
 * Passes each action event unchanged to the EditorPanel given at construction, by calling its
 * tenthActionPerformed handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TenthActionRelay implements ActionListener {

    private EditorPanel owner;

    TenthActionRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.tenthActionPerformed(evt);
    }
}
