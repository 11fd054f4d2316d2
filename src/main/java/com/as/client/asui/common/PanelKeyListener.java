/*
 * Key listener for a data panel whose keyTyped override does nothing, leaving typed keys
 * unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PanelKeyListener extends KeyAdapter {

    private AsuiDataPanel owner;

    PanelKeyListener(AsuiDataPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void keyTyped(KeyEvent evt) {
    }
}
