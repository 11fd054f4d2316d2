/*
 * Focus listener for the scheme dialog's description field; both handlers have empty bodies, so
 * focus changes trigger nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusAdapter extends FocusAdapter {

    private SchemeDialog evt;

    FieldFocusAdapter(SchemeDialog evt) {
        this.evt = evt;
    }

    public final void focusLost(FocusEvent fe) {
    }

    public final void focusGained(FocusEvent fe) {
    }
}
