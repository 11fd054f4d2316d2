/*
 * Mouse listener bound to an ActionHandler; its mouseClicked override is empty, so clicks trigger
 * nothing here.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseClickAdapter extends MouseAdapter{
    private ActionHandler handler;
    MouseClickAdapter(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void mouseClicked(final MouseEvent e) {
    }
}
