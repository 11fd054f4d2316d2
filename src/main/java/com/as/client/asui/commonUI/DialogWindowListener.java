package com.as.client.asui.commonUI;

/**
 * Registered by the constructor, but it keeps no reference and handles no events.
 */
final class DialogWindowListener extends java.awt.event.WindowAdapter {
    DialogWindowListener(InfoSelectorDialog dialog) {}
    
    @Override
    public final void windowClosed(java.awt.event.WindowEvent evt) {}
}
