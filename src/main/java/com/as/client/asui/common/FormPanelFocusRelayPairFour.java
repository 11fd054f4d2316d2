/*
 * Focus listener that routes focus-gained events to FormPanel.access$400 and focus-lost events to
 * FormPanel.access$500, each with the owning panel and the original event.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormPanelFocusRelayPairFour
extends FocusAdapter {
    private FormPanel owner;

    FormPanelFocusRelayPairFour(FormPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        FormPanel.access$400(this.owner, focusEvent);
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
        FormPanel.access$500(this.owner, focusEvent);
    }
}
