/*
 * Passes each action event unchanged to the EditorPanel given at construction, by calling its
 * thirdActionPerformed handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThirdActionRelay implements ActionListener {

    private EditorPanel owner;

    ThirdActionRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.thirdActionPerformed(evt);
    }
}
