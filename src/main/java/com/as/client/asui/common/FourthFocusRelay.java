/*
 * Passes focus-gained and focus-lost events to the EditorPanel given at construction, calling its
 * fourthFocusGained and fourthFocusLost handlers respectively.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FourthFocusRelay extends FocusAdapter {

    private EditorPanel owner;

    FourthFocusRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void focusGained(FocusEvent evt) {
        owner.fourthFocusGained(evt);
    }

    @Override
    public void focusLost(FocusEvent evt) {
        owner.fourthFocusLost(evt);
    }
}
