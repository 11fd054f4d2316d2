package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the ledger popup's Set Item Rate item to the explorer's setItemRateActionPerformed
 * handler.
 */
final class SetItemRateListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    SetItemRateListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    /**
     * The event is passed on unchanged; the explorer's handler decides what Set Item Rate does.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.setItemRateActionPerformed(e);
    }
}
