/*
 * Passes focus-gained and focus-lost events to the EditorPanel given at construction, calling its
 * firstFocusGained and firstFocusLost handlers respectively.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainLossRelay extends FocusAdapter {

    private EditorPanel owner;

    FocusGainLossRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void focusGained(FocusEvent evt) {
        owner.firstFocusGained(evt);
    }

    @Override
    public void focusLost(FocusEvent evt) {
        owner.firstFocusLost(evt);
    }
}
