package com.as.client.asui.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Runs ActionHandler handler 100 whenever the watched component becomes visible.
 */
final class ComponentShownAdapter extends ComponentAdapter{
    private ActionHandler handler;
    ComponentShownAdapter(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        ActionHandler.handleComponentShown100(handler, e);
    }
}
