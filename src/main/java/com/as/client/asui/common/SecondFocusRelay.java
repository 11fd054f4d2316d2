/*
 * Passes focus-gained and focus-lost events to the EditorPanel given at construction, calling its
 * secondFocusGained and secondFocusLost handlers respectively.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SecondFocusRelay extends FocusAdapter {

    private EditorPanel owner;

    SecondFocusRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void focusGained(FocusEvent evt) {
        owner.secondFocusGained(evt);
    }

    @Override
    public void focusLost(FocusEvent evt) {
        owner.secondFocusLost(evt);
    }
}
