/*
 * Passes focus-gained and focus-lost events to the EditorPanel given at construction, calling its
 * textFocusGained and textFocusLost handlers respectively.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class TextFocusRelay extends FocusAdapter {

    private EditorPanel owner;

    TextFocusRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void focusGained(FocusEvent evt) {
        owner.textFocusGained(evt);
    }

    @Override
    public void focusLost(FocusEvent evt) {
        owner.textFocusLost(evt);
    }
}
