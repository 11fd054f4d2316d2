package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener for a GlassDimensionsDialog; the dialog argument is not kept.
 */
final class WindowCloseAdapter extends WindowAdapter {

    WindowCloseAdapter(GlassDimensionsDialog dialog) {
    }

    @Override
    public final void windowClosed(WindowEvent windowevent) {
        GlassDimensionsDialog.instance = null;
    }
}
