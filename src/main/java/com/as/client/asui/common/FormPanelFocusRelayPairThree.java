/*
 * Focus listener that routes focus-gained events to FormPanel.access$800 and focus-lost events to
 * FormPanel.access$900, each with the owning panel and the original event.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormPanelFocusRelayPairThree
extends FocusAdapter {
    private FormPanel owner;

    FormPanelFocusRelayPairThree(FormPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        FormPanel.access$800(this.owner, focusEvent);
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
        FormPanel.access$900(this.owner, focusEvent);
    }
}
