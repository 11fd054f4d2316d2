/*
 * Relays focus gained and focus lost events to the owning form panel's secondField handlers, so
 * the panel decides how that field reacts.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusHandler extends FocusAdapter {

    private FormPanel2 owner;

    FieldFocusHandler(FormPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        owner.secondFieldFocusGained(evt);
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        owner.secondFieldFocusLost(evt);
    }
}
