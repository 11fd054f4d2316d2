/*
 * Supplies KeyboardPanel with the listeners for the QWERTY layout. The constructor passes the
 * content view and dialog to the base class. keyListeners then builds one forwarder per key, and
 * each forwarder sends its button's events back to a handler on this same panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionListener;

/**
 * The on-screen QWERTY keyboard of SearchDialog: it is KeyboardPanel, which lays out and handles
 * the letter keys, with the key listeners of its own.
 */
public class KeyboardQwertyPanel extends KeyboardPanel {

    public KeyboardQwertyPanel(ContentView listener, SearchDialog dialog) {
        // Both arguments go to KeyboardPanel as received; this subclass keeps no fields of its
        // own.
        super(listener, dialog);
    }

    /**
     * Without a modifier this override stays package-private, so only classes in this package can
     * ask for the listeners.
     */
    @Override
    ActionListener[] keyListeners() {
        // Each call builds a new array of 33 new forwarders. The order is not alphabetical: Clear,
        // then Q to O, Backspace, P, Caps Lock, then the other letters with Enter, Space, comma
        // and point mixed in. Moving an entry changes which listener sits at that position.
        return new ActionListener[] {
            new KeyboardQwertyPanelClearButtonForwarder(this), new KeyboardQwertyPanelQButtonForwarder(this), new KeyboardQwertyPanelWButtonForwarder(this),
            new KeyboardQwertyPanelEButtonForwarder(this), new KeyboardQwertyPanelRButtonForwarder(this), new KeyboardQwertyPanelTButtonForwarder(this),
            new KeyboardQwertyPanelYButtonForwarder(this), new KeyboardQwertyPanelUButtonForwarder(this), new KeyboardQwertyPanelIButtonForwarder(this),
            new KeyboardQwertyPanelOButtonForwarder(this), new KeyboardQwertyPanelBackspaceButtonForwarder(this),
            new KeyboardQwertyPanelPButtonForwarder(this), new KeyboardQwertyPanelCapsLockButtonForwarder(this),
            new KeyboardQwertyPanelSButtonForwarder(this), new KeyboardQwertyPanelDButtonForwarder(this),
            new KeyboardQwertyPanelAButtonForwarder(this), new KeyboardQwertyPanelHButtonForwarder(this),
            new KeyboardQwertyPanelFButtonForwarder(this), new KeyboardQwertyPanelGButtonForwarder(this), new KeyboardQwertyPanelLButtonForwarder(this), new KeyboardQwertyPanelKButtonForwarder(this),
            new KeyboardQwertyPanelJButtonForwarder(this), new KeyboardQwertyPanelEnterButtonForwarder(this), new KeyboardQwertyPanelSpaceButtonForwarder(this), new KeyboardQwertyPanelMButtonForwarder(this),
            new KeyboardQwertyPanelCommaButtonForwarder(this), new KeyboardQwertyPanelPointButtonForwarder(this), new KeyboardQwertyPanelXButtonForwarder(this),
            new KeyboardQwertyPanelZButtonForwarder(this), new KeyboardQwertyPanelNButtonForwarder(this), new KeyboardQwertyPanelVButtonForwarder(this),
            new KeyboardQwertyPanelBButtonForwarder(this), new KeyboardQwertyPanelCButtonForwarder(this)};
    }
}
