/*
 * Focus listener that hands each focus-gained event and its owning FormPanel to
 * FormPanel.access$600, while its focusLost override deliberately does nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormPanelFocusGainRelayThree
extends FocusAdapter {
    private FormPanel owner;

    FormPanelFocusGainRelayThree(FormPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        FormPanel.access$600(this.owner, focusEvent);
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
    }
}
