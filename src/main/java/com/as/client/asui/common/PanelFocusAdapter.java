/*
 * Focus listener that holds an ActionHandler reference; gaining or losing focus triggers no action
 * and changes no state.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PanelFocusAdapter extends FocusAdapter {

    private ActionHandler owner;

    PanelFocusAdapter(ActionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {
    }

    @Override
    public final void focusLost(FocusEvent e) {
    }
}
