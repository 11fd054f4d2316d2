/*
 * Focus listener that passes each focus-gained event, with its owning FormPanel, to
 * FormPanel.access$1900; focus-lost events are received but ignored.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormPanelFocusGainRelay
extends FocusAdapter {
    private FormPanel owner;

    FormPanelFocusGainRelay(FormPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        FormPanel.access$1900(this.owner, focusEvent);
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
    }
}
