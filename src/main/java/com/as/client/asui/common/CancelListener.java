/*
 * Forwards each action event unchanged to the owning ActionHandler's cancelFrmList, so the
 * listener holds no logic itself.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {

    private ActionHandler owner;

    CancelListener(ActionHandler c) {
        this.owner = c;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.cancelFrmList(event);
    }
}
