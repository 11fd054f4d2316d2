package com.as.client.asui.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Component listener that passes the shown event to its CommonPanel.
 */
final class CommonPanelComponentShownRelay
extends ComponentAdapter {
    private CommonPanel owner;

    CommonPanelComponentShownRelay(CommonPanel commonPanel) {
        this.owner = commonPanel;
    }

    @Override
    public final void componentShown(ComponentEvent componentEvent) {
        // Delegates to the panel's component-shown handler with the original event.
        this.owner.formComponentShown(componentEvent);
    }
}
