/*
 * Focus listener that routes focus-gained events to FormPanel.access$3900 and focus-lost events to
 * FormPanel.access$4000, each with the owning panel and the original event.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormPanelFocusRelayPairTwo
extends FocusAdapter {
    private FormPanel owner;

    FormPanelFocusRelayPairTwo(FormPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        FormPanel.access$3900(this.owner, focusEvent);
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
        FormPanel.access$4000(this.owner, focusEvent);
    }
}
