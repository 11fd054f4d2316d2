package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Resets the shared dialog instance once the window is closed.
 */
final class ToolbarWindowListener extends WindowAdapter {

    /**
     * The dialog argument is not kept. Closing acts only on the static field.
     */
    ToolbarWindowListener(ToolbarPanel dialog) {
        
    }

    @Override
    public final void windowClosed(WindowEvent e) {
        ToolbarPanel.instance = null;
    }
}
