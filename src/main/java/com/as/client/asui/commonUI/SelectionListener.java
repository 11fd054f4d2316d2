/*
 * Attached to the selector dialog's third selection box, it reports each selection change to the
 * dialog's callback without passing the event on.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionListener implements ActionListener {
    private SelectorThreeCheckDialog owner;

    SelectionListener(SelectorThreeCheckDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.callback.onSelectionChanged();
    }
}
