/*
 * Clears the dialog's shared instance once its window is closed, so the next getInstance call
 * builds a new dialog.
 */
package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener2 extends WindowAdapter {

    WindowCloseListener2(GstConfigDialog aThis) {
    }

    @Override
    public final void windowClosed(WindowEvent e) {
        GstConfigDialog.instance = null;
    }
   
    
}
