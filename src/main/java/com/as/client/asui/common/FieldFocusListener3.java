/*
 * Relays both focus gained and focus lost events to the owning form panel's general focusGained
 * and focusLost methods, leaving the reaction to the panel.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusListener3 extends FocusAdapter {

    private FormPanel2 owner;

    FieldFocusListener3(FormPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        owner.focusGained(evt);
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        owner.focusLost(evt);
    }
}
