package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears GlassDimensionsDialog's single instance when the dialog closes, so that the next request
 * builds a new one.
 */
final class WindowCloseAdapter extends WindowAdapter {

    WindowCloseAdapter(GlassDimensionsDialog dialog) {
    }

    @Override
    public final void windowClosed(WindowEvent windowevent) {
        GlassDimensionsDialog.instance = null;
    }
}
