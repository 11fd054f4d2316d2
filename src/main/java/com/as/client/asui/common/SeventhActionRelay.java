/*
 * Passes each action event unchanged to the EditorPanel given at construction, by calling its
 * seventhActionPerformed handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SeventhActionRelay implements ActionListener {

    private EditorPanel owner;

    SeventhActionRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.seventhActionPerformed(evt);
    }
}
