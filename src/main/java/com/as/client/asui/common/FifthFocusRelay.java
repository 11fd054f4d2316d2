/*
 * Passes focus-gained and focus-lost events to the EditorPanel given at construction, calling its
 * fifthFocusGained and fifthFocusLost handlers respectively.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FifthFocusRelay extends FocusAdapter {

    private EditorPanel owner;

    FifthFocusRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void focusGained(FocusEvent evt) {
        owner.fifthFocusGained(evt);
    }

    @Override
    public void focusLost(FocusEvent evt) {
        owner.fifthFocusLost(evt);
    }
}
