/*
 * Overrides only componentShown, with an empty body, so showing, hiding, moving or resizing the
 * component triggers nothing in the InputField.
 */
package com.as.client.asui.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class InputFieldNoopComponentShownListener extends ComponentAdapter {

    private InputField owner;

    InputFieldNoopComponentShownListener(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
    }

}
