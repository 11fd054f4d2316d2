/*
 * Forwards each action event unchanged to the owning ActionHandler's submitFrmList2, keeping only
 * the handler reference.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitListener2 implements ActionListener {

    private ActionHandler owner;

    SubmitListener2(ActionHandler c) {
        this.owner = c;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.submitFrmList2(event);
    }
}
