/*
 * Passes only focus-gained events to the EditorPanel's formFocusGained handler; focus-lost events
 * fall to FocusAdapter's empty default.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainRelay extends FocusAdapter {

    private EditorPanel owner;

    FocusGainRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void focusGained(FocusEvent evt) {
        owner.formFocusGained(evt);
    }
}
