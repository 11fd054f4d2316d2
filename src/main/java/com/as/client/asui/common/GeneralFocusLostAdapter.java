/*
 * Focus listener built on FocusAdapter that keeps a GeneralPanel reference. Its focusLost override
 * returns at once, and gaining focus uses the adapter's default, which does nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

@SuppressWarnings("unused")
final class GeneralFocusLostAdapter extends FocusAdapter {
    private GeneralPanel owner;

    GeneralFocusLostAdapter(final GeneralPanel panel) {
        super();
        this.owner = panel;
    }

    public final void focusLost(final FocusEvent e) {
    }
}
