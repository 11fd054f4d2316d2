/*
 * Passes each window-closing event straight to the owning dialog's handler; every other window
 * callback keeps WindowAdapter's empty default, so opening, minimizing or closed events reach
 * nothing here.
 */
package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the event to AllocateFlagDialog's formWindowClosing handler.
 */
final class AllocateFlagWindowClosingRelay extends WindowAdapter {

    private AllocateFlagDialog owner;

    AllocateFlagWindowClosingRelay(AllocateFlagDialog afd) {
        this.owner = afd;
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        owner.formWindowClosing(e);
    }

}
