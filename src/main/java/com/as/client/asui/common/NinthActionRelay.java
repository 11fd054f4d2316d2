/*
 * Passes each action event unchanged to the EditorPanel given at construction, by calling its
 * ninthActionPerformed handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NinthActionRelay implements ActionListener {

    private EditorPanel owner;

    NinthActionRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.ninthActionPerformed(evt);
    }
}
