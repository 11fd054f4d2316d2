/*
 * Passes focus-gained and focus-lost events to the EditorPanel given at construction, calling its
 * thirdFocusGained and thirdFocusLost handlers respectively.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ThirdFocusRelay extends FocusAdapter {

    private EditorPanel owner;

    ThirdFocusRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void focusGained(FocusEvent evt) {
        owner.thirdFocusGained(evt);
    }

    @Override
    public void focusLost(FocusEvent evt) {
        owner.thirdFocusLost(evt);
    }
}
