/*
 * Clears the shared AttributeDialog instance once that dialog's window has closed.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogCloseListener2 extends WindowAdapter {
    @Override
    public final void windowClosed(WindowEvent e) {
        AttributeDialog.instance = null;
    }
}
