package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus listener that passes focus-gained events to its CommonPanel.
 */
final class CommonPanelFocusGainRelay
extends FocusAdapter {
    private CommonPanel owner;

    CommonPanelFocusGainRelay(CommonPanel commonPanel) {
        this.owner = commonPanel;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        // Delegates to the panel's focus-gained handler with the original event.
        this.owner.formFocusGained(focusEvent);
    }
}
